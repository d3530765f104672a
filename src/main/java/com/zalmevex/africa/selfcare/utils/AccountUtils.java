package com.zalmevex.africa.selfcare.utils;

import android.os.Build;

import java.util.ArrayList;

/**
 * The signed-in account as the home screens and decorators read it: its number, line of
 * business and wallet balance settings, and the alerts an account can carry.
 */
public final class AccountUtils {

    private static final String KEY_NUMBER_TYPE = "airtelappregisterednumbertypekey";
    private static final String KEY_SECOND_BALANCE = "string_wallet_second_balance";

    /** How balances are shown; 0 is the plain amount. */
    public static int amountMode = 0;
    /** The kind of account signed in; 0 until one is known. */
    public static int accountType = 0;

    private AccountUtils() {
    }

    // ---- the account ----

    public static boolean isLoggedIn() {
        return PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false);
    }

    public static String getRegisteredNumber() {
        return AppUtils.getRegisteredNumber();
    }

    public static String getAccountNumber() {
        return getRegisteredNumber();
    }

    public static String getNumber() {
        return getRegisteredNumber();
    }

    public static String getUserNumber() {
        return getRegisteredNumber();
    }

    public static String getMsisdn() {
        return getRegisteredNumber();
    }

    public static String getMobileNumber() {
        return getRegisteredNumber();
    }

    public static String getDefaultNumber() {
        return getRegisteredNumber();
    }

    public static String getSiNumber() {
        return getRegisteredNumber();
    }

    /** The wallet account is the registered number. */
    public static String getAccountId() {
        return getRegisteredNumber();
    }

    /** The line of business of the registered number ("Prepaid", "Postpaid"), "" when unknown. */
    public static String getLob() {
        return PrefUtils.getAppString(KEY_NUMBER_TYPE, "");
    }

    public static String getCurrentAccountType() {
        return getLob();
    }

    /** Device and app details appended to logged errors. */
    public static String getDebugInfo() {
        return " [" + Build.MANUFACTURER + " " + Build.MODEL
                + ", sdk " + Build.VERSION.SDK_INT + ", lob " + getLob() + "]";
    }

    // ---- wallet balances ----

    public static String getWalletCurrency() {
        return SessionUtils.getCurrency();
    }

    /** No second balance came with the account. */
    public static boolean isSecondBalanceDisabled() {
        return PrefUtils.getAppString(KEY_SECOND_BALANCE, "").isEmpty();
    }

    /** The user hides balances (both of them). */
    public static boolean isSecondBalanceHidden() {
        return SessionUtils.isBalanceHidden();
    }

    public static String formatAmount(Double amount) {
        return AppUtils.formatAmount(amount);
    }

    /** A balance held as text; text that is no number is returned as it is. */
    public static String formatAmount(String amount) {
        if (amount == null) return AppUtils.formatAmount(null);
        try {
            return AppUtils.formatAmount(Double.parseDouble(amount.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** The alerts an account can carry; the server names them by id. */
    public enum AlertType {
        PREPAID_LOW_BALANCE(1, SubscriptionType.PREPAID),
        MAMO_ALERT(2, SubscriptionType.PREPAID),
        PREPAID_LOW_DATA(3, SubscriptionType.PREPAID),
        PREPAID_PACK_EXPIRING(4, SubscriptionType.PREPAID),
        POSTPAID_BILL_DUE(5, SubscriptionType.POSTPAID),
        POSTPAID_LOW_DATA(6, SubscriptionType.POSTPAID);

        private final int id;
        private final SubscriptionType lob;

        AlertType(int id, SubscriptionType lob) {
            this.id = id;
            this.lob = lob;
        }

        /** The type with this id; null for an unknown id. */
        public static AlertType getAlertType(int id) {
            for (AlertType type : values()) {
                if (type.id == id) return type;
            }
            return null;
        }

        /** The alerts of a line of business (none for null). */
        public static ArrayList<AlertType> getAlertTypes(SubscriptionType lob) {
            ArrayList<AlertType> types = new ArrayList<>();
            for (AlertType type : values()) {
                if (type.lob == lob) types.add(type);
            }
            return types;
        }
    }
}
