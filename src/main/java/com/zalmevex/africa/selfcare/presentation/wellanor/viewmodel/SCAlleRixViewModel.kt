/*
 * Backs the next-of-kin step of wallet onboarding. The kin's first name, last name and phone are
 * held as observables, and validateInputs checks them to set continueEnabled. When a create or
 * update starts, the values are copied into the inherited walletCreateRequest or
 * walletUpdateRequest, with the phone stripped of one leading 0. On the server's answer,
 * parseCreateResponse takes the create response out of a success result. toCreateRequest or
 * toUpdateRequest then stops on a dowJonesComplains flag, finishes on isCompleted, or shows the
 * server message. The label fields are published through emptyMap by text key.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import binding.ObservableValue
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import androidx.core.os.bundleOf
import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.wellanor.BaseWalletViewModel
import app.wellanor.AlleRixFieldValidator
import app.wellanor.OtherResourceIdProvider
import app.wellanor.ThirdResourceIdProvider
import app.session.LoginPreferences
import app.ui.state.ViewController
import java.util.regex.Pattern

class SCAlleRixViewModel(
    database: AppDatabase?
) : BaseWalletViewModel(), ViewController {

    /**
     * Each heading and label is built lazily from OtherResourceIdProvider with a fixed index;
     * emptyMap, quinary and quaternary hand these same instances to the view.
     */
    val nextOfAlleRixLabel by lazy(OtherResourceIdProvider(24))
    val establishingNextOfKinLabel by lazy(OtherResourceIdProvider(25))
    val pleaseEnterFollowingDetailsLabel by lazy(OtherResourceIdProvider(26))
    val surnameLabel by lazy(OtherResourceIdProvider(27))
    val profilePhoneLabel by lazy(OtherResourceIdProvider(28))
    val pleaseEnterValidXLabel by lazy(OtherResourceIdProvider(29))
    val xIsRequiredLabel by lazy(ThirdResourceIdProvider(0))
    /** "first_name": empty until the label map fills it by its key. */
    val firstNameText by lazy { ObservableValue<Any?>() }

    // The country config values are read here, only the phone number length is kept
    val maxPhoneLength: Int = run {
        val config = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt()
    }

    /**
     * One digit more than the configured length, matching the single leading 0 that
     * getNormalizedKinPhone removes; a length of "9" gives 10, and a missing config gives 1.
     */
    val maxPhoneLengthWithPrefix: Int = run {
        val config = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt() + 1
    }

    /**
     * The configured length wrapped in an observable, 0 when there is no country config; a
     * non-numeric phoneNumberLength makes toInt throw NumberFormatException while the view model
     * is being built.
     */
    val phoneLengthLimit = run {
        val config = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        ObservableValue((config?.phoneNumberLength ?: "0").toInt())
    }

    /**
     * These start with no value, so getNormalizedKinPhone and validateInputs must cope with null.
     */
    val kinFirstName = ObservableValue<String>()
    val kinLastName = ObservableValue<String>()
    val kinPhone = ObservableValue<String>()

    /**
     * The valid flags start true and the error observables start empty.
     */
    val firstNameValid = ObservableBoolean(true)
    val lastNameValid = ObservableBoolean(true)
    val phoneValid = ObservableBoolean(true)
    val firstNameError = ObservableValue<Any?>()
    val lastNameError = ObservableValue<Any?>()
    val phoneError = ObservableValue<Any?>()

    /**
     * Starts false and is changed only by validateInputs, so Continue stays off until the first
     * validation pass.
     */
    val continueEnabled = ObservableBoolean(false)

    /**
     * Binds each kin field to its own AlleRixFieldValidator; the index passed (0 first name, 1
     * last name, 2 phone) is the only thing that tells the three validators apart.
     */
    init {
        ObservableBinder.bind(kinFirstName, AlleRixFieldValidator(this, 0))
        ObservableBinder.bind(kinLastName, AlleRixFieldValidator(this, 1))
        ObservableBinder.bind(kinPhone, AlleRixFieldValidator(this, 2))
    }

    /**
     * Snapshots the on-screen values into the shared create request at the moment the create
     * starts; later edits do not reach a request already sent.
     */
    override fun onCreateStarted() {
        walletCreateRequest.apply {
            this.kinFirstName = this@SCAlleRixViewModel.kinFirstName.value
            this.kinLastName = this@SCAlleRixViewModel.kinLastName.value
            this.kinMsisdn = getNormalizedKinPhone()
        }
    }

    /**
     * Same snapshot for the update request, also clearing xConsumerTxnId to null before the call.
     */
    override fun onUpdateStarted() {
        walletUpdateRequest.apply {
            this.kinFirstName = this@SCAlleRixViewModel.kinFirstName.value
            this.kinLastName = this@SCAlleRixViewModel.kinLastName.value
            this.kinMsisdn = getNormalizedKinPhone()
            this.xConsumerTxnId = null
        }
    }

    /** The initiate answer, for toCreateRequest (the base parses none). */
    override fun parseCreateResponse(response: ResultState<*>): WellaNorCreateResponse? =
        (response as? ResultState.Success<*>)?.data as WellaNorCreateResponse?

    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        // Checked before isCompleted, so a flagged response never reaches the success path even if
        // it is also marked completed; the CTAs are emitted and null is returned.
        if (response.dowJonesComplains == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
            ctaListEvent.emit(response.ctas)
            return null
        }

        // Success path: logs the passed event, saves the login profile, stores each present wallet
        // field under its key, and posts walletCreatedEvent. It returns the same
        // walletCreateRequest instance; a null field leaves whatever was stored before.
        if (response.isCompleted == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_passed")

            // Track tier success events based on wallet type
            when (response.walletType) {
                // A walletType that matches none of the three tier values logs no tier event but
                // still takes the rest of this path.
                WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")
                WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")
                WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
            }

            // Store login data
            LoginPreferences.saveProfileData(response.login)

            // Store wallet preferences if available
            response.walletType?.let { PrefUtils.putAppString("sc_wallet_type", it) }
            response.dailyTransactionLimit?.let { PrefUtils.putAppString("sc_wallet_daily_limit", it) }
            response.cumulativeBalanceLimit?.let { PrefUtils.putAppString("sc_wallet_cumulative_limit", it) }
            response.kycStatus?.let { PrefUtils.putAppString("sc_wallet_kyc_status", it) }

            walletCreatedEvent.post(response)
            return walletCreateRequest
        }

        // Track tier failure events based on wallet type with error message
        when (response.walletType) {
            // Reached when the response is neither flagged nor completed: a tier failure event
            // carrying the server message is logged, then the message is shown and null returned.
            WellaNorType.TIER1.value -> AnalyticsUtils.logEvent(
                "onboarding_wallet_tier1_failed",
                bundleOf("error_message" to response.message)
            )
            WellaNorType.TIER2.value -> AnalyticsUtils.logEvent(
                "onboarding_wallet_tier2_failed",
                bundleOf("error_message" to response.message)
            )
            WellaNorType.TIER3.value -> AnalyticsUtils.logEvent(
                "onboarding_wallet_tier3_failed",
                bundleOf("error_message" to response.message)
            )
        }

        showErrorMessage(response.message, null)
        return null
    }

    /**
     * Same order of checks as toCreateRequest but without analytics or stored preferences;
     * completion posts walletUpdatedEvent and returns walletUpdateRequest.
     */
    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        if (response.dowJonesComplains == true) {
            ctaListEvent.emit(response.ctas)
            return null
        }

        if (response.isCompleted == true) {
            walletUpdatedEvent.post(response)
            return walletUpdateRequest
        }

        showErrorMessage(response.message, null)
        return null
    }

    /**
     * Removes only one leading 0: "0712345678" gives "712345678", "00712" gives "0712", and a null
     * phone gives null.
     */
    fun getNormalizedKinPhone(): String? =
        if (BooleanUtils.isTrue(kinPhone.value?.startsWith("0"))) {
            kinPhone.value?.removePrefix("0")
        } else {
            kinPhone.value
        }

    /**
     * Both names need text and must pass isValidName. The phone, normalized and empty when null,
     * must fully match the country phoneNumberRegex. With no regex the phone never passes, so
     * Continue stays off. Continue is enabled only when all three pass and loading is not true.
     */
    fun validateInputs() {
        val firstNameOk = TextFormat.hasText(kinFirstName.value) && StringUtils.isValidName(kinFirstName.value)
        val lastNameOk = TextFormat.hasText(kinLastName.value) && StringUtils.isValidName(kinLastName.value)
        val config = StringUtils.getCountryConfig()
        val phoneNumberRegex = config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        config?.phoneNumberLength
        val number = getNormalizedKinPhone() ?: ""
        val phoneOk = if (!StringUtils.isEmpty(phoneNumberRegex)) {
            // matches() needs the whole string to fit the pattern; with a nine-digit pattern,
            // "0712345678" passes because it is checked as "712345678".
            Pattern.compile(phoneNumberRegex!!).matcher(number).matches()
        } else {
            false
        }
        val valid = firstNameOk && lastNameOk && phoneOk
        continueEnabled.set(
            !BooleanUtils.isTrue(loading.value as Boolean?) && valid
        )
    }

    /**
     * No refresh work is done for this screen.
     */
    override fun refresh() {}

    /**
     * This screen exposes no primary, secondary or tertiary value and reports isEnabled false;
     * only the two heading labels are offered.
     */
    override val primary: ObservableValue<Any?>? get() = null
    override val tertiary: ObservableValue<Any?>? get() = null
    override val secondary: ObservableValue<Any?>? get() = null
    override val isEnabled: Boolean get() = false
    override val quinary: ObservableValue<*> get() = nextOfAlleRixLabel as ObservableValue<*>
    override val quaternary: ObservableValue<*> get() = pleaseEnterFollowingDetailsLabel as ObservableValue<*>

    /**
     * Builds a new map on each call, so continueText() and successMessage() are called again each
     * time; keys map to the observables they fill.
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        "next_of_kin_details" to nextOfAlleRixLabel,
        "establishing_the_next_of_kin" to establishingNextOfKinLabel,
        "please_enter_the_following_details" to pleaseEnterFollowingDetailsLabel,
        "first_name" to firstNameText,
        "surname" to surnameLabel,
        "profile_phone_no" to profilePhoneLabel,
        "continue_text" to continueText(),
        "wallet_update_success_message" to successMessage(),
        "please_enter_valid_x" to pleaseEnterValidXLabel,
        "x_is_req" to xIsRequiredLabel
    )
}
