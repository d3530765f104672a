/*
 * Drives the mobile-number step of onboarding. requestOtp sends the number typed into msisdnInput
 * to get an OTP, and the answer posted to mobileNumberEvent surfaces through mobileNumberState.
 * Labels are lazy observables. emptyMap pairs each one with its string key, some through getters
 * that return the same observables. A watcher bound in init reacts to every change of msisdnInput.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import app.auth.flow.IndexedLazyFactory
import app.auth.flow.StringResourceFactory
import app.auth.login.AuthRepository
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableValue
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class MobileVerificationViewModel(
    database: AppDatabase?
) : HomeViewModel() {

    /**
     * The 10 here and the 11 below differ by the one leading zero that requestOtp strips, so
     * "08031234567" (11 characters) is sent as "8031234567" (10 characters).
     */
    var msisdnLength = 10

    val msisdnLengthWithZero = 11

    /** Cleared on every change of the typed number. */
    val attemptCounter: ObservableValue<Any?> = ObservableValue(0)

    val msisdnMaxLength: ObservableValue<Any?> = ObservableValue(Integer.valueOf(10))

    // Field validation state
    val msisdnInput: ObservableValue<Any?> = ObservableValue()

    val isMsisdnValid: ObservableValue<Any?> = ObservableValue(false)

    val existingUserWelcome: Lazy<Any?> = lazy(IndexedLazyFactory(29))
    val termsAgreementText: Lazy<Any?> = lazy(StringResourceFactory(0))
    val termsLinkText: Lazy<Any?> = lazy(StringResourceFactory(1))
    val privacyLinkText: Lazy<Any?> = lazy(StringResourceFactory(2))
    val poweredByText: Lazy<Any?> = lazy(StringResourceFactory(3))
    val smartcashLicenseText: Lazy<Any?> = lazy(StringResourceFactory(4))

    // Labels filled by initialiseStaticDataListener from the string of the same key.
    val msisdnHint: ObservableValue<Any?> by lazy { ObservableValue<Any?>("") }
    /**
     * Unlike its neighbours this is a plain Lazy, so readers go through .value and cast, as
     * emptyMap does.
     */
    val pleaseEnterMobileNumber: Lazy<Any?> = lazy { ObservableValue<Any?>("") }
    val verifyButtonText: ObservableValue<Any?> by lazy { ObservableValue<Any?>("") }
    val wentWrongText: ObservableValue<Any?> by lazy { ObservableValue<Any?>("") }

    /**
     * Returns the same observable as msisdnHint, so emptyMap and the binding share one instance.
     */
    fun getEnterMobileNumber(): ObservableValue<Any?> = msisdnHint

    fun getFieldValue(): ObservableValue<Any?> = verifyButtonText

    fun getSomethingWentWrongText(): ObservableValue<Any?> = wentWrongText

    val mobileNumberEvent = SingleLiveEvent<ResultState<SendCommonOTPResponse>>()

    /**
     * Derived from mobileNumberEvent, which both sendOtp calls in requestOtp write to.
     */
    val mobileNumberState = mobileNumberEvent.map(ViewModelFunctionAdapter(this, 26))

    val errorEvent = SingleLiveEvent<Any?>()

    val navigationEvent = SingleLiveEvent<Any?>()

    val otpRequestEvent = SingleLiveEvent<Any?>()

    init {
        ObservableBinder.bind(msisdnInput, SwitchedCallback(this, 9))
    }

    /**
     * Logs the event, marks the number as not valid and asks for an OTP, with the answer going to
     * mobileNumberEvent. msisdnInput must already hold a non-null String, because both branches
     * read it with !! and would throw NullPointerException otherwise.
     */
    fun requestOtp() {
        AnalyticsUtils.logEvent("onboarding_msisdn_entered")
        isMsisdnValid.set(false)
        postRefresh()
        // msisdnInput holds the typed number as a String (the field's inverse binding writes it).
        val msisdn = msisdnInput.value as String?
        // A leading zero is dropped before the number is sent
        if (BooleanUtils.isTrue(msisdn?.startsWith("0"))) {
            // removePrefix drops only one zero. "0803…" becomes "803…", while "00803…" becomes
            // "0803…".
            AuthRepository.sendOtp(mobileNumberEvent, (msisdnInput.value!! as String).removePrefix("0"))
        } else {
            AuthRepository.sendOtp(mobileNumberEvent, msisdnInput.value!! as String)
        }
    }

    /**
     * Reading this map builds every lazy label in it. The getters supply the hint, continue and
     * error observables that the binding also uses.
     */
    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "enter_mobile_number" to getEnterMobileNumber(),
            "please_enter_mobile_number" to pleaseEnterMobileNumber.value as ObservableValue<*>,
            "continue_text" to getFieldValue(),
            "existing_user_welcome" to existingUserWelcome.value as ObservableValue<*>,
            "enter_mobile_number" to getEnterMobileNumber(),
            "by_clicking_continue_i_agree_to" to termsAgreementText.value as ObservableValue<*>,
            "terms_conditions" to termsLinkText.value as ObservableValue<*>,
            "privacy_policy" to privacyLinkText.value as ObservableValue<*>,
            "something_went_wrong_please_try" to getSomethingWentWrongText(),
            "powered_by_airtel" to poweredByText.value as ObservableValue<*>,
            "smartcash_license" to smartcashLicenseText.value as ObservableValue<*>,
        )
    }
}
