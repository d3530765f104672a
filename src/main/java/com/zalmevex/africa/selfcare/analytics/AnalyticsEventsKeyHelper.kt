/*
 * Holds analytics event names, parameter keys, name prefixes and name suffixes as string constants
 * in a singleton with no state and no methods. Because they are const vals, each use is compiled
 * into the caller as a literal, so a changed value reaches callers only when they are rebuilt.
 * @Keep stops shrinking tools from removing or renaming the object. The suffixes start with an
 * underscore and the prefixes name flows, so some event names can be built by joining the two,
 * while every other constant is a complete name.
 */
package com.zalmevex.africa.selfcare.analytics

import androidx.annotation.Keep

/*
* Event names and keys used for analytics.
*/

@Keep
object AnalyticsEventsKeyHelper {
    /**
     * These are parameter keys, not event names.
     */
    const val KEY_ERROR_MSG = "error_message"
    const val KEY_ERROR_CODE = "error_code"
    /**
     * Each suffix starts with an underscore. PREFIX_AIRTIME + SUFFIX_CLICK gives "airtime_click".
     * PREFIX_PAYBILL already ends in an underscore, so the same join gives "paybill__click".
     */
    const val SUFFIX_CLICK = "_click"
    const val SUFFIX_CLICKED = "_clicked"
    const val SUFFIX_SUCCESS = "_success"
    const val SUFFIX_FAILED = "_failed"
    const val SUFFIX_SELECT = "_select"
    const val SUFFIX_ENTERED = "_entered"
    const val SUFFIX_PASSED = "_passed"
    const val SUFFIX_TX_FAILED = "_tx_failed"
    const val SUFFIX_TX_SUCCESS = "_tx_success"
    const val SIGN_IN_CLICK = "signin_click"
    /**
     * The string value, not the constant's name, is what is recorded. Its capital letter and
     * spelling are part of the event name, so editing the string changes the name that is logged.
     */
    const val SIGN_IN_WITH_DIFF_CLICK = "Signindiffernt_click"
    const val LOGIN_WITH_PIN = "login_pin"
    const val LOGIN_WITH_FINGERPRINT = "login_with_fingerprint"
    const val LOGIN_FORGOT_PASSWORD = "login_forgotpassword"
    const val LOGIN_FIND_AGENT = "login_find_agent"
    const val PROCEED_WITH_BVN = "onboarding_proceedwithbvn"
    const val PROCEED_WITHOUT_BVN = "onboarding_proceedwithoutbvn"
    const val MORE_CLICK = "more_click"
    const val CONTINUE_TAPPED = "continue_tapped"
    const val NIN_VALIDATION_FAILED = "nin_validation_failed"
    const val BVN_VALIDATION_FAILED = "bvn_validation_failed"
    /**
     * Lines that wrap still hold a single literal; the break is only in the source.
     */
    const val IDENTITY_VALIDATION_ATTEMPTS_EXHAUSTED =
        "identity_validation_attempts_exhausted"
    const val FACE_VERIFICATION_ATTEMPTS_EXHAUSTED =
        "face_verification_attempts_exhausted"
    const val MSISDN_NOT_ASSOCIATED_ERROR_SHOWN =
        "msisdn_not_associated_error_shown"


    //Pay Bill
    const val PAY_BILL_REFERENCE_NUMBER_ENTERED = "paybill_referencenumber_entered"
    /**
     * For this group, the strings are matched character for character. The doubled underscores
     * here and in PAY_BILL_SCREEN_TRANSACTION_SUCCESSFUL are part of the names.
     */
    const val PAY_BILL_REFERENCE_NUMBER_VALIDATED = "paybill_referencenumber_validated"
    const val PAY_BILL_AMOUNT_NEXT_CLICKED = "paybill_amount_nextclicked"

