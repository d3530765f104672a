/*
 * Filled once at class load, so a switch can look up SET as 1, FORGOT as 2 and CHANGE as 3 by
 * ordinal.
 */
package app.pin.fragments;

import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType;

// Maps SecurityManagementFlowType ordinals to switch case numbers.
public abstract class SecurityFlowTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to every constant, so any constant not listed keeps 0.
        int[] mapping = new int[SecurityManagementFlowType.values().length];
        // A missing constant's NoSuchFieldError is swallowed, leaving that slot 0.
        try {
            mapping[SecurityManagementFlowType.SET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityManagementFlowType.FORGOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityManagementFlowType.CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
