package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import app.bundle.ViewActionCallback
import app.labels.LabelInitializer
import app.ui.state.ViewController
import app.ui.state.ViewModel
import app.wellanor.ResourceIdProvider
import app.wellanor.BaseWalletViewModel
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import androidx.core.os.bundleOf

import androidx.databinding.ObservableBoolean

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCIdType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils

import app.resources4.SingleLiveEvent

import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState

import kotlin.text.Regex

/**
 * BVN/NIN validation step of the SC wallet onboarding, used for both the
 * create and the update flow.
 */
class SCBvnNinValidationViewModel(
    database: AppDatabase
) : BaseWalletViewModel(), ViewController, ViewModel {

    // ── Label Keys ────────────────────────────────────────────────────────
    private val letsGetToKnowYou by lazy(LabelInitializer(23))

    private val selectDocumentType by lazy(LabelInitializer(24))

    private val ninHeader by lazy(LabelInitializer(25))

    private val bvnHeader by lazy(LabelInitializer(26))

    private val enterNinNumber by lazy(LabelInitializer(27))

    private val enterBvnNumber by lazy(LabelInitializer(28))

    private val bvnNinTip by lazy(LabelInitializer(29))

    private val bvnNinUsageDisclaimer by lazy(ResourceIdProvider(0))

    private val termsConditions by lazy(ResourceIdProvider(1))


    val bvnNumber = ObservableValue<String>()

    // errorMessage is HomeViewModel's: a String or a string resource id.

    val isValidating = ObservableBoolean(true)

    // isLoading is CountryCodeViewModel's.

    val submitEvents = SingleLiveEvent<Unit>()

    val statusValue = ObservableValue<Any>(0)

    val isFormVisible = ObservableValue(true)

    val tipValue = ObservableValue<Any>(0)

    val isSecondaryEnabled = ObservableValue<Boolean?>(false)

    /** Whether the wallet header shows its BVN/NIN choice. */
    val radioGroupVisible = ObservableValue<Boolean>(false)

    /** The line under the number (SCBvnNinValidationBindingImpl): the tip, from the label map. */
    @JvmField val subtitle = lazy { bvnNinTip }

    fun getSubmitButtonText() = continueText()

    /** WalletFlowCallback's names for the number, its check and submit's state. */
    fun isFormValid() = isValidBvnOrNin()
    val bvnChecked get() = isSecondaryEnabled
    val bvnNinNumber get() = bvnNumber
    val proceedEnabled get() = submitEnabled

    /** The type of the number checked (WalletFlowCallback hands it to the user details). */
    val idType = ObservableValue<String>()

    /** The initiate answer, for toCreateRequest; the loader and an error are the screen's (WalletObserverCallback 6). */
    override fun parseCreateResponse(response: ResultState<*>): WellaNorCreateResponse? =
        (response as? ResultState.Success<*>)?.data as WellaNorCreateResponse?

    /** Submit is enabled while the entered number is valid and isSecondaryEnabled is unset. */
    val submitEnabled = ObservableBoolean()


    init {
        // React to changes of the entered number.
        ObservableBinder.addCallback(bvnNumber, ViewActionCallback(this, 3))
    }

    val walletEvents = SingleLiveEvent<Any>()

    /**
     * Event fired in the update flow when the BVN already exists on a wallet above tier 1.
     */
    val existingBvnTier2Events = SingleLiveEvent<WellaNorUpdateRequest>()

    /** Event fired in the update flow when the MSISDN did not match. */
    val msisdnMatchEvents = SingleLiveEvent<WellaNorUpdateRequest>()

    /** Event fired in the update flow when the MSISDN matched. */
    val updateNewEvents = SingleLiveEvent<WellaNorUpdateRequest>()

    /** Event fired in the create flow when the BVN already exists on a wallet above tier 1. */
    val existingBvnEvents = SingleLiveEvent<WellaNorCreateRequest>()

    /** Event fired in the create flow when the MSISDN did not match. */
    val createMsisdnMatchEvents = SingleLiveEvent<WellaNorCreateRequest>()

    /** Event fired in the create flow when the MSISDN matched. */
    val newWalletEvents = SingleLiveEvent<WellaNorCreateRequest>()

    /**
     * Checks the entered number against the BVN pattern and, failing that, the NIN pattern
     * stored in the preferences.
     */
    fun isValidBvnOrNin(): Boolean {
        val bvn = bvnNumber.value
        // The pattern comes from preferences and is compiled on every call, so a changed
        // preference applies at the next check; a null number gives a null match, which is not
        // treated as true.
        val isBvnValid = bvn?.matches(Regex(PrefUtils.getDefaultPreference("bvnRegex", "")))
        // The NIN pattern is tried only when the BVN pattern fails, and both patterns test the
        // same entered value; a match on either one returns true.
        if (!BooleanUtils.isTrue(isBvnValid)) {
            val nin = bvnNumber.value
            val isNinValid = nin?.matches(Regex(PrefUtils.getDefaultPreference("ninRegex", "")))
            if (!BooleanUtils.isTrue(isNinValid)) {
                return false
            }
        }
        return true
    }

    // ── Resource Group Overrides ──────────────────────────────────────────
    fun errorText() = errorMessage
    fun secondaryInput(): ObservableValue<*>? = null
    fun inputType(): Int? = 2
    fun inputText() = bvnNumber
    fun hint(): String? = null
    override val secondary get() = bvnHeader
    fun isPassword() = false
    override val tertiary get() = ninHeader
    override val footerText get() = ObservableValue<Int>(100)
    fun onInputAction() {}
    fun isInputEnabled() = ObservableBoolean(true)
    fun imeOptions(): Int? = 6
    override val quaternary get() = selectDocumentType
    override val primary get() = letsGetToKnowYou
    override val status get() = statusValue

    override fun emptyMap() = mapOf(
        "lets_get_to_know_you" to primary,
        "select_document_type" to quaternary,
        "enter_nin_number" to enterNinNumber,
        "enter_bvn_number" to enterBvnNumber,
        "bvn_nin_tip" to bvnNinTip,
        "bvn_nin_usage_disclaimer" to bvnNinUsageDisclaimer,
        "terms_conditions" to termsConditions,
        "nin_header" to tertiary,
        "bvn_header" to secondary
    )

    // ── Business Logic Overrides ──────────────────────────────────────────

    override fun onCreateStarted() {
        // This builds a fresh request, so every earlier field except walletToken is dropped.
        // Inside apply, walletCreateRequest still refers to the old request, because the new one
        // is assigned only after apply returns.
        walletCreateRequest = WellaNorCreateRequest().apply {
            walletToken = walletCreateRequest.walletToken
            isSecondaryId = true
            secondaryIdType = SCIdType.BVN.value
            // A null entry is sent as an empty string, never as null.
            secondaryIdNumber = this@SCBvnNinValidationViewModel.bvnNumber.value.orEmpty()
        }
    }

    override fun onUpdateStarted() {
        // Only currentWalletType and taskName carry over from the previous update request; every
        // other field starts fresh.
        walletUpdateRequest = WellaNorUpdateRequest().apply {
            currentWalletType = walletUpdateRequest.currentWalletType
            isSecondaryId = true
            isPrimaryId = false
            secondaryIdType = SCIdType.BVN.value
            secondaryIdNumber = bvnNumber.value.orEmpty()
            taskName = walletUpdateRequest.taskName
        }
    }

    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        // Presence flags are stored before the validation check, so they are kept even when the
        // response is rejected.
        storeDetailsPresence(response)

        // Only an explicit false rejects the response; a null secondaryIdValidated goes on to the
        // branches below.
        if (response.secondaryIdValidated == false) {
            showErrorMessage(response.message, null)
            return null
        }

        // The branch order matters. An existing BVN above tier 1 wins even when the MSISDN also
        // failed to match, and a null msisdnMatch counts as not matched.
        return when {
            // Existing BVN on a wallet above tier 1.
            response.existingBvn == true &&
                    WellaNorType.TIER1.value != response.existingMaximumWallet -> {
                walletUpdateRequest.isPrimaryId = false
                walletUpdateRequest.existingBvn = response.existingBvn
                walletUpdateRequest.existingMaximumWallet = response.existingMaximumWallet
                // The token is replaced only when the response carries one, but processInstanceId
                // and taskName are overwritten even with null.
                response.walletToken?.let { walletUpdateRequest.walletToken = it }
                walletUpdateRequest.processInstanceId = response.processInstanceId
                walletUpdateRequest.taskName = response.taskName
                existingBvnTier2Events.value = walletUpdateRequest
                walletUpdateRequest
            }
            // MSISDN not matched.
            response.msisdnMatch != true -> {
                response.walletToken?.let { walletUpdateRequest.walletToken = it }
                walletUpdateRequest.processInstanceId = response.processInstanceId
                walletUpdateRequest.taskName = response.taskName
                msisdnMatchEvents.value = walletUpdateRequest
                walletUpdateRequest
            }
            // MSISDN matched: carry over the returned personal details.
            else -> {
                walletUpdateRequest.firstName = response.firstName
                walletUpdateRequest.lastName = response.lastName
                walletUpdateRequest.gender = response.gender
                walletUpdateRequest.dob = response.dob
                walletUpdateRequest.taskName = response.taskName
                response.walletToken?.let { walletUpdateRequest.walletToken = it }
                walletUpdateRequest.processInstanceId = response.processInstanceId
                updateNewEvents.value = walletUpdateRequest
                walletUpdateRequest
            }
        }
    }

    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        // These flags are copied before the validation check, so a rejected response still updates
        // them.
        alleRixPresent = response.alleRixPresent
        riskDetailsPresent = response.riskDetailsPresent
        addressDetailsPresent = response.addressDetailsPresent
        // The previous response event is cleared before any branch sets a new one.
        resetLiveData.value = null

        // As in the update flow, only an explicit false stops here. The failure is logged together
        // with the server message before the error is shown.
        if (response.secondaryIdValidated == false) {
            AnalyticsUtils.logEvent(
                "onboarding_bvn_verification_failed",
                bundleOf("error_message" to response.message)
            )
            showErrorMessage(response.message, null)
            return null
        }

        // This is logged once for every accepted response, before the branch is chosen, so all
        // three outcomes count as a success.
        AnalyticsUtils.logEvent("onboarding_bvn_verification_success")

        return when {
            // Existing BVN on a wallet above tier 1.
            response.existingBvn == true &&
                    WellaNorType.TIER1.value != response.existingMaximumWallet -> {
                walletCreateRequest.isPrimaryId = false
                walletCreateRequest.existingBvn = response.existingBvn
                // Both the existing-BVN branch and the matched branch set the wallet type to
                // TIER2; the mismatch branch leaves it unchanged.
                walletCreateRequest.walletType = WellaNorType.TIER2.value
                walletCreateRequest.existingMaximumWallet = response.existingMaximumWallet
                walletCreateRequest.processInstanceId = response.processInstanceId
                existingBvnEvents.value = walletCreateRequest
                walletCreateRequest
            }
            // MSISDN not matched.
            response.msisdnMatch != true -> {
                // Unlike the update flow, the create flow never copies a walletToken or taskName
                // from the response.
                walletCreateRequest.processInstanceId = response.processInstanceId
                createMsisdnMatchEvents.value = walletCreateRequest
                walletCreateRequest
            }
            // MSISDN matched: carry over the returned personal details.
            else -> {
                walletCreateRequest.firstName = response.firstName
                walletCreateRequest.lastName = response.lastName
                walletCreateRequest.gender = response.gender
                walletCreateRequest.dob = response.dob
                walletCreateRequest.processInstanceId = response.processInstanceId
                walletCreateRequest.walletType = WellaNorType.TIER2.value
                newWalletEvents.value = walletCreateRequest
                walletCreateRequest
            }
        }
    }

    override fun showErrorMessage(message: String?, status: String?) {
        // The fallback order is the server message, then the default message, then a string
        // resource id. That is why errorMessage holds Any: either a String or an Int resource. The
        // status argument is ignored.
        val error: Any = message ?: defaultErrorMessage().value ?: R.string.msg_something_went_wrong
        errorMessage.value = error
        postToast(error)
    }
}
