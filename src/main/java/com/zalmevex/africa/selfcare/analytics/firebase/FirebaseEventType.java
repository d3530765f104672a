package com.zalmevex.africa.selfcare.analytics.firebase;

/**
 * Analytics event ids; FirebaseUtil.logEvent reports a constant by its name.
 */
public enum FirebaseEventType {
    GetWallet,
    Hamburger,
    Profile,
    TopRight_AvlBalance_AddMoney,
    TopRight_AvlBalance_Click,
    TopRight_AvlBalance_SendMoney
}