    const val PAY_BILL_SCREEN_SET_FAVOURITE_AND_REMINDER = "paybill_screen_setfavouriteandreminder"
    const val PAY_BILL_SCREEN_MARK_FAVOURITE_AND_REMINDER_BUTTON =
        "paybill_screen__markfavouriteandreminderbutton"
    const val PAY_BILL_SCREEN_SET_FAVOURITE_AND_REMINDER_NICKNAME =
        "paybill_screen_setfavouriteandreminder_nickname"
    const val PAY_BILL_SCREEN_SET_FAVOURITE_AND_REMINDER_REMINDER_DATE =
        "paybill_screen_setfavouriteandreminder_reminderdate"
    const val PAY_BILL_SCREEN_SET_FAVOURITE_AND_REMINDER_SAVE =
        "paybill_screen_setfavouriteandreminder_save"
    const val ALERTS_HOME_SCREEN_VIEW_ALL_CLICK =
        "alerts_homescreen_Viewall_click"
    const val ALERTS_HOME_SCREEN_PAY_BILL_CLICK =
        "alerts_homescreen_pay_bill_click"
    const val ALERTS_PAY_BILL_SCREEN_PAYMENT_METHOD_SC_PROCEED =
        "alerts_paybillscreen_paymentmethodSC_proceed"
    /**
     * Holds a space and capitals. REGEX_ALPHA_NUMERIC matches only the two spaces, so replacing
     * each match with "_" would give "alerts_paybillscreen_SC_Pin_entry".
     */
    const val ALERTS_PAY_BILL_SCREEN_SC_PIN_ENTRY =
        "alerts_paybillscreen_SC Pin entry"
    const val ALERTS_PAY_BILL_SCREEN_TRANSACTION_SUCCESSFUL =
        "alerts_paybillscreen_transaction_successful"
    const val REMINDER_TAB_PAY_BILL_CLICK =
        "remindertab_pay_bill_click"
    const val REMINDER_TAB_PAYMENT_METHOD_SC_PROCEED =
        "remindertab_paybillscreen_paymentmethodSC_proceed"
    const val REMINDER_TAB_SC_PIN_ENTRY =
        "remindertab_paybillscreen_SC Pin entry"
    const val REMINDER_TAB_TRANSACTION_SUCCESSFUL =
        "remindertab_paybillscreen_transaction_successful"
    const val MANAGE_FAVOURITE_SCREEN_REMINDER_TAB_CLICK =
        "managefavouritescreen_ReminderTab_click"
    /**
     * Stored exactly as written, in lower case.
     */
    const val PAY_BILL_SCREEN_AUTO_FILLED = "paybill_screen_autofilled"
    const val PAY_BILL_SCREEN_PAYMENT_METHOD_SC_PROCEED =
        "paybill_screen_paymentmethodSC_proceed"
    const val PAY_BILL_SCREEN_SC_PIN_ENTRY = "paybill_screen_paybillscreen_SC Pin entry"
    const val PAY_BILL_SCREEN_TRANSACTION_SUCCESSFUL =
        "paybill_screen__transaction_successful"
    const val PAY_BILL_SCREEN_TRANSACTION_SUCCESSFUL_FAVOURITE_MARKED =
        "paybill_screen_transaction_successful_favouritemarked"
    const val PREFILLED_MSISDN_CLEARED = "prefilled_msisdn_cleared"
    const val PROFILE_ICON_CLICK = "profileicon_click"
    const val VIEW_TRACK_AND_COMPARE_MONTHLY = "view_track_and_compare_monthly"
    const val VIEW_TRACK_AND_COMPARE_ALL_DATE_CLICKED =
        "view_track_and_compare_all_date_clicked"
    /**
     * Holds the same string as VIEW_SPENDING_OVERVIEW_ELECTRICITY_TRANSACTION_HISTORY, so either
     * constant produces the same event name.
     */
    const val VIEW_SPENDING_OVERVIEW_TRANSACTION_HISTORY =
        "view_spending_overview_electricity_transaction_history"
    /**
     * The string has a space after "spending" and is kept that way.
     */
    const val VIEW_SPENDING_OVERVIEW_CATEGORY_WISE =
        "view_spending overview_category_wise"
    const val VIEW_SPENDING_OVERVIEW_CATEGORY_SEE_MORE_CLICKED =
        "view_spending_overview_category_see_more_clicked"

