/*
 * Drives the new-PIN screen: it checks that the new PIN and its confirmation match, and
 * submitForFlow sends the PIN to the endpoint the flow type picks. Each request first posts a
 * Loading state into a MutableLiveData trigger, then LiveDataUtils.enqueue queues the Retrofit
 * call into that same trigger, and observers read the mapped result LiveData. SET, CHANGE and both
 * forgot flows share pinChangeEvent, UNLOCK_ACCOUNT_JOURNEY uses setPinAndUnbarTrigger, and
 * requestSqaToken uses sqaTokenTrigger. The PIN lives in the inherited pin value and its
 * confirmation in confirmPinInput.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.network.pin.PinApi
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.CongratsPageFieldsModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.SetPinAndUnbarResponse
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.gson.JsonObject
import app.network5.RetrofitProvider
import app.guess.PinSetupBaseViewModel
import app.guess.FeedbackViewModel
import app.payment2.ResultStateDispatcher
import app.di2.LiveDataUtils
import java.util.UUID

/**
 * New PIN Fragment ViewModel
 * Handles new PIN validation, confirmation, and PIN setting API call
 */
class NewPinFragmentViewModel(
    database: AppDatabase
) : PinSetupBaseViewModel() {

    //Event
    val pinEvent = SingleLiveEvent<String>()
    /**
     * Same object as pinEvent, not a copy.
     */
    val pinEventView = pinEvent
    val continueEnabled = ObservableValue(true)
    val personalDataUsageText = lazy { ObservableValue("")}
    /**
     * Reading .value forces each Lazy, so this creates every text. helpfulTipsText is a plain
     * value and goes in unwrapped. The map holds the observables themselves, so later text changes
     * show through it.
     */
    override fun emptyMap(): Map<String, Any> = mapOf(
        // Screen Heading
        "change_pin"        to this.changePinText.value,
        "change_pin_info"   to this.changePinInfoText.value,

        // Field labels
        "enter_new_pin"     to this.enterNewPinText.value,
        "confirm_new_pin"   to this.confirmNewPinText.value,
        "show"              to this.showText(),
        "hide"              to this.hideText(),

        // Tips
        "helpful_tips"      to this.helpfulTipsText,
        "tip_1"             to this.tip1Text.value,
        "tip_2"             to this.tip2Text.value,
        "tip_3"             to this.tip3Text.value,
        "tip_4"             to this.tip4Text.value,

        // Reset PIN
        "reset_pin"         to this.resetPinText.value,
        "reset_pin_info"    to this.resetPinInfoText.value,

        // Set PIN (SET flow)
        "onboarding_set_pin_title" to this.onboardingSetPinTitleText.value,
        "onboarding_set_pin_info"  to this.onboardingSetPinInfoText.value,

        // Error
        "invalid_pin"                to this.invalidPinText.value,
        "new_confirm_pin_mismatch"   to this.pinMismatchText(),

        // Buttons
        "continue_text"     to this.continueText(),

        "enter_pin"         to this.enterPinText(),

        "reenter_pin" to this.reenterPinText.value,

        "set_four_digit_pin" to this.setFourDigitPinText.value,
        "reset_four_digit_pin" to this.resetFourDigitPinText.value,
        "message_to_personal_data_usage_access" to this.personalDataUsageText.value
    )

    /**
     * The inherited resetState runs before isResetFlow is stored, so the new flag survives the
     * reset. Loading is posted before the call is queued, and the token result lands in the same
     * sqaTokenTrigger, which is read through sqaTokenResult. If getString returns null, url!!
     * throws after Loading was posted and before any request.
     */
    fun requestSqaToken(isResetFlow: Boolean){
        resetState()
        this.isResetFlow = isResetFlow
        val url = AppUtils.getString(2132019581)
        sqaTokenTrigger.postValue(ResultState.Loading(PINGenericData()))
        val api = RetrofitProvider.createRetrofit().create(PinApi::class.java)
        LiveDataUtils.enqueue(sqaTokenTrigger, api.fetchSqaToken(url!!))
    }

    val enterNewPinText = lazy  {  ObservableValue("") }

    val reenterPinText = lazy {
        ObservableValue("")
    }
    /**
     * Only requestSqaToken sets this here, so it stays false until that is called.
     */
    var isResetFlow = false


    //Text
    val resetPinText = lazy {  ObservableValue("") }
    val resetPinInfoText = lazy { ObservableValue("") }

    val onboardingSetPinInfoText = lazy { ObservableValue("") }
    val onboardingSetPinTitleText = lazy { ObservableValue("") }
    val setFourDigitPinText = lazy { ObservableValue("") }
    val resetFourDigitPinText = lazy { ObservableValue("") }



    val pinHintText = lazy {  ObservableValue("") }

    /** Screen texts of the SET and UNLOCK_ACCOUNT_JOURNEY flows, copied into the header fields by NewPinFragment. */
    val setPinNewPinText = lazy { ObservableValue("") }
    val setPinConfirmPinText = lazy { ObservableValue("") }
    val setPinSecondaryText = lazy { ObservableValue("") }
    val setPinOtpText = lazy { ObservableValue("") }
    val unblockPinNewPinText = lazy { ObservableValue("") }
    val unblockPinSecondaryText = lazy { ObservableValue("") }
    val unblockPinOtpText = lazy { ObservableValue("") }
    /**
     * Delegated with by, so this property is the ObservableValue itself rather than a Lazy wrapper
     * like the texts above. secondaryHint() hands it out.
     */
    private val secondaryHintText by lazy { ObservableValue("") }

    /** The info text shared by the ONBOARDING and FORGOT_PIN_JOURNEY flows. */
    fun secondaryHint(): ObservableValue<String> = secondaryHintText

    /** Set to true by NewPinFragment when the screen opens. */
    val termsAccepted = ObservableValue(false)

    /** Action label of the snackbar that offers to request the SQA token again. */
    val snackbarActionText = ObservableValue<Any>(com.zalmevex.africa.selfcare.R.string.retry)

    val changePinText = lazy { ObservableValue("") }
    val changePinInfoText = lazy { ObservableValue("") }
    val confirmNewPinText = lazy { ObservableValue("") }
    /**
     * Not lazy, unlike its neighbours, which is why emptyMap passes it without .value.
     */
    val helpfulTipsText = ObservableValue("")
    val tip1Text = lazy { ObservableValue("") }
    val tip2Text = lazy { ObservableValue("") }
    val tip3Text = lazy { ObservableValue("") }
    val tip4Text = lazy { ObservableValue("") }
    val invalidPinText = lazy { ObservableValue("") }

    /**
     * The PIN error to show, such as the mismatch text: it goes to pinError, which the screen shows
     * under the PIN and which keeps the submit button off (updateSubmitEnabled) until the PINs change.
     */
    private val pinErrorEvent = object {
        // Stores the message in the inherited pinError instead of firing a one-shot event, so it
        // stays until something sets pinError again.
        fun post(message: Any?) = pinError.set(message)
    }

    var currentPinValue = ""
    /**
     * Carries the UNLOCK_ACCOUNT_JOURNEY request's Loading state and answer. setPinAndUnbarResult
     * is this stream mapped through FeedbackViewModel.
     */
    val setPinAndUnbarTrigger = MutableLiveData<ResultState<SetPinAndUnbarResponse>>()
    val setPinAndUnbarResult = setPinAndUnbarTrigger.map(FeedbackViewModel(this, 1))

    /**
     * The old PIN. Only the CHANGE branch of submitForFlow sends it.
     */
    val currentPinInput = ObservableValue("")
    /**
     * The FORGOT and FORGOT_PIN_JOURNEY branches send this as sqaToken exactly as held, so fill it
     * before those submits.
     */
    val sqaTokenValue = ObservableValue("")
    val headerText = ObservableValue("")
    val subHeaderText = ObservableValue("")
    val infoText = ObservableValue("")
    val actionText = ObservableValue("")
    val showProgress = ObservableValue(false)

    val dataUsageEvent = SingleLiveEvent<Unit>()
    val pinStatusTrigger = SingleLiveEvent<Unit>()
    val pinStatusResult = pinStatusTrigger.map { it }
    /**
     * Set by handleExistingPin when a PIN already exists.
     */
    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()


    /**
     * Shared by the SET, CHANGE, FORGOT and FORGOT_PIN_JOURNEY branches. An observer of
     * pinChangeEventResult can tell them apart only by the flow it is running.
     */
    val pinChangeEvent = MutableLiveData<ResultState<PINGenericData>>()
    val pinChangeEventResult = pinChangeEvent.map(ResultStateDispatcher(this, 29))

    /** Security Question Token **/
    val sqaTokenEvent = SingleLiveEvent<Unit?>()
    val sqaTokenEventView = sqaTokenEvent
    /**
     * Fed by requestSqaToken: first Loading, then the token call's result.
     */
    val sqaTokenTrigger = MutableLiveData<ResultState<PINGenericData>>()
    val sqaTokenResult = sqaTokenTrigger.map(FeedbackViewModel(this, 2))


    /**
     * submitForFlow does not read this field; it takes its flow as a parameter, which the caller
     * must pass in.
     */
    var flowType: SecurityManagementFlowType? = null
    var congratsPageFieldsModel: CongratsPageFieldsModel? = null
    /**
     * The check runs only once the confirmation has exactly four characters, and it compares
     * case-sensitively. It never clears pinError on a match. For example, pin "1234" with confirm
     * "1243" posts the mismatch text, while confirm "124" posts nothing. A null pin with a
     * four-character confirm also posts it, because String?.equals is false for null against
     * non-null.
     */
    override fun onSubmitClicked() {

        // The as String? cast throws ClassCastException if pin holds anything other than a String
        // or null.
        val newPin = pin.value as String?
        val confirmPin = confirmPinInput.value as String?

        if(confirmPin != null && confirmPin.length == 4 && !newPin.equals(confirmPin, ignoreCase = false))
        {
            pinErrorEvent.post(pinMismatchText().value)
        }
    }


    /**
     * postRefresh runs before any flow-specific work. Only SET, CHANGE, FORGOT, FORGOT_PIN_JOURNEY and
     * UNLOCK_ACCOUNT_JOURNEY send a request. CHANGE_QUES, FORGOT_PASS and null fall through
     * with no request.
     */
    fun submitForFlow(type: SecurityManagementFlowType?) {
        postRefresh()

        // A null type lands in else, as does any flow not listed.
        when (type) {
            // A new wallet's first PIN: the answer comes through pinChangeEvent, whose result
            // (ResultStateDispatcher) keeps a "-100" status of this flow as a PIN already set.
            SecurityManagementFlowType.SET -> {
                // The server gets this value as both newPin and confirmPin, and confirmPinInput is
                // never sent. A mismatch is therefore caught only by the local checks.
                val newPin = pin.value as String?
                pinChangeEvent.postValue(ResultState.Loading(PINGenericData()))
                val params = JsonObject()
                params.addProperty("msisdn", AppUtils.getRegisteredNumber())
                params.addProperty("newPin", newPin)
                params.addProperty("confirmPin", newPin)
                val api = RetrofitProvider.createRetrofit().create(PinApi::class.java)
                // The URL comes from the set_pin_url resource, and the answer lands in
                // pinChangeEvent after the Loading posted above.
                LiveDataUtils.enqueue(pinChangeEvent, api.generatePin(AppUtils.getString(com.zalmevex.africa.selfcare.R.string.set_pin_url), params))
            }

            SecurityManagementFlowType.CHANGE -> {
                val oldPin = currentPinInput.value
                val newPin = pin.value as String?
                val url = AppUtils.getString(2132019478)
                val data = PINGenericData()
                pinChangeEvent.postValue(ResultState.Loading(data))
                val screenSize = DeviceUtils.screenSize
                val params = JsonObject()
                // Device info is added here and again at the end. The later loop overwrites any
                // fixed field below that shares a key with it.
                val deviceParams = DeviceUtils.getDeviceInfo()
                for (key in deviceParams.keys) {
                    params.addProperty(key, deviceParams[key])
                }
                if (newPin != null) {
                    params.addProperty("pin", newPin)
                }
                params.addProperty("ver", "1.0")
                params.addProperty("feSessionId", AppUtils.getSessionId())
                params.addProperty("channel", "ANDROID")
                params.addProperty("appVersion", 54)
                params.addProperty("deviceId", PrefUtils.getString("wallet_device_id", ""))
                params.addProperty("customerId", "")
                // Replaces the pin written above, because addProperty overwrites an existing key.
                // The request's final pin is the old PIN from currentPinInput.
                params.addProperty("pin", oldPin)
                // With a null newPin, Gson writes a JSON null here, even though the guarded pin
                // write above was skipped.
                params.addProperty("newPin", newPin)
                params.addProperty("confirmPin", newPin)
                params.addProperty("cat", "CUST")
                params.addProperty("signature", "")
                val extraParams = DeviceUtils.getDeviceInfo()
                for (key in extraParams.keys) {
                    params.addProperty(key, extraParams[key])
                }
                val api = RetrofitProvider.createRetrofit().create(PinApi::class.java)
                // url!! throws if the resource lookup returned null, after Loading has already
                // been posted.
                LiveDataUtils.enqueue(pinChangeEvent, api.changePin(url!!, params))
            }

            // Both forgot flows send one identical reset request.
            SecurityManagementFlowType.FORGOT, SecurityManagementFlowType.FORGOT_PIN_JOURNEY -> {
                val newPin = pin.value as String?
                val sqaToken = sqaTokenValue.value
                val url = AppUtils.getString(2132019479)
                val data = PINGenericData()
                pinChangeEvent.postValue(ResultState.Loading(data))
                val params = JsonObject()
                val deviceParams = DeviceUtils.getDeviceInfo()
                for (key in deviceParams.keys) {
                    params.addProperty(key, deviceParams[key])
                }
                params.addProperty("msisdn", AppUtils.getRegisteredNumber())
                params.addProperty("newPin", newPin)
                params.addProperty("confirmPin", newPin)
                params.addProperty("sqaToken", sqaToken)
                val api = RetrofitProvider.createRetrofit().create(PinApi::class.java)
                LiveDataUtils.enqueue(pinChangeEvent, api.resetPin(url!!, params))
            }

            // The answer goes to setPinAndUnbarTrigger, not pinChangeEvent, so observers of
            // pinChangeEventResult never see this flow.
            SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY -> {
                val newPin = pin.value as String?
                val url = AppUtils.getString(2132019612)
                val response = SetPinAndUnbarResponse()
                setPinAndUnbarTrigger.postValue(ResultState.Loading(response))
                val params = JsonObject()
                params.addProperty("msisdn", AppUtils.getRegisteredNumber())
                params.addProperty("newPin", newPin)
                params.addProperty("confirmPin", newPin)
                params.addProperty("unbar", true)
                params.addProperty("reason", "test")
                // A new UUID on every call, so each resubmit carries a different transaction id.
                params.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                val api = RetrofitProvider.createRetrofit().create(PinApi::class.java)
                LiveDataUtils.enqueue(setPinAndUnbarTrigger, api.setPinAndUnbar(url!!, params))
            }

            else -> {
            }


        }

    }


    /**
     * The SET flow was answered with status "-100": a PIN is already set for the account. The
     * entered values are kept, and with [exists] the screen moves on as after a PIN was set.
     */
    fun handleExistingPin(exists: Boolean) {
        // With false nothing happens, and in neither case are pin or confirmPinInput cleared.
        if (exists) successEvent.setValue(Unit)
    }

    /**
     * Mirrors onSubmitClicked but keys on the new PIN. Once pin has four characters, any
     * confirmation that differs, including null, posts the mismatch text. For example, pin "1234"
     * with a null confirmation posts it, while pin "12" posts nothing.
     */
    override fun onBackClicked() {

        val confirmPin = confirmPinInput.value as String?
        val newPin = pin.value as String?



        if(newPin != null && newPin.length == 4 && !newPin.equals(confirmPin, ignoreCase = false))
            {
                pinErrorEvent.post(pinMismatchText().value)
            }

    }

}
