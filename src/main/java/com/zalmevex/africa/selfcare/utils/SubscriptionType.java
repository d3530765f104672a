package com.zalmevex.africa.selfcare.utils;

import android.text.TextUtils;

public enum SubscriptionType {

    PREPAID("Prepaid"), POSTPAID("Postpaid"),NON_AIRTEL("Non Airtel"),HYBRID("Hybrid"),HBB("HBB"), NONE("None");


    /** Instantiates a new subscription type. */
    SubscriptionType(final String value) {
        this.displayName = value;
    }

    /** The display name. */
    String displayName;

    /**
     * To get the displayed LoB name.
     *
     * @return the lob display name
     */
    public String getLobDisplayName() {
        return displayName;
    }

    /**
     * To get LoB.
     *
     * @param errLoB
     *            the err lo b
     * @return the lob type
     */
    public static SubscriptionType getLobType(final String errLoB) {
        // Empty, null or unknown names give NONE. Matching is by constant name, not display name:
        // "non_airtel" resolves, "Non Airtel" does not.
        SubscriptionType lobType = NONE;
        if (TextUtils.isEmpty(errLoB)) {
            return lobType;
        }
        try {

            lobType = SubscriptionType.valueOf(errLoB.toUpperCase());

        } catch (IllegalArgumentException iae) {

        }
        return lobType;
    }

    public static String getLobName(final SubscriptionType lobType) {
        SubscriptionType type = lobType;
        if (type == null) {
            type = NONE;
        }
        // null maps to "none".
        return type.name().toLowerCase();
    }

}
