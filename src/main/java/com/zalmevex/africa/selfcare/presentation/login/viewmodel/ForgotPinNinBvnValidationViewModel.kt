/*
 * Drives the forgot-PIN and unlock-account check by NIN or BVN. Construction starts a forgot-PIN
 * enquiry for the registered number into a private LiveData, which enquiryResult maps through
 * adapter case 19. States set on validationTrigger are mapped through case 20 into
 * validationResult. Lazily created texts feed both emptyMap and the role getters, and observable
 * fields and one-shot events carry the input, header texts and outcomes between this class and the
 * screen.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.AuthApi
import app.di2.LiveDataUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import app.transactionhistory2.LazyValueFactory
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.EnquiryForgotPinUser
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.NinBvnValidationResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import binding.ObservableValue
class ForgotPinNinBvnValidationViewModel(
    database: AppDatabase? = null
) : HomeViewModel() {

    var registeredNumber: String? = null
    /**
     * This val is assigned once in init, as Kotlin requires for a val declared without a value.
     */
    val enquiryResult: LiveData<*>
    val validationTrigger = MutableLiveData<ResultState<NinBvnValidationResponse>>()
    /**
     * Case 20 runs only while validationResult is observed, and it receives the latest
     * validationTrigger value.
     */
    val validationResult = validationTrigger.map(ViewModelFunctionAdapter(this, 20))
    val errorEvent = SingleLiveEvent<String?>()
    val successEvent = SingleLiveEvent<String?>()

    val ninLength = ObservableValue(0)
    val bvnLength = ObservableValue(0)
    val pinLength = ObservableValue(0)

    val forgotMpinText = lazy(LazyValueFactory(18))
    val setNinToUnlockText = lazy(LazyValueFactory(23))
    val setBvnToUnlockText = lazy(LazyValueFactory(24))
    val setNinTitleText = lazy(LazyValueFactory(25))
    val setBvnTitleText = lazy(LazyValueFactory(26))
    val enterNinForNewPinText = lazy(LazyValueFactory(27))
    val enterBvnHeaderText = lazy(LazyValueFactory(28))
    val enterNinDescriptionText = lazy(LazyValueFactory(29))
    val enterBvnDescriptionText = lazy(LazyValueFactory(19))

    val securityQuestionsNotSetText = lazy(LazyValueFactory(20))
    val cannotResetPinText = lazy(LazyValueFactory(21))
    val unlockAccountText = lazy(LazyValueFactory(22))

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        // There are twelve entries, one per lazy text, each created on first read and cast; a lazy
        // whose value is not an ObservableValue throws ClassCastException here.
        return mapOf(
            "enter_nin_for_new_pin" to (enterNinForNewPinText.value as ObservableValue<*>),
            "enter_bvn_header_string" to (enterBvnHeaderText.value as ObservableValue<*>),
            "enter_nin_description_header_string" to (enterNinDescriptionText.value as ObservableValue<*>),
            "enter_bvn_description_header_string" to (enterBvnDescriptionText.value as ObservableValue<*>),
            "set_nin_title" to (setNinTitleText.value as ObservableValue<*>),
            "set_bvn_title" to (setBvnTitleText.value as ObservableValue<*>),
            "security_questions_not_set" to (securityQuestionsNotSetText.value as ObservableValue<*>),
            "cannot_reset_pin" to (cannotResetPinText.value as ObservableValue<*>),
            "forgot_mpin" to (forgotMpinText.value as ObservableValue<*>),
            "set_nin_to_unlock" to (setNinToUnlockText.value as ObservableValue<*>),
            "set_bvn_to_unlock" to (setBvnToUnlockText.value as ObservableValue<*>),
            "unlock_account" to (unlockAccountText.value as ObservableValue<*>)
        )
    }

    /**
     * ninInput and bvnInput hold Ints starting at 0, while ninValue, bvnValue and pinValue hold
     * Strings starting empty.
     */
    val ninInput = ObservableValue(0)
    val nextEvent = SingleLiveEvent<Int?>()
    val bvnInput = ObservableValue(0)
    val ninCount = ObservableValue("")
    val isNinValid = ObservableValue(false)
    val showEvent = SingleLiveEvent<Int?>()
    val hideEvent = SingleLiveEvent<Int?>()
    val dismissEvent = SingleLiveEvent<Int?>()
    val attemptCount = ObservableValue(0)
    val ninValue = ObservableValue("")
    val bvnValue = ObservableValue("")
    val pinValue = ObservableValue("")

    /** Which journey opened the screen: forgot PIN, or "UNLOCK_ACCOUNT_JOURNEY". */
    var journeyType: String? = null

    // Texts shown on the screen, chosen from the enquiry result.
    val headerTitle = ObservableValue<String?>("")
    val headerSubtitle = ObservableValue<String?>("")
    val screenTitle = ObservableValue<String?>("")
    val inputLabel = ObservableValue<String?>("")
    val inputHint = ObservableValue<String?>("")
    val inputInfo = ObservableValue<String?>("")
    /** "NIN" or "BVN": the id the user is asked for. */
    val validationType = ObservableValue<String?>("")
    /** Shown when the user has neither a NIN nor a BVN. */
    val showNoIdView = ObservableValue(false)

    // The label sources, by role.
    @Suppress("UNCHECKED_CAST")
    private fun label(text: Lazy<*>) = text.value as ObservableValue<Any?>
    /**
     * label casts a lazy's value unchecked. Each getter below calls it on every read, but the lazy
     * builds its value only once, so each role always yields the same ObservableValue as the
     * matching emptyMap entry.
     */
    val defaultHeaderTitle get() = label(cannotResetPinText)
    val defaultHeaderSubtitle get() = label(securityQuestionsNotSetText)
    val forgotPinTitle get() = label(forgotMpinText)
    val unlockNinTitle get() = label(setNinTitleText)
    val unlockNinLabel get() = label(setNinToUnlockText)
    val unlockBvnLabel get() = label(setBvnToUnlockText)
    val ninLabel get() = label(enterNinForNewPinText)
    val bvnLabel get() = label(enterBvnHeaderText)
    val ninInfo get() = label(enterNinDescriptionText)
    val bvnInfo get() = label(enterBvnDescriptionText)
    /**
     * Unlike the other screen texts, the two hints start with no value rather than an empty
     * string.
     */
    val ninHint = ObservableValue<Any?>()
    val bvnHint = ObservableValue<Any?>()

    /** The enquiry result (EnquiryForgotPinUser) and the NIN/BVN validation result. */
    val enquiryUser = MutableLiveData<Any?>()
    val ninBvnValidation = MutableLiveData<Any?>()
    val highBalanceEvent = SingleLiveEvent<Any?>()
    val resetPinEvent = SingleLiveEvent<Any?>()
    val validationLimitReached = MutableLiveData<Boolean>()
    val validationError = ObservableValue<String?>()

    /**
     * This block runs after every property initializer above it, so all fields exist before the
     * enquiry starts.
     */
    init {
        val enquiryForgotPinUser = MutableLiveData<ResultState<EnquiryForgotPinUser>>()
        // enquiryForgotPinUser stays local, so enquiryResult is the only way to see the enquiry's
        // states; case 19 runs on them only while enquiryResult is observed.
        enquiryResult = enquiryForgotPinUser.map(ViewModelFunctionAdapter(this, 19))

        // Start the forgot-PIN enquiry for the registered number
        val msisdn: String = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
        // The number is read from the lock-screen preferences under the key shown; url!! below
        // throws if AppUtils.getString gives null, which fails construction.
        val url = AppUtils.getString(2132019497)
        // createApi receives the enquiry LiveData and a Loading state wrapping an empty
        // EnquiryForgotPinUser. Its result is cast to AuthApi, so any other type throws
        // ClassCastException.
        val api = LiveDataUtils.createApi(
            enquiryForgotPinUser,
            ResultState.Loading(EnquiryForgotPinUser()),
            AuthApi::class.java,
            "create(...)"
        ) as AuthApi
        // enqueue gets the same LiveData together with the getForgotPinUser call built from the
        // url and the number.
        LiveDataUtils.enqueue(enquiryForgotPinUser, api.getForgotPinUser(url!!, msisdn))
    }
}
