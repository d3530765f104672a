/*
 * Names the analytics events the app can raise and turns a string name back into one of them. NONE
 * is the result for any name that is empty, null or not a constant.
 */
package app.analytics3;

import android.text.TextUtils;

public enum AnalyticsEvent {
    NONE,               // 0
    TRANSACTION,        // 1

    BUY_SMARTBYTES,     // 2
    ADD_PRODUCT,        // 3
    DELETE_PRODUCT,     // 4
    FIRST_LAUNCH,       // 5
    HOME_OPEN,          // 6

    CHECK_APP_UPDATE,   // 7
    ADD_NIGHT_CASHBACK,
    ADD_PAISA_VASOOL,

    MYAIRTEL_REGISTRATION,

    PACK_SELECTED,

    PAYMENT_WEBVIEW_OPEN,

    APP_LAUNCH,

    TRANSACTION_START,

    TRANSACTION_FAILED,

    MONEY_LOAD_START,

    FREE_DATA_ACTIVATED,

    ADD_FAMILY_SHARE_CHILD,

    BUY_PRODUCT,
    ORDER_VAS,
    LOCALE_CHANGE,
    AUTH_FAILURE,
    LOGOUT,
    BANK_PROFILE,
    CREATE_APP_SHORTCUTS,
    REMOVE_APP_SHORTCUTS,

    POSTPAID_CHANGE_ORDER,

    USER_CHOCOLATE_STATE,

    NEW_SESSION,

    PAYMENT_CUSTOM_TAB_OPEN,

    AUTO_REGISTER_CONFIRM,

    AUTO_REGISTER_FAILED,

    SAFETY_NET_SUCCESS,

    SAFETY_NET_FAILED,

    IMSI_REGISTER_CONFIRM,

    IMSI_REGISTER_FAILED,

    SEND_OTP_SUCCESS,

    AIRTEL_IMSI_NOT_PRESENT,

    NO_NOTIFICATIONS;

    /**
     * Upper-cases the name with the default locale before the lookup, so "logout" and "Logout"
     * both give LOGOUT.
     */
    public static AnalyticsEvent getEvent(String name) {
        if (TextUtils.isEmpty(name)) {
            return NONE;
        }

        AnalyticsEvent event = NONE;
        try {
            // valueOf throws IllegalArgumentException for an unknown name, and the catch leaves
            // event at NONE.
            event = AnalyticsEvent.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
        }

        return event;
    }
}
