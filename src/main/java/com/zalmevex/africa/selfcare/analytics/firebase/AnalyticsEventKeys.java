/*
 * Holds only string constants, with no methods and no state. Top-level keys and values come first,
 * then nested classes for event names, extra keys and screen names. Each value is an exact string,
 * and string comparison is case-sensitive, so the values must be reproduced exactly. The values
 * mix styles, for example Merchant_Payment_Success next to send_money_p2p_success and the
 * capitalized PG_ prefixes. Changing a value changes what every user of the constant gets, while
 * renaming the Java constant does not.
 */
package com.zalmevex.africa.selfcare.analytics.firebase;

public class AnalyticsEventKeys {

    /**
     * ERROR_MSG and ACCOUNT_TYPE have upper camel case values, while the keys after them are lower
     * snake case.
     */
    public static final String ERROR_MSG = "ErrorMessage";
    public static final String ACCOUNT_TYPE = "AccountType";
    public static final String RATING_KEY = "rating";
    public static final String ISO_COUNTRY_CODE = "iso_country_code";
    /**
     * NETWORK_TYPE is a key, and the three constants after it hold the values WIFI, mobile_data
     * and not_connected. Nothing in the code ties these values to that key.
     */
    public static final String NETWORK_TYPE = "network_type";
    public static final String NETWORK_TYPE_WIFI = "WIFI";
    public static final String NETWORK_TYPE_DATA = "mobile_data";
    public static final String NETWORK_NOT_CONNECTED = "not_connected";
    public static final String NOTIFICATION_TITLE = "notification_title";
    /**
     * MA_ and APB_ end with an underscore, so they read as prefixes: "MA_" + "AccountType" gives
     * "MA_AccountType".
     */
    public static final String MA = "MA_";
    public static final String APB = "APB_";
    /**
     * Single-letter flag values N and Y. Any comparison against them must use these exact
     * capitals.
     */
    public static final String NO = "N";
    public static final String YES = "Y";
    /**
     * Starts with an underscore, so appending it gives, for example, "MA" + "_NOT_REGISTERED" =
     * "MA_NOT_REGISTERED".
     */
    public static final String NOT_REGISTERED = "_NOT_REGISTERED";


    /**
     * Event name strings grouped by feature. Most outcome groups have success and failure names,
     * some add a pending name, and the rest are tap or screen-view events.
     */
    public static class EventMap {

        public static final String SHARE_TRANSACTION_TAPPED = "share_transaction_tapped";

        /**
         * Merchant payment and cash withdrawal have only success and failure names, with no
         * pending name. They use FAILED where the send money group uses FAIL.
         */
        public static final String MERCHANT_PAYMENT_SUCCESS = "Merchant_Payment_Success";
        public static final String MERCHANT_PAYMENT_FAILED = "Merchant_Payment_Failed";

        public static final String CASH_WITHDRAW_AGENT_SUCCESS = "cash_withdrawal_agent_success";
        public static final String CASH_WITHDRAW_AGENT_FAILED = "cash_withdrawal_agent_failed";
        public static final String CASH_WITHDRAW_ATM_SUCCESS = "cash_withdrawal_atm_success";
        public static final String CASH_WITHDRAW_ATM_FAILED = "cash_withdrawal_atm_failed";

        /**
         * Each send money channel (P2P, P2A, W2B and P2PI) has a SUCCESS, PENDING and FAIL value,
         * built as send_money_<channel>_<outcome>.
         */
        public static final String SEND_MONEY_P2P_SUCCESS = "send_money_p2p_success";
        public static final String SEND_MONEY_P2P_PENDING = "send_money_p2p_pending";
        public static final String SEND_MONEY_P2P_FAIL = "send_money_p2p_fail";
        public static final String SEND_MONEY_P2A_SUCCESS = "send_money_p2a_success";
        public static final String SEND_MONEY_P2A_PENDING = "send_money_p2a_pending";
        public static final String SEND_MONEY_P2A_FAIL = "send_money_p2a_fail";
        public static final String SEND_MONEY_HAMBURGER_TAPPED = "send_money_hamburger_tapped";
        public static final String SEND_MONEY_W2B_SUCCESS = "send_money_w2b_success";
        public static final String SEND_MONEY_W2B_PENDING = "send_money_w2b_pending";
        public static final String SEND_MONEY_W2B_FAIL = "send_money_w2b_fail";
        public static final String SEND_MONEY_P2PI_SUCCESS = "send_money_p2pi_success";
        public static final String SEND_MONEY_P2PI_PENDING = "send_money_p2pi_pending";
        public static final String SEND_MONEY_P2PI_FAIL = "send_money_p2pi_fail";
        public static final String AM_STATEMENT_DATE_FILTER_SELECTION = "am_statement_date_filter_selection";
        public static final String SEND_MONEY_AM_PIN_PROCEED_TAPPED = "send_money_am_pin_proceed_tapped";
        public static final String SEND_MONEY_W2B_AM_PIN_PROCEED_TAPPED = "send_money_w2b_am_pin_proceed_tapped";