    const val TRANSACTION_HISTORY_HOMESCREEN_CLICK =
        "transaction_history_homescreen_click"
    /**
     * Spelled in short form in the value, unlike TRANSACTION_HISTORY_HOMESCREEN_CLICK.
     */
    const val TRANSACTION_HISTORY_VIEW_ALL = "trnshistory_viewall_click"
    //constants for prefixes
    const val PREFIX_TRANSFERMONEY = "transfermoney"
    /**
     * The four prefixes from PREFIX_TRANSFERMONEY to PREFIX_POSTPAID have no trailing underscore,
     * while those from PREFIX_PAYBILL on do. A joining caller must allow for that: "paycode" +
     * "_click" gives "paycode_click", but "login_" + "pin" gives "login_pin".
     */
    const val PREFIX_AIRTIME = "airtime"
    const val PREFIX_BUNDLE = "bundle"
    const val PREFIX_PAYCODE = "paycode"
    const val PREFIX_POSTPAID = "postpaid"
    const val PREFIX_PAYBILL = "paybill_"
    const val PREFIX_LOGIN = "login_"
    const val PREFIX_PAYMERCHANT = "paymerchant_"
    const val PREFIX_ONBOARDING = "onboarding_"
    /**
     * A negated character class that matches any single character other than an ASCII letter, a
     * digit or an underscore. In "pay bill-2" it matches the space and the hyphen, which is two
     * matches.
     */
    const val REGEX_ALPHA_NUMERIC = "[^a-zA-Z0-9_]"
    const val BANNER = "banner"

    const val VIEW_SPENDING_OVERVIEW_ELECTRICITY_TRANSACTION_HISTORY =
        "view_spending_overview_electricity_transaction_history"

    /**
     * The string starts with a space character, which is part of the value wherever it is compared
     * or joined, and which REGEX_ALPHA_NUMERIC would match.
     */
    const val VIEW_SPENDING_OVERVIEW = " view_spending_overview"
    const val VIEW_SPENDING_OVERVIEW_SPORTS_AND_BETTING_TRANSACTION_HISTORY =
        "view_spending_overview_sports_and_betting_transaction_history"
    //HOme screen events
    const val ADD_MONEY_QUICK_ACTION_TAPPED = "add_money_quick_action_tapped"
    const val PAY_WITH_BANK_ACC_TAPPED = "pay_with_bank_acc_tapped"
    const val SCAN_AND_PAY_CLICK = "scan_click"
    const val MSISDN_ENTRY_SCREEN = "msisdn_entry_screen"
    /**
     * The value carries the "onboarding_" prefix, which MSISDN_ENTRY_SCREEN does not.
     */
    const val MSISDN_ENTERED = "onboarding_msisdn_entered"
    const val MSISDN_OTP_SCREEN = "onboarding_msisdn_otp_screen"
    const val MSISDN_OTP = "onboarding_msisdn_otp"
    const val VERIFY_IDENTITY_SCREEN = "verify_identity_screen"
    const val ID_VERIFICATION = "onboarding_id_verification"
    const val FACE_VERIFICATION = "onboarding_face_verification"
    const val BVN_VERIFICATION = "onboarding_bvn_verification"
    const val FACE_CAPTURE_SCREEN = "face_capture_screen"
    const val PROCESSING_SCREEN = "processing_screen";
    const val SET_SECURITY_QUESTION = "onboarding_set_securityquestion";
    const val KIN = "onboarding_kin"
    const val ACCOUNT = "account"
    const val CAPTURED_USER_IDENTITY = "captured_user_identity"
    const val EXPENSE_MANAGER_CLICK = "expense_manager_click"
    const val HOME_SCREEN_OPENED = "home_screen_opened"
    /**
     * The constant's name and its string differ. "msisdn_entery_continue" is what is recorded, not
     * "onboarding_msisdn_entered", which belongs to MSISDN_ENTERED.
     */
    const val ONBOARDING_MSISDN_ENTERED = "msisdn_entery_continue"
    const val ONBOARDING_USE_THIS_IMAGE_CLICKED = "onboarding_use_this_image_clicked"
    const val ONBOARDING_CAPTURE_FACE_IMAGE_AGAIN_CLICKED = "onboarding_capture_face_image_again_clicked"
    const val ONBOARDING_FACE_CAPTURE_SUCCESS = "onboarding_face_capture_success"
    const val ONBOARDING_FACE_CAPTURE_FAILED = "onboarding_face_capture_failed"
    const val ONBOARDING_FACE_IMAGE_UPLOAD_SUCCESS = "onboarding_face_image_upload_success"
    const val ONBOARDING_FACE_IMAGE_UPLOAD_ERROR = "onboarding_face_image_upload_failed"

