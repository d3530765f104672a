/*
 * Backs the lock screen. It fills the greeting, the masked number and the fingerprint prompt from
 * stored user data, turns an entered PIN into a sign-in request, and exposes the outcome as
 * observables and one-shot events for the layout and fragment. Labels are lazy observables that
 * emptyMap hands out by string key, and the getters further down let the binding reach them.
 * Sign-in answers are posted to loginRequest and surface through loginState. When the flag is on,
 * init fetches a session token whose answer surfaces through sessionTokenState.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import api2.AuthApi
import app.auth.flow.CountryCodeViewModel
import app.auth.flow.IndexedLazyFactory
import app.auth.flow.LockScreenObserver
import app.auth.login.AuthRepository
import app.di2.LiveDataUtils
import app.notify.ObservableBinder
import com.google.gson.JsonObject
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.Calendar

class LockScreenViewModelNew(database: AppDatabase? = null) : CountryCodeViewModel() {
    var verifyOtpResponse: VerifyOTPResponse? = null
    /**
     * Picks the sign-in call in loginWithPin: true sends the body through signInWithToken and
     * false through signInWithMsisdn. Set it before that method runs.
     */
    var isBiometricLogin: Boolean = false
    /**
     * Each label is built on the first read of .value. Every use in this class casts the result to
     * ObservableValue, so a factory that yields anything else throws ClassCastException at that
     * read.
     */
    val goodMorningName: Lazy<Any?> = lazy(IndexedLazyFactory(7))
    val goodAfternoonName: Lazy<Any?> = lazy(IndexedLazyFactory(8))
    val goodEveningName: Lazy<Any?> = lazy(IndexedLazyFactory(9))
    val enableFingerprint: Lazy<Any?> = lazy(IndexedLazyFactory(10))
    val unlockWithYourFingerprint: Lazy<Any?> = lazy(IndexedLazyFactory(11))
    val enterYourUsername: Lazy<Any?> = lazy(IndexedLazyFactory(12))
    val loginHint: Lazy<Any?> = lazy(IndexedLazyFactory(13))
    val enterYourPassword: Lazy<Any?> = lazy(IndexedLazyFactory(14))
    val forgot: Lazy<Any?> = lazy(IndexedLazyFactory(15))
    val notName: Lazy<Any?> = lazy(IndexedLazyFactory(16))
    val findNearbyAgents: Lazy<Any?> = lazy(IndexedLazyFactory(17))
    val touchTheFingerprintSensor: Lazy<Any?> = lazy(IndexedLazyFactory(18))
    val fingerprintSetupError: Lazy<Any?> = lazy(IndexedLazyFactory(19))
    val smartcashLicense: Lazy<Any?> = lazy(IndexedLazyFactory(20))
    val validateBvnNinMessage: Lazy<Any?> = lazy(IndexedLazyFactory(21))
    val verifyNow: Lazy<Any?> = lazy(IndexedLazyFactory(22))
    val setUpBiometricText: Lazy<Any?> = lazy(IndexedLazyFactory(23))
    val fingerprintText: ObservableValue<Any?> = ObservableValue(0)
    val errorVisible: ObservableValue<Any?> = ObservableValue(false)
    val fingerprintErrorVisible: ObservableBoolean = ObservableBoolean(false)
    val blockedVisible: ObservableValue<Any?> = ObservableValue(false)
    val progressVisible: ObservableBoolean = ObservableBoolean(false)
    val greeting: ObservableValue<Any?> = ObservableValue("")
    val nameSuffix: ObservableValue<Any?> = ObservableValue("")
    val maskedMsisdn: ObservableValue<Any?> = ObservableValue("")
    val pinInput: ObservableValue<Any?> = ObservableValue("")
    val findAgentVisible: ObservableValue<Any?> = ObservableValue(false)
    val forgotVisible: ObservableValue<Any?> = ObservableValue(false)
    val biometricSetupVisible: ObservableValue<Any?> = ObservableValue(false)
    val kycBannerVisible: ObservableValue<Any?> = ObservableValue(false)
    val pinState: ObservableValue<Any?> = ObservableValue(0)
    val navigationEvent = SingleLiveEvent<Any?>()
    /**
     * This is the same object as navigationEvent, not a copy, so observers of either see the same
     * values.
     */
    val navigation = navigationEvent
    val errorEvent = SingleLiveEvent<Any?>()
    val fingerprintEvent = SingleLiveEvent<Any?>()
    val forgotPinEvent = SingleLiveEvent<Any?>()
    val findAgentEvent = SingleLiveEvent<Any?>()
    val loginRequest = SingleLiveEvent<ResultState<VerifyOTPResponse>>()
    /**
     * Derived from loginRequest, so every ResultState that loginWithPin's sign-in calls post there
     * passes through this mapping. As with any LiveData map, it only updates while it has an
     * active observer.
     */
    val loginState = loginRequest.map(ViewModelFunctionAdapter(this, 23))
    val kycEvent = SingleLiveEvent<Any?>()
    val biometricSetupEvent = SingleLiveEvent<Any?>()
    val selectedWalletType: ObservableValue<Any?> = ObservableValue(0)

    /** Sign-in outcome: the PIN error text, the Dow Jones call-to-actions, and the follow-ups. */
    val pinError: ObservableValue<Any?> = ObservableValue("")
    /** The four PIN dots: each is set while that many digits have been entered. */
    val firstDigitFilled = ObservableBoolean(false)
    val secondDigitFilled = ObservableBoolean(false)
    val thirdDigitFilled = ObservableBoolean(false)
    val fourthDigitFilled = ObservableBoolean(false)
    /** Whether the PIN field holds any text. */
    val inputFilled = ObservableBoolean(false)
    /** Cleared once a full PIN has been entered and sent. */
    var awaitingPin = true
    val dowJonesCtas = androidx.lifecycle.MutableLiveData<Any?>()
    val showNinBvnValidation: ObservableValue<Any?> = ObservableValue(false)
    val userBarredEvent = SingleLiveEvent<Any?>()
    /**
     * Assigned in init rather than here because its source, sessionTokenRequest, is a local of
     * that block.
     */
    val sessionTokenState: LiveData<*>

    init {
        val sessionTokenRequest = SingleLiveEvent<Any?>()
        sessionTokenState = sessionTokenRequest.map(ViewModelFunctionAdapter(this, 22))
        // The watchers are bound after every field above is initialised. Property initialisers and
        // init run top to bottom, so an init placed above a bound field would hand bind an
        // uninitialised null.
        ObservableBinder.bind(pinInput, LockScreenObserver(this, 0))
        ObservableBinder.bind(pinState, LockScreenObserver(this, 1))
        // showErrorMessage writes errorMessage; the lock screen shows errors through errorEvent
        // (its snackbar), so each message is passed on and the field cleared for the next one.
        ObservableBinder.bind(errorMessage) { field ->
            val message = field.get()
            if (message != null) {
                errorEvent.setValue(message)
                field.set(null)
            }
        }
        // The session token is requested up front only when the feature flag is on
        if (PrefUtils.getDefaultBoolean("isSessionTokenEnabled", false)) {
            val baseUrl = AppUtils.getBaseUrl(R.string.url_auth)
            val authApi = LiveDataUtils.createApi(
                sessionTokenRequest,
                ResultState.Loading(GenerateSessionTokenModel()),
                AuthApi::class.java,
                "create(...)"
            ) as AuthApi
            // The !! throws if getBaseUrl returns null, and it does so before any request is
            // queued. Both createApi and enqueue receive sessionTokenRequest, the source that
            // sessionTokenState maps, so the token answer becomes visible there.
            LiveDataUtils.enqueue(sessionTokenRequest, authApi.generateSessionToken(baseUrl!!))
        }
    }

    /**
     * Fills the greeting line, the fingerprint prompt and the masked number from the values passed
     * in, and hides any earlier fingerprint error.
     */
    fun updateGreeting(
        firstName: String,
        msisdn: String,
        walletType: String,
        isFingerprintEnabled: Boolean,
    ) {
        // An empty firstName leaves no suffix. Otherwise the name follows a comma, so "Sam" gives
        // ", Sam".
        if (firstName.length == 0) {
            nameSuffix.set("")
        } else {
            nameSuffix.set(", $firstName")
        }
        val calendar: Calendar = Calendar.getInstance()
        val hourOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
        // Hours 1–11 take the morning label, 12–16 the afternoon label, and 17–23 plus hour 0 fall
        // to evening, so at 00:30 the evening greeting shows. Each branch copies the label's
        // current value, so a later change to that label does not change greeting.
        if (hourOfDay in 1..11) {
            greeting.set((goodMorningName.value as ObservableValue<*>).value)
        } else if (hourOfDay in 12..16) {
            greeting.set((goodAfternoonName.value as ObservableValue<*>).value)
        } else {
            greeting.set((goodEveningName.value as ObservableValue<*>).value)
        }
        // An enabled fingerprint shows the unlock prompt and otherwise the enable prompt. As with
        // the greeting, the text is copied once.
        fingerprintText.set(
            (if (isFingerprintEnabled) unlockWithYourFingerprint.value as ObservableValue<*>
            else enableFingerprint.value as ObservableValue<*>).value
        )
        // Only the first two and the last two digits stay readable
        val temp = StringBuilder("")
        // Indices 2 through length−3 become X, so "0803123456" (10 characters) gives "08XXXXXX56".
        // "12345" gives "12X45", and a number of four characters or fewer passes unchanged.
        for ((i, char) in msisdn.withIndex()) {
            if (i >= 2 && i <= msisdn.length - 3) {
                temp.append("X")
            } else {
                temp.append(char)
            }
        }
        maskedMsisdn.set(temp.toString())
        selectedWalletType.set(walletType)
        fingerprintErrorVisible.set(false)
    }

    /**
     * Builds one JSON object: x-consumer-txn-id at the top level, login holding msisdn and pin,
     * and userCreation holding the remaining device headers plus devicekey and isRootedDevice. The
     * number comes from the lock-screen prefs, and the result is posted to loginRequest.
     */
    fun loginWithPin(pin: String) {
        setLoading(true)
        postRefresh()
        val headers = JsonObject()
        val userCreation = JsonObject()
        val loginBody = JsonObject()
        // The cast throws ClassCastException unless getDeviceInfo returns a HashMap. Each value
        // must be a String or null, because the loop casts every value that way.
        val deviceHeaders = DeviceUtils.getDeviceInfo() as HashMap<String, Any?>
        // The transaction id goes to the top level, the other device headers to userCreation
        for (key in deviceHeaders.keys) {
            if (key.equals("x-consumer-txn-id")) {
                headers.addProperty(key, deviceHeaders.get(key) as String?)
                continue
            }
            userCreation.addProperty(key, deviceHeaders.get(key) as String?)
        }
        // These are added after the loop, so they replace any device header of the same name in
        // userCreation.
        userCreation.addProperty("devicekey", DeviceUtils.getDeviceId())
        userCreation.addProperty("isRootedDevice", DeviceUtils.isDeviceRooted())
        val username: String = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
        loginBody.addProperty("msisdn", username)
        loginBody.addProperty("pin", pin)
        headers.add("login", loginBody)
        headers.add("userCreation", userCreation)
        // Both calls post their ResultState to loginRequest, which loginState maps.
        if (isBiometricLogin) {
            AuthRepository.signInWithToken(loginRequest, headers)
        } else {
            AuthRepository.signInWithMsisdn(loginRequest, headers)
        }
    }

    // Values the lock-screen binding reads through getter calls. Texts come from the lazily built
    // labels above. The PIN field (confirmPinEdit) is pinInput; the password field of the
    // username/password sign-in is passwordValue.
    val isFingerprintEnabledValue: ObservableValue<Any?> = ObservableValue(false)
    val isRequestInProgressValue: ObservableValue<Any?> = ObservableValue(false)
    val isFingerprintAvailableValue: ObservableValue<Any?> = ObservableValue(false)
    val isPinRequiredValue: ObservableValue<Any?> = ObservableValue(false)
    val accountLockedValue: ObservableValue<Any?> = ObservableValue(false)
    val isSessionActiveValue: ObservableValue<Any?> = ObservableValue(false)
    val passwordValue: ObservableValue<Any?> = ObservableValue("")
    // Click events of the lock screen, fired with setValue(null).
    val fingerprintResult = SingleLiveEvent<Any?>()
    val otpResult = SingleLiveEvent<Any?>()
    val loginResult = SingleLiveEvent<Any?>()
    val pinResult = SingleLiveEvent<Any?>()
    val sessionResult = SingleLiveEvent<Any?>()

    /**
     * Each label getter forces its lazy on the first call and casts it. The state getters return
     * the observable itself, so the binding sees every later set on it.
     */
    fun getNotNameText(): ObservableValue<*> = notName.value as ObservableValue<*>
    fun getEnterUsername(): ObservableValue<*> = enterYourUsername.value as ObservableValue<*>
    fun getFingerprintHint(): ObservableValue<*> = unlockWithYourFingerprint.value as ObservableValue<*>
    fun getForgotText(): ObservableValue<*> = forgot.value as ObservableValue<*>
    fun getEnterPassword(): ObservableValue<*> = enterYourPassword.value as ObservableValue<*>
    fun getEnterPasswordHint(): ObservableValue<*> = loginHint.value as ObservableValue<*>
    fun getWelcomeName(): ObservableValue<Any?> = nameSuffix
    fun getGreetingText(): ObservableValue<Any?> = greeting
    fun getRemainingSeconds(): ObservableValue<Any?> = passwordValue
    fun getIsFingerprintEnabled(): ObservableValue<Any?> = isFingerprintEnabledValue
    fun getIsRequestInProgress(): ObservableValue<Any?> = isRequestInProgressValue
    fun getIsFingerprintAvailable(): ObservableValue<Any?> = isFingerprintAvailableValue
    fun getIsPinRequired(): ObservableValue<Any?> = isPinRequiredValue
    fun getAccountLocked(): ObservableValue<Any?> = accountLockedValue
    fun getIsSessionActive(): ObservableValue<Any?> = isSessionActiveValue
    fun getFailedAttempts(): ObservableValue<Any?> = pinInput

    /**
     * Returns each label's string key paired with the observable that shows it, and builds every
     * lazy label in the process. Two entries come from the inherited tryAgainText and
     * blockAccountText.
     */
    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "good_morning_name" to goodMorningName.value as ObservableValue<*>,
            "good_afternoon_name" to goodAfternoonName.value as ObservableValue<*>,
            "good_evening_name" to goodEveningName.value as ObservableValue<*>,
            "enable_fingerprint" to enableFingerprint.value as ObservableValue<*>,
            "unlock_with_your_fingerprint" to unlockWithYourFingerprint.value as ObservableValue<*>,
            "enter_your_username" to enterYourUsername.value as ObservableValue<*>,
            "enter_your_password" to enterYourPassword.value as ObservableValue<*>,
            "forgot" to forgot.value as ObservableValue<*>,
            "something_went_wrong_please_try" to tryAgainText(),
            "not_name" to notName.value as ObservableValue<*>,
            "find_nearby_agents" to findNearbyAgents.value as ObservableValue<*>,
            "fingerprint_setup_error" to fingerprintSetupError.value as ObservableValue<*>,
            "touch_the_fingerprint_sensor" to touchTheFingerprintSensor.value as ObservableValue<*>,
            "app_pin_block_account" to blockAccountText(),
            "smartcash_license" to smartcashLicense.value as ObservableValue<*>,
            "validate_bvn_nin_msg" to validateBvnNinMessage.value as ObservableValue<*>,
            "verify_now" to verifyNow.value as ObservableValue<*>,
            "set_up_biometric_text" to setUpBiometricText.value as ObservableValue<*>
        )
    }
}
