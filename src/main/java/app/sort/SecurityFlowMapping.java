/*
 * Fills an int array once, at class load, that maps SecurityManagementFlowType ordinals to the
 * numbers 1 to 4 for SET, CHANGE_QUES, FORGOT_PASS and FORGOT_PIN_JOURNEY. The slot of any other
 * constant stays 0.
 */
package app.sort;

import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType;

public abstract class SecurityFlowMapping {

	public static final int[] $EnumSwitchMapping$0;

	static {
		// The array is sized from the enum's values at run time, so every ordinal present has a
		// slot.
		int[] mapping = new int[SecurityManagementFlowType.values().length];
		// Constants missing at runtime are skipped.
		try {
			mapping[SecurityManagementFlowType.SET.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[SecurityManagementFlowType.CHANGE_QUES.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[SecurityManagementFlowType.FORGOT_PASS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[SecurityManagementFlowType.FORGOT_PIN_JOURNEY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}

}
