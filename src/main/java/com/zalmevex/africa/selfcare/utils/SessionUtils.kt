package com.zalmevex.africa.selfcare.utils

import android.content.Context
import android.widget.Toast
import java.util.concurrent.TimeUnit

/**
 * The signed-in session and its wallet flags, read from and written to the app preferences under
 * the keys that the log-in flow (LoginPreferences, AppUtils) and the home screens use.
 */
object SessionUtils {

    private const val KEY_REGISTERED = "wallet_registered_status"
    private const val KEY_BARRED = "wallet_barred_status"
    private const val KEY_SECURITY_QUESTION_SET = "wallet_is_security_question_set"
    private const val KEY_MPIN_SET = "preference_wallet_mpin_setup_status"
    private const val KEY_ACCOUNT_SETUP = "preference_wallet_account_setup_status"
    private const val KEY_PIN_PROMPT = "wallet_pin_prompt"
    private const val KEY_PIN_VERIFIED_AT = "wallet_pin_verified_timestamp"
    private const val KEY_DEVICE_ID = "wallet_device_id"
    private const val KEY_SHOW_UNREGISTERED_FLOW = "show_unregistered_flow"
    private const val KEY_PIN_RESET = "wallet_is_pin_reset"
    private const val KEY_ACCOUNT_LOADED = "wallet_account_loaded"
    private const val KEY_BALANCE = "string_wallet_balance"
    private const val KEY_SECOND_BALANCE = "string_wallet_second_balance"
    private const val KEY_CURRENCY = "wallet_currency"
    private const val KEY_BALANCE_HIDDEN = "preference_hide_balance"
    private const val KEY_PAY_AMOUNT = "preference_pay_amount_enabled"
    private const val KEY_NUMBER_TYPE = "airtelappregisterednumbertypekey"

    /** A validated PIN stays valid this long. */
    private val PIN_VALIDITY_MS = TimeUnit.MINUTES.toMillis(5)

    // --- user -------------------------------------------------------------------------------

    @JvmStatic
    fun getMsisdn(): String = AppUtils.getRegisteredNumber()

    @JvmStatic
    fun getFeSessionId(): String = AppUtils.generateSessionId()

    /** No user has logged in on this device. */
    @JvmStatic
    fun isGuest(): Boolean = !PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false)

    @JvmStatic
    fun isProfileVerified(): Boolean = PrefUtils.getDefaultString("application_status", "") == "APPROVED"

    @JvmStatic
    fun isPostpaid(): Boolean = PrefUtils.getAppString(KEY_NUMBER_TYPE, "").equals("Postpaid", ignoreCase = true)

    @JvmStatic
    fun isSmartphone(): Boolean = PrefUtils.getAppBoolean("preference_is_smartphone", true)

    /** A cash-out from the Uganda circle skips the home screen. */
    @JvmStatic
    fun isUgandaCircle(isUganda: Boolean?): Boolean = isUganda == true

    // --- wallet flags -----------------------------------------------------------------------

    @JvmStatic
    fun isRegistered(): Boolean = PrefUtils.getAppBoolean(KEY_REGISTERED, false)

    @JvmStatic
    fun isWalletRegistered(): Boolean = isRegistered()

    @JvmStatic
    fun hasWallet(): Boolean = isRegistered()

    @JvmStatic
    fun setWalletRegistered(registered: Boolean) = AppUtils.setRegisteredStatus(registered)

    @JvmStatic
    fun isBlocked(): Boolean = PrefUtils.getAppBoolean(KEY_BARRED, false)

    @JvmStatic
    fun isWalletBarred(): Boolean = isBlocked()

    @JvmStatic
    fun isWalletLocked(): Boolean = isBlocked()

    @JvmStatic
    fun setBarred(barred: Boolean) = AppUtils.setBarredStatus(barred)

    @JvmStatic
    fun setUserBarred(barred: Boolean) = AppUtils.setBarredStatus(barred)

    /** The wallet PIN has not been set yet. */
    @JvmStatic
    fun isWalletInactive(): Boolean = !PrefUtils.getAppBoolean(KEY_MPIN_SET, false)

    @JvmStatic
    fun isWalletActive(): Boolean = isRegistered() && !isBlocked()

    @JvmStatic
    fun isSetupComplete(): Boolean = PrefUtils.getAppBoolean(KEY_ACCOUNT_SETUP, false)

    @JvmStatic
    fun isWalletSetupComplete(): Boolean = isSetupComplete()

    @JvmStatic
    fun isSecurityQuestionAnswered(): Boolean = PrefUtils.getAppBoolean(KEY_SECURITY_QUESTION_SET, false)

    @JvmStatic
    fun isSecurityQuestionSet(): Boolean = isSecurityQuestionAnswered()

    /** The server asked for the wallet PIN to be validated (its showPinPrompt flag). */
    @JvmStatic
    fun isMpinRequired(): Boolean = PrefUtils.getAppBoolean(KEY_PIN_PROMPT, false)

    /** No PIN validation is stored, or the last one is older than five minutes. */
    @JvmStatic
    fun isPinExpired(): Boolean =
        PrefUtils.getAppLong(0L, KEY_PIN_VERIFIED_AT) + PIN_VALIDITY_MS < System.currentTimeMillis()

    /** Wallet actions are open only on an active wallet whose PIN needs no validation. */
    @JvmStatic
    fun isActionAllowed(): Boolean = isWalletActive() && !isMpinRequired()

    @JvmStatic
    fun setPinReset(reset: Boolean) = PrefUtils.putAppBoolean(KEY_PIN_RESET, reset)

    @JvmStatic
    fun setShowUnregisteredFlow(show: Boolean) = PrefUtils.putAppBoolean(KEY_SHOW_UNREGISTERED_FLOW, show)

    @JvmStatic
    fun setWalletDeviceId(deviceId: String?) = PrefUtils.putAppString(KEY_DEVICE_ID, deviceId)

    @JvmStatic
    fun setAccountLoaded(loaded: Boolean) = PrefUtils.putAppBoolean(KEY_ACCOUNT_LOADED, loaded)

    @JvmStatic
    fun isNewPaymentFlow(): Boolean = isPayAmountEnabled()

    /** Payments go through the "pay_amount" screen. */
    @JvmStatic
    fun isPayAmountEnabled(): Boolean = PrefUtils.getAppBoolean(KEY_PAY_AMOUNT, true)

    // --- balances ---------------------------------------------------------------------------

    @JvmStatic
    fun getWalletBalance(): String = PrefUtils.getAppString(KEY_BALANCE, "0.0")

    @JvmStatic
    fun setWalletBalance(balance: String?) = PrefUtils.putAppString(KEY_BALANCE, balance)

    @JvmStatic
    fun setSecondBalance(balance: String?) = PrefUtils.putAppString(KEY_SECOND_BALANCE, balance)

    @JvmStatic
    fun setWalletSecondBalance(balance: String?) = setSecondBalance(balance)

    @JvmStatic
    fun isBalanceHidden(): Boolean = PrefUtils.getAppBoolean(KEY_BALANCE_HIDDEN, false)

    @JvmStatic
    fun isBalanceVisible(): Boolean = !isBalanceHidden()

    /** The wallet's currency from the log-in response. */
    @JvmStatic
    fun getCurrency(): String = PrefUtils.getAppString(KEY_CURRENCY, "")

    /** The configured country's currency. */
    @JvmStatic
    fun getDefaultCurrency(): String = AppUtils.getCurrency()

    @JvmStatic
    fun showToast(message: Int, context: Context, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
