/*
 * Builds a table once, at class initialisation, from each EmailOrPhoneOTPFlowType ordinal to a
 * case number from 1 to 8, which a switch over the flow type can use. Slots for constants not
 * listed here stay 0, which matches none of the numbered cases.
 */
package app.auth.flow;

import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType;

public abstract class EmailOrPhoneOtpFlowMapping {
    // Ordinal-to-case table for switches over EmailOrPhoneOTPFlowType.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at run time, so every ordinal has a slot even if the enum has more
        // constants than are listed below.
        int[] mapping = new int[EmailOrPhoneOTPFlowType.values().length];
        try {
            // Catching NoSuchFieldError lets a constant that is missing from the enum at run time
            // leave its slot at 0 instead of failing class initialisation.
            mapping[EmailOrPhoneOTPFlowType.ONBOARDING_ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.PAYMENT_GATEWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.LOGIN_PIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.TFA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.VIA_HOME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmailOrPhoneOTPFlowType.PROFILE_ADD_UPDATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
