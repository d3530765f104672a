package app.payment.ui;

import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType;

// Maps PaymentFlowType ordinals to the case numbers of a switch over the payment flow.
public abstract class PaymentFlowSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Flow types not listed keep 0, which matches no case.
        int[] mapping = new int[PaymentFlowType.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            mapping[PaymentFlowType.FAQ_SR_SUBMIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentFlowType.FINAL_PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
