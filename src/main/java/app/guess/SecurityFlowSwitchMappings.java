/*
 * Maps each SecurityManagementFlowType ordinal to a case number: CHANGE is 1, FORGOT 2, SET 3 and
 * FORGOT_PIN_JOURNEY 4. Code that switches on the flow type can then switch on these small
 * numbers. Slots not assigned stay 0.
 */
package app.guess;

import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType;

/** Switch table over {@link SecurityManagementFlowType} ordinals. */
public abstract class SecurityFlowSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SecurityManagementFlowType.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves its
        // slot at 0 and class loading does not fail.
        try {
            iArr[SecurityManagementFlowType.CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SecurityManagementFlowType.FORGOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SecurityManagementFlowType.SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SecurityManagementFlowType.FORGOT_PIN_JOURNEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
