/*
 * Backs a screen that takes an email or phone for an OTP flow and submits an email update. Input
 * lands in emailLiveData, which gets a change callback at construction, and getEmailOrPhone strips
 * one leading zero from it. submitEmail builds a JSON body from device info plus msisdn, token,
 * trimmed email and customer id, then sends it through ProfileApi. updateStateLiveData starts with
 * a Loading state, and updateLiveData is mapped from it. Labels are lazy observables that emptyMap
 * exposes to the base by key, and phone length limits come from the country config.
 */
package com.zalmevex.africa.selfcare.presentation.profile.viewmodel

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.guess.FeedbackViewModel
import app.network.profile.ProfileApi
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.UpdateEmailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import labels.ResourceLabelFactory
import app.labels.LabelInitializer
import com.google.gson.JsonObject

class EnterEmailOrPhoneForOTPFragmentViewModel(
    database: AppDatabase
) : HomeViewModel() {

    var flowType: EmailOrPhoneOTPFlowType? = null
    var emailOrPhoneInput: String? = null

    /**
     * A missing config or length yields 0, and a length that is not a number makes parseInt throw
     * while the view model is being constructed. A config length of "10" gives 10.
     */
    val maxPhoneLength = Integer.parseInt(readCountryPhoneConfig()?.phoneNumberLength ?: "0")

    /**
     * This is the same length plus one, so "10" gives 11. readCountryPhoneConfig is called again
     * here rather than reusing maxPhoneLength.
     */
    val maxPhoneNumberLengthWithPlus: Int =
        (1 +
        Integer.parseInt(
            readCountryPhoneConfig()?.phoneNumberLength ?: "0"
        ))
    var tokenValue = ""
    var customerIdValue = ""
    val visibilityLiveData = ObservableValue(1)
    val progressLiveData = ObservableValue(0)

    val addEmailIdLabel   by lazy(ResourceLabelFactory(27))
    val youCanAddEmailLabel by lazy(ResourceLabelFactory(29))
    val emailIdLabel        by lazy(LabelInitializer(0))
    val enterEmailHintLabel by lazy(LabelInitializer(1))
    val captureEmailLabel   by lazy(LabelInitializer(2))
    val changeEmailLabel    by lazy(LabelInitializer(3))
    val verifyEmailLabel    by lazy(LabelInitializer(4))
    val pleaseEnterEmailLabel:  ObservableValue<Any?> by lazy(LabelInitializer(5))
    val forgotMpinLabel     by lazy(LabelInitializer(6))
    val mobileNumberText    by lazy(LabelInitializer(7))
    val passResetLabel      by lazy(ResourceLabelFactory(28))
    val otpAttemptsLiveData = ObservableValue<Any?>(0)
    val resendCountLiveData = ObservableValue<Any?>(0)
    val timerLiveData       = ObservableValue<Any?>(0)
    val otpSentEvent        = SingleLiveEvent<Any?>()
    val otpErrorEvent       = SingleLiveEvent<SendCommonOTPResponse?>()
    val emailLiveData = ObservableValue("")
    val isEmailValidLiveData = ObservableValue(false)

    val resultStateLiveData = MutableLiveData<Any>()
    /**
     * androidx.lifecycle map runs its function only while resultLiveData has an active observer.
     */
    val resultLiveData = resultStateLiveData.map(FeedbackViewModel(this, 4))

    val updateStateLiveData = MutableLiveData<ResultState<UpdateEmailResponse>>()
    val updateLiveData = updateStateLiveData.map(FeedbackViewModel(this,5))

    init {
        // The callback is registered at construction, so it sees every change to emailLiveData
        // from the first input on.
        ObservableBinder.addCallback(emailLiveData, SwitchedCallback(this, 25))
    }

    /** Reads the country's phone input settings; only the returned model is used. */
    private fun readCountryPhoneConfig(): AppConfigCountryDataModel? {
        val config = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.let { Integer.parseInt(it) } ?: 0)
        config?.voutcherScratchRegex
        return config
    }

    /**
     * Only one leading zero is dropped: "0803" becomes "803" and "0080" becomes "080". Values that
     * do not start with 0 pass through unchanged.
     */
    fun getEmailOrPhone(): String? = if (BooleanUtils.isTrue((emailLiveData.value as String?)?.startsWith("0")))
        (emailLiveData.value as String?)?.drop(1)
    else emailLiveData.value as String?

    fun submitEmail(
        token: String?,
        customerId: String?
    ) {
        val params = JsonObject()
        val deviceUtils = DeviceUtils.getDeviceInfo()
        // Device fields go in first. The named fields added below replace any device key of the
        // same name, because JsonObject.addProperty overwrites existing members.
        for (key in deviceUtils.keys) {
            params.addProperty(key, deviceUtils[key])
        }
        params.addProperty("msisdn", AppUtils.getRegisteredNumber())
        params.addProperty("token", token)
        // The email is trimmed, so surrounding spaces are not sent, and a null email is stored as
        // JSON null.
        params.addProperty("emailId", (emailLiveData.value as String?)?.trim())
        params.addProperty("customerId", customerId)
        val serviceUrl = AppUtils.getBaseUrl(R.string.app_login_base_url)
        val api: ProfileApi = LiveDataUtils.startCall(
            updateStateLiveData,
            ResultState.Loading(UpdateEmailResponse()),
            ProfileApi::class.java,
            "create(...)"
        )
        // serviceUrl!! throws if no base URL is configured, and by then startCall has already run.
        LiveDataUtils.enqueueCall(updateStateLiveData, api.resendEmail(serviceUrl!!, params))
    }

    /**
     * The keys name the labels the base fills. continue_text reuses the base's continueText()
     * rather than a label of this class, and building this map creates each lazy label it names.
     */
    override fun emptyMap(): Map<String, ObservableValue<Any?>> {
        return mapOf(
            "add_email_id" to addEmailIdLabel,
            "you_can_add_your_email_id_below" to youCanAddEmailLabel,
            "email_id" to emailIdLabel,
            "continue_text" to continueText(),
            "forgot_mpin" to forgotMpinLabel,
            "pass_reset_using_phone_substr" to passResetLabel,
            "mobile_number" to mobileNumberText,
            "verify_email" to verifyEmailLabel,
            "please_enter_email_id" to pleaseEnterEmailLabel,
            "enter_email_id_below_string" to enterEmailHintLabel,
            "capture_email_id_string" to captureEmailLabel,
            "change_email_id" to changeEmailLabel
        )
    }

}
