package com.callator.mobile.utils.log;

import com.zalmevex.africa.selfcare.utils.StringUtils;

/**
 * Changing scale indicates to which level we want to log stuff.
 * (widest one is the debug)
 */
public enum CallatorLogLevel {

	/**
	 * The numbers drive isWiderScopeThan: OFF is 0, the narrowest, and DEBUG is 4, the widest.
	 */
	OFF(0), INFO(3), WARNING(2), ERROR(1), DEBUG(4);

	/**
	 * Actual scope value - higher value indicates widest scope
	 */
	private int value;

	/**
	 * Creates a level with the given scope value
	 * 
	 * @param scope
	 */
	private CallatorLogLevel(final int scope) {
		value = scope;
	}

	/**
	 * Check if enum has wider scope than other enum
	 * 
	 * @param other
	 *            one to be checked against
	 * @return
	 */
	public boolean isWiderScopeThan(final CallatorLogLevel other) {
		// Equal levels count as wider, so WARNING.isWiderScopeThan(WARNING) is true, and DEBUG(4)
		// is wider than ERROR(1).
		return value >= other.value;
	}

	/**
	 * Gets CALLATOR log level from string value. If failed to detect the one from
	 * string, return the default one.
	 * 
	 * @param value
	 *            string presentation of desired log level
	 * @param defaultLevel
	 *            default log level, if this one is null, we
	 *            will return null
	 * @return log level implied by string (if it has wrong value, default one
	 *         is returned)
	 */
	public static final CallatorLogLevel valueOf(final String value, final CallatorLogLevel defaultLevel) {
		// Null, empty and unmatched strings all give defaultLevel, which itself may be null.
		if (value == null) {
			// return what we have now
			return defaultLevel;
		} else if (StringUtils.isEmpty(value)) {
			// return what we have now
			return defaultLevel;
		}

		CallatorLogLevel retval;

		// now read from table of possible values
		final CallatorLogLevel[] levels = values();
		int i;
		for (i = 0; i < levels.length; i++) {
			retval = levels[i];
			// Matches the constant name ignoring case, so "warning" gives WARNING.
			if (retval.toString().equalsIgnoreCase(value)) {
				return retval;
			}
		}

		// sthg went wrong
		return defaultLevel;
	}
}