    // Screen name

    const val ONBOARDING_MSISDN_OTP_SCREEN = "msisdn_otp_screen"
    /**
     * Names in this group are written out in full, not joined from PREFIX_ONBOARDING.
     */
    const val ONBOARDING_TNC = "onboarding_tnc"
    const val ONBOARDING_PRIVACY_POLICY = "onboarding_privacypolicy"
    const val APP_OPEN_NEW_USER = "app_open_new_user"
    const val APP_OPEN_EXISTING_USER = "app_open_existing_user"
    const val JSON_SYNTAX_EXCEPTION_LOGGED = "json_syntax_exception_logged"
    const val ONBOARDING_MSISDN_OTP_FAILED = "onboarding_msisdn_otp_failed"
    const val ONBOARDING_MSISDN_OTP_RESEND = "onboarding_msisdn_otp_resend"
    const val ONBOARDING_MSISDN_OTP_SUCCESS = "onboarding_msisdn_otp_success"
    const val ONBOARDING_WALLET_INITIATE_SUCCESS = "onboarding_wallet_initiate_success"
    /**
     * Appending it to a prefix with no trailing underscore gives a name such as
     * "airtime_resendotp".
     */
    const val SUFFIX_RESEND = "_resendotp"
    const val TRANSFERMONEY_OWNACCOUNT_CLICK = "transfermoney_ownaccount_click"
    const val TRANSFERMONEY_OTHERACCOUNT_CLICK = "transfermoney_otheraccount_click"
    const val TRANSFER_MONEY_CLICK = "transfermoney_click"
    /**
     * These are three separate events, one for each outcome of the rating prompt.
     */
    const val APP_RATING_DEFERRED = "app_rating_deferred"
    const val APP_RATING_ACCEPTED = "app_rating_accepted"
    const val APP_RATING_DECLINED = "app_rating_declined"
    /**
     * Each tier has its own complete name, and ACCOUNT_TIER3 is kept apart from WALLET_TIER3.
     */
    const val WALLET_TIER1 = "onboarding_wallet_tier1"
    const val WALLET_TIER2 = "onboarding_wallet_tier2"
    const val WALLET_TIER3 = "onboarding_wallet_tier3"
    const val ACCOUNT_TIER3 = "onboarding_account_tier3"
    const val DOWJONES = "onboarding_dowjones"
    const val EMAIL_ID = "onboarding_email_id"
    const val EMAIL_OTP = "onboarding_email_otp"
    const val FACIAL_INSTRUCTION_SCREEN_OPENED = "facial_instruction_screen_opened"
    const val ADDRESS_DETAILS = "onboarding_addressdetails"
    const val SOURCE_OF_INCOME = "onboarding_sourceofincome"
    const val TRANSACTION_PIN = "onboarding_transaction_pin"
    const val ADDRESSDOC_UPLOAD = "onboarding_addressdoc_upload"
    // Smart saver events
    const val SMART_SAVER_PROCEED_CLICKED = "smart_saver_proceed_clicked"
    /**
     * The value adds "_already_user" to SMART_SAVER_PROCEED_CLICKED's string.
     */
    const val SMART_SAVER_PROCEED_CLICKED_ALREADY_USER =
        "smart_saver_proceed_clicked_already_user"
    const val SMART_SAVER_GET_STATEMENT_CLICKED =
        "smart_saver_get_statement_clicked"
    /**
     * The value follows "balance_card_get_statement_on_email" rather than the words in the
     * constant's name.
     */
    const val SMART_SAVER_BALANCE_STATEMENT_ON_MAIL =
        "smart_saver_balance_card_get_statement_on_email"
    const val SMART_SAVER_BALANCE_WITHDRAW_CLICKED =
        "smart_saver_balance_card_withdraw_clicked"
    const val SMART_SAVER_SAVE_NOW_POPUP_TRIGGERED =
        "smart_saver_save_now_popup_triggered"
    const val SMART_SAVER_SAVE_NOW_POPUP_CLICKED =
        "smart_saver_save_now_popup_clicked"
    const val SMART_SAVER_SAVE_MORE_CLICKED =
        "smart_saver_balance_card_save_more_clicked"
    const val SMART_SAVER_STATEMENT_ENTER_DETAIL =
        "smart_saver_get_statement_on_email_enter_details"
    const val SMART_SAVER_WITHDRAW_SUCCESSFUL =
        "smart_saver_withdraw_successful"
    const val SMART_SAVER_ACCOUNT_CREATED = "smart_saver_saver_account_created"
    const val SMART_SAVER_PIN_ENTRY = "smart_saver_pin_entry"
    /**
     * The string with "new_user" belongs to this constant. The plain
     * "smart_saver_top_up_successful" belongs to SMART_SAVER_TOP_UP_SUCCESSFUL_ALREADY_USER.
     */
    const val SMART_SAVER_TOP_UP_SUCCESSFUL = "smart_saver_new_user_top_up_successful"
    const val SMART_SAVER_TOP_UP_SUCCESSFUL_ALREADY_USER = "smart_saver_top_up_successful"
    const val SMART_SAVER_TOP_UP_FAILED = "smart_saver_top_up_failed"
    const val SMART_SAVER_AMOUNT_ENTERED_BY_OPTIONS =
        "smart_saver_amount_entered_by_options"
    const val SMART_SAVER_AMOUNT_ENTERED_MANUALLY =
        "smart_saver_amount_entered_manually"
    const val SMART_SAVER_TOP_UP_FAILED_WRONG_SC_PIN =
        "smart_saver_top_up_fails_wrong_sc_pin"
    const val SMART_SAVER_TOP_UP_FAILED_INSUFFICIENT_BALANCE =
        "smart_saver_top_up_fails_insufficient_balance"
    /**
     * The value reads "balance_card_screen_displayed" and leaves out the "top_up" found in the
     * name.
     */
    const val SMART_SAVER_TOP_UP_BALANCE_SCREEN_DISPLAYED =
        "smart_saver_balance_card_screen_displayed"
    const val SMART_SAVER_TNC_SHOWN = "smart_saver_tnc_shown"
    /**
     * This is a separate string from SMART_SAVER_AMOUNT_ENTERED_MANUALLY, so the two events stay
     * distinct.
     */
    const val SMART_SAVER_TOP_UP_AMOUNT_ENTERED_MANUALLY =
        "smart_saver_top_up_amount_entered_manually"
    const val SMART_SAVER_OPT_OUT_CLICKED = "smart_saver_opt_out_clicked"
    const val SMART_SAVER_HOW_IT_WORKS_DISPLAYED =
        "smart_saver_how_it_works_screen_displayed"
    /**
     * For example, PREFIX_BUNDLE + this suffix gives "bundle_quick_action_tapped".
     * ADD_MONEY_QUICK_ACTION_TAPPED is already a complete name.
     */
    const val SUFFIX_QUICK_ACTION_TAPPED = "_quick_action_tapped"
    //Super Bonus events
    const val SUPER_BONUS_POPUP_SEEN = "super_bonus_popup_seen"
    /**
     * The bonus events are complete names and take no prefix or suffix.
     */
    const val SUPER_BONUS_REDEEM_NOW_CLICKED = "super_bonus_redeem_now_clicked"
    const val SUPER_BONUS_DAILY_BONUS_CLAIMED = "super_bonus_daily_bonus_claimed"
    /**
     * The value ends in "month_change", not "changed".
     */
    const val EXPENSE_MANAGER_MONTH_CHANGED = "expense_manager_month_change"
}
