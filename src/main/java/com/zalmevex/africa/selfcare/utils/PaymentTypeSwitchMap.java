package com.zalmevex.africa.selfcare.utils;

import com.zalmevex.africa.selfcare.payments.constants.PaymentType;

/**
 * Maps payment types to the case numbers used by switches over them.
 */
public abstract class PaymentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by PaymentType ordinal; types not set below stay 0.
        int[] mapping = new int[PaymentType.values().length];
        try {
            // Catching NoSuchFieldError keeps the map buildable if a constant is missing at
            // runtime.
            mapping[PaymentType.prepaid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentType.postpaid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
