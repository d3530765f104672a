/*
 * Builds, once at class load, a table that turns a VerifyPinFlowType into a switch case number,
 * indexed by the constant's ordinal. Seventeen constants receive the numbers 1 to 17 in the order
 * listed here, from VIEW_BALANCE to VERIFY_PIN_TRANSACTION. Any other constant keeps 0, which
 * matches no numbered case. Code that switches over mapping[flow.ordinal()] therefore depends on
 * these case numbers, not on the enum's own declaration order.
 */
package app.payment.deeplink;

import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType;

public abstract class VerifyPinFlowMappings {
    /**
     * Indexed by ordinal, not by case number. For example, if CHECK_PIN had ordinal 0, slot 0
     * would hold 13.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count at run time, so any ordinal indexes inside the array,
        // and constants not listed below read 0.
        int[] mapping = new int[VerifyPinFlowType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time costs
        // only its own slot, not the whole table.
        try {
            mapping[VerifyPinFlowType.VIEW_BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.VIEW_PROFILE_DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.TRANSACTION_HISTORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.FETCH_KIN_DETAILS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.UPDATE_KIN_DETAILS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.VERIFY_BANK_PIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.REQUEST_MONEY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.SAVINGS_ACCOUNT_DEPOSIT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.SAVINGS_ACCOUNT_WITHDRAW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.CHECK_BALANCE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.CHECK_PIN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.VERIFY_PIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.SET_USER_SECURITY_QUESTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.SMARTCASH_PAYMENT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyPinFlowType.VERIFY_PIN_TRANSACTION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        // Published only after every slot is filled, so readers never see a partly built table.
        $EnumSwitchMapping$0 = mapping;
    }
}
