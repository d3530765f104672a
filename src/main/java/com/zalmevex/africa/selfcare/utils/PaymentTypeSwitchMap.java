package com.zalmevex.africa.selfcare.utils;

import com.zalmevex.africa.selfcare.payments.constants.Lob;

/**
 * Maps payment types to the case numbers used by switches over them.
 */
public abstract class PaymentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by Lob ordinal; types not set below stay 0.
        int[] mapping = new int[Lob.values().length];
        try {
            // Catching NoSuchFieldError keeps the map buildable if a constant is missing at
            // runtime.
            mapping[Lob.prepaid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lob.postpaid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
