/*
 * Turns a PaymentVerificationType into a switch case number by ordinal: PAYSTACK_SEND_OTP gives 1,
 * DPO_EMAIL_VERIFICATION gives 2, and every other constant gives 0. NoSuchFieldError is caught so
 * that a constant absent at run time leaves its slot at 0.
 */
package app.deeplink;

import verification.PaymentVerificationType;

public abstract class PaymentVerificationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentVerificationType.values().length];
        try {
            mapping[PaymentVerificationType.PAYSTACK_SEND_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaymentVerificationType.DPO_EMAIL_VERIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