        /**
         * The airtime and bundle groups have the same three outcomes plus a selection screen view
         * event.
         */
        public static final String AIRTIME_RECHARGE_PAYMENT_SUCCESS = "airtime_recharge_payment_success";
        public static final String AIRTIME_RECHARGE_PAYMENT_PENDING = "airtime_recharge_payment_pending";
        public static final String AIRTIME_RECHARGE_PAYMENT_FAIL = "airtime_recharge_payment_fail";
        public static final String AIRTIME_RECHARGE_PAYMENT_SELECTION_SCREEN_VIEW = "airtime_recharge_payment_selection_screen_view";

        public static final String BUY_BUNDLES_PAYMENT_SUCCESS = "buy_bundles_payment_success";
        public static final String BUY_BUNDLES_PAYMENT_PENDING = "buy_bundles_payment_pending";
        public static final String BUY_BUNDLES_PAYMENT_FAIL = "buy_bundles_payment_fail";
        public static final String BUY_BUNDLES_SELECTION_SCREEN_VIEW = "buy_bundles_selection_screen_view";

        public static final String NOTIFICATION_RECEIVED = "notification_received";

        /**
         * Auto-renew has tap, success and failed names. Delete has a first tap plus separate yes
         * and no taps.
         */
        public static final String BUNDLE_SUBSCRIPTION_AUTO_RENEW_TAP = "bundle_subscription_auto_renew_tap";
        public static final String BUNDLE_SUBSCRIPTION_AUTO_RENEW_SUCCESS = "bundle_subscription_auto_renew_success";
        public static final String BUNDLE_SUBSCRIPTION_AUTO_RENEW_FAILED = "bundle_subscription_auto_renew_failed";
        public static final String BUNDLE_SUBSCRIPTION_DELETE_TAPPED = "bundle_subscription_delete_tapped";
        public static final String BUNDLE_SUBSCRIPTION_DELETE_NO_TAPPED = "bundle_subscription_delete_no_tapped";
        public static final String BUNDLE_SUBSCRIPTION_DELETE_YES_TAPPED = "bundle_subscription_delete_yes_tapped";
        public static final String BUNDLE_SUBSCRIPTION_SINGLE_TAP = "bundle_subscription_single_tap";
        /**
         * These last two values are shaped like parameter keys but sit among the event names.
         */
        public static final String BUNDLE_SUBSCRIPTION_ERROR_MESSAGE = "bundle_subscription_error_message";
        public static final String BUNDLE_SUBSCRIPTION_ERROR_CODE = "bundle_subscription_error_code";

        public static final String OTP_DETECTED = "otp_detected";

        /**
         * The payment gateway events form two parallel sets of twelve, PG_UBA_ and PG_DPO_, with
         * identical suffixes. Adding a name to one set without the other breaks that one-to-one
         * match.
         */
        public static final String PG_UBA_TRANSACTION_INITIATED = "PG_UBA_transaction_initiated";
        public static final String PG_UBA_CALLBACK_SUCCESS = "PG_UBA_callback_success";
        public static final String PG_UBA_CALLBACK_FAIL = "PG_UBA_callback_fail";
        public static final String PG_UBA_CALLBACK_ERROR = "PG_UBA_callback_error";
        public static final String PG_UBA_CLOSE_BY_USER = "PG_UBA_close_by_user";
        public static final String PG_UBA_CLOSE_TIMEOUT_APP = "PG_UBA_close_timeout_app";
        public static final String PG_UBA_CLOSE_VIA_POOLING = "PG_UBA_close_via_polling";
        public static final String PG_UBA_POLLING_STATUS_SUCCESS = "PG_UBA_polling_status_success";
        public static final String PG_UBA_POLLING_STATUS_FAIL = "PG_UBA_polling_status_fail";
        public static final String PG_UBA_POLLING_STATUS_PENDING = "PG_UBA_polling_status_pending";
        public static final String PG_UBA_POLLING_STATUS_AMBIGUOUS = "PG_UBA_polling_status_ambiguous";
        /**
         * Unlike the rest of its set, TIMER_VALUE names a quantity rather than an outcome.
         */
        public static final String PG_UBA_TIMER_VALUE = "PG_UBA_timer_value";

