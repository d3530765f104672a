package com.zalmevex.africa.selfcare.analytics.firebase;

/**
 * Screen names for FirebaseUtil.logScreenEvent, which reports a constant by its name.
 */
public enum FirebaseScreenName {
    MyProfile,
    PREPAID_RECHARGE
}