        public static final String PG_DPO_TRANSACTION_INITIATED = "PG_DPO_transaction_initiated";
        public static final String PG_DPO_CALLBACK_SUCCESS = "PG_DPO_callback_success";
        public static final String PG_DPO_CALLBACK_FAIL = "PG_DPO_callback_fail";
        public static final String PG_DPO_CALLBACK_ERROR = "PG_DPO_callback_error";
        public static final String PG_DPO_CLOSE_BY_USER = "PG_DPO_close_by_user";
        public static final String PG_DPO_CLOSE_TIMEOUT_APP = "PG_DPO_close_timeout_app";
        public static final String PG_DPO_CLOSE_VIA_POOLING = "PG_DPO_close_via_polling";
        public static final String PG_DPO_POLLING_STATUS_SUCCESS = "PG_DPO_polling_status_success";
        public static final String PG_DPO_POLLING_STATUS_FAIL = "PG_DPO_polling_status_fail";
        public static final String PG_DPO_POLLING_STATUS_PENDING = "PG_DPO_polling_status_pending";
        public static final String PG_DPO_POLLING_STATUS_AMBIGUOUS = "PG_DPO_polling_status_ambiguous";
        public static final String PG_DPO_TIMER_VALUE = "PG_DPO_timer_value";
    }

    /**
     * Each constant's Java name is identical to its value.
     */
    public static class AppsFlyerEvents {
        public static final String Payment_Option_Screen_Sucess = "Payment_Option_Screen_Sucess";
        public static final String Payment_Option_Screen_Failiure = "Payment_Option_Screen_Failiure";
    }

    /**
     * Most extra keys here are upper camel case. From country onward the values switch to lower
     * case, and date_filter_type is followed by three values for it: pre_defind, custom_range and
     * other.
     */
    public static class AnalyticsExtrasMap {
        public static final String Flow = "Flow";
        public static final String Biller = "Biller";
        public static final String Mode = "Mode";
        public static final String Amount = "Amount";
        public static final String BundleId = "BundleId";
        public final static String ErrorCode = "ErrorCode";

        public static final String country = "country";
        public static final String Tab = "TAb";
        public static final String date_filter_type = "date_filter_type";
        public static final String pre_defind = "pre_defind";
        public static final String custom_range = "custom_range";
        public static final String other = "other";
    }

    /**
     * Screen names are readable labels with spaces and mixed case, unlike the snake case event
     * names.
     */
    public static class ScreenNamesMap {
        public static final String SET_PIN = "Set pin";
        public static final String LOG_OUT_SCREEN = "LogOut Screen";
        public static final String CREATE_MPIN_RESET_FRAG = "Reset Mpin";
        public static final String RATE_APP_SCREEN = "RateApp Screen";
        public static final String RATE_APP_FEEDBACK = "Rate App feedback";
        public static final String NOTIFICATION_CENTER_SCREEN = "Notification Screen";
        public static final String BROWSE_PLAN = "Browse Plan";
        public static final String PAYMENT_SCREEN = "Payment Screen";
        public static final String PAYMENT_WEB = "Payment web";
        public static final String WEB_VIEW = "Web view";
        public static final String RATE_APP = "Rate App";
        public static final String THANK_YOU_SCREEN = "ThankYou Screen";
        public static final String PAYMENT_OPTIONS = "Payment Options";
        public static final String ADD_MONEY = "Add Money";
        public static final String BROWSE_PLAN_ACTIVITY = "Browse Plan Activity";
    }
}
