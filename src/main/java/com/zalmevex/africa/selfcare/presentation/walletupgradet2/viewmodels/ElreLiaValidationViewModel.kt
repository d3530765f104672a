/*
 * Holds the state that an ID validation screen of the wallet upgrade binds to: observable texts,
 * flags and one-shot events. Wallet enquiry states posted to _onEnquiryResultSalaryCustomer pass
 * through parseWalletEnquiryResponse. That method toggles the loader, shows a rejected state,
 * fills the NIN or BVN texts, or fires one routing event. Edits to bvnOrNin and nin re-run
 * updateContinueState, which enables continue only for a valid ID, a valid source of wealth where
 * one is required, and no loading. Construction builds the tier 2 limit texts from stored
 * preferences and requests source-of-wealth master data, which reaches sourceOfFunds through
 * onSourceOfWealth.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.auth.flow.CountryCodeViewModel
import binding.ObservableList
import binding.ObservableValue
import app.resources4.SingleLiveEvent
import common.resolveValue
import de.LiveDataHolder
import app.binding.TextFormat
import app.holders.Amount
import app.holders.WalletEnquiryMapper
import masterload.MasterDataLoader.fetchMasterData
import app.notify.BooleanUtils
import app.notify.ObservableBinder

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.TierDetail
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Extends CountryCodeViewModel, from which isLoading and postRefresh come and whose emptyMap it
 * overrides.
 */
class ElreLiaValidationViewModel(
    database: AppDatabase
) : CountryCodeViewModel() {

    /**
     * Set from a TIER1 enquiry result and true only when the response's secondaryIdValidated is
     * exactly true, so null counts as false; it picks the NIN texts over the BVN ones.
     */
    var secondaryIdValidated: Boolean = false
    /**
     * kycStatus, currentWalletType and walletToken are only set here by a TIER1 enquiry result.
     */
    var kycStatus: String? = null
    var currentWalletType: String? = null
    var walletToken: String? = null

    /**
     * Read by updateContinueState when sourceOfWealthRequired is set; assigning either doesn't
     * re-run that check, so the caller must call updateContinueState afterwards.
     */
    var selectedSourceOfWealth: MasterData? = null
    var hasSourceOfWealth = false
    var caseType: String? = null
    /**
     * Only consulted for a non-TIER1 enquiry result when skipping isn't allowed: true fires
     * elreLiaToTier2, false fires tierOneEvent.
     */
    var isUpgradeFlow = false
    var sourceOfWealthRequired = false

    /**
     * String holders behind emptyMap's keys; the enquiry handler reads the NIN and BVN pairs
     * through resolveValue.
     */
    private val enterNinHeader: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val headerBvnString: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val headerNinString: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val ninHint: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val bvnHint: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val enterBvnHeader: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val bvnValidationDesc: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val ninValidationDesc: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val enterBvnText: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val enterBvnNumber: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val enterNinBvnNumber: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val occupationPrefs: ObservableValue<String> by lazy { ObservableValue<String>() }
    val skip_to_tier_1: ObservableValue<String> by lazy { ObservableValue<String>() }
    val headerElreLiaKyc: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val upgradeTier2Pref: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val genericString: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val rejectedReason: ObservableValue<String> by lazy { ObservableValue<String>() }
    val informationText: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val benefits_with_upgrade: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val dailyTransactionLimit: ObservableValue<String> by lazy { ObservableValue<String>() }
    private val cumulativeBalanceLimitOf: ObservableValue<String> by lazy { ObservableValue<String>() }
    val sourceOfWealthLabel: ObservableValue<String> by lazy { ObservableValue<String>() }
    val otherSourceLabel: ObservableValue<String> by lazy { ObservableValue<String>() }

    val headerText = ObservableValue<String>()
    val subtitleText = ObservableValue<String>()
    val enterNumberLabel = ObservableValue<String>()
    val isBvnSelected = ObservableValue(false)
    val isNinSelected = ObservableValue(false)
    val btnVisible = ObservableValue(false)
    val dailyLimit = ObservableValue<String>()
    val cumulativeLimit = ObservableValue<String>()

    private val _skipTierOneEvent = SingleLiveEvent<Void>()
    val skipTierOneEvent: SingleLiveEvent<Void> = _skipTierOneEvent
    val nextButtonClickedEvent = SingleLiveEvent<Void>()
    val bvnFormSubmittedEvent = SingleLiveEvent<Void>()

    val bvnOrNin = ObservableValue<String>()
    val nin = ObservableValue<String>()
    val canSubmitFile = ObservableValue(false)
    val isContinueEnabled = ObservableBoolean()
    val labelText = ObservableValue<String>()
    private val _retryEvent = SingleLiveEvent<Void>()
    /**
     * Starts true, so the screen shows loading until an enquiry Success or handleError turns it
     * off.
     */
    val showLoadingState: MutableState<Boolean> = mutableStateOf(true)
    /** Whether the screen's dialog is shown; dismissing it sets this back to false. */
    val showDialog: MutableState<Boolean> = mutableStateOf(false)

    /** Shows or hides the loading state of the screen. */
    fun showLoader(show: Boolean) {
        showLoadingState.value = show
    }
    private val _canSubmit = ObservableValue(false)
    val isSourceOfWealthApplicable = ObservableValue(false)
    val showRejectedState = ObservableValue(false)
    val showProcessingStatus = ObservableValue(false)
    /** The ID entry part of the screen; shown unless something else replaces it. */
    val showDetails = ObservableValue(true)
    /** The free-text field for the "OTHERS" source of wealth. */
    val showOtherSource = ObservableValue(false)
    val description = ObservableValue<String>()

    /** Clicks of the details card and of the secondary button. */
    val actionClicked = SingleLiveEvent<Void>()
    val secondaryButtonClicked = SingleLiveEvent<Void>()
    /** Set to true on each tap of submit. */
    val submitClicked = MutableLiveData<Boolean>()
    /** Asks the screen to open face capture; the upgrade request needs a face image. */
    val openFaceCapture = SingleLiveEvent<Boolean>()
    var faceImage: String? = null
    var hasFaceImage = false
    /** Results of the upgrade request (verified ID) and the ID validation request. */
    val upgradeRequest = MutableLiveData<ResultState<*>>()
    val validationRequest = MutableLiveData<ResultState<*>>()
    val backPressedEvent = SingleLiveEvent<Void>()
    val continueClickEvent = SingleLiveEvent<Void>()

    val _onEnquiryResultSalaryCustomer = MutableLiveData<ResultState<*>>()
    /**
     * Posted states run through parseWalletEnquiryResponse only while this LiveData has an active
     * observer, as LiveData.map works; unobserved, none of the handler's side effects happen.
     */
    val onEnquiryResultSalaryCustomer: LiveData<ResultState.Success<*>?> = _onEnquiryResultSalaryCustomer.map { parseWalletEnquiryResponse(it) }

    fun parseWalletEnquiryResponse(state: ResultState<*>?): ResultState.Success<*>? = run {
        // Any state other than Loading or Success, such as an error, yields null and leaves the
        // loader as it was.
        when (state) {
            is ResultState.Loading<*> -> {
                // A loading state refreshes, shows the loader, and hands observers null.
                postRefresh()
                showLoader(true)
                null
            }

            is ResultState.Success<*> -> {
                showLoader(false)
                // The cast throws if a Success carries anything but a WalletEnquiryResponse.
                val data = state.data as WalletEnquiryResponse
                // A rejected application shows its reason as the description and the rejected
                // state; observers get null instead of the success.
                if (data.applicationStatus == "REJECTED") {
                    rejectedReason.set(data.rejectionReason)
                    description.set(data.rejectionReason)
                    showRejectedState.set(true)
                    null
                } else {
                    if (data.currentWalletType == WellaNorType.TIER1.value) {
                        secondaryIdValidated = data.secondaryIdValidated == true
                        kycStatus = data.kycStatus
                        currentWalletType = data.currentWalletType
                        walletToken = data.walletToken
                        val missingFields = data.missingFields
                        // With missing fields the loader stays on, and the mapped data is stored
                        // in Amount.commonUserData before missingFieldsEvent fires, so the event's
                        // handler can read it.
                        if (missingFields != null && missingFields.isNotEmpty()) {
                            showLoader(true)
                            Amount.commonUserData = WalletEnquiryMapper.map(data)
                            missingFieldsEvent.value = null
                        } else {
                            // Example: secondaryIdValidated true gives the NIN header,
                            // description, label and hint; false gives the BVN ones.
                            headerText.set(
                                (if (secondaryIdValidated)
                                    headerNinString
                                else
                                    headerBvnString).resolveValue()
                            )
                            subtitleText.set(
                                (if (secondaryIdValidated)
                                    ninValidationDesc
                                else
                                    bvnValidationDesc).resolveValue()
                            )
                            enterNumberLabel.set(
                                (if (secondaryIdValidated)
                                    enterNinBvnNumber
                                else
                                    enterBvnText).resolveValue()
                            )
                            inputHint.set(
                                (if (secondaryIdValidated)
                                    ninHint
                                else
                                    bvnHint).resolveValue()
                            )
                        }
                    } else if (isSkipAllowed == true) {
                        // isSkipAllowed is checked first, so a skip-allowed non-TIER1 wallet skips
                        // even in the upgrade flow; null counts as not allowed.
                        _skipTierOneEvent.value = null
                    } else if (isUpgradeFlow) {
                        elreLiaToTier2.value = null
                    } else {
                        tierOneEvent.value = null
                    }
                    // Every non-rejected Success is passed on, including those that fired a
                    // routing event.
                    state
                }
            }

            else -> null
        }
    }

    val _onCreateWalletResultSalaryCustomer = MutableLiveData<ResultState<*>>()
    /**
     * Only Success states reach observers; any other state arrives as null.
     */
    val onCreateWalletResult: LiveData<ResultState<*>?> = _onCreateWalletResultSalaryCustomer.map {
        if (it is ResultState.Success<*>) it else null
    }
    val _onUpdateWalletResultSalaryCustomer = MutableLiveData<ResultState<*>>()
    val onUpdateWalletResultSalaryCustomer: LiveData<ResultState<*>?> = _onUpdateWalletResultSalaryCustomer.map {
        if (it is ResultState.Success<*>) it else null
    }

    val _getMasterDataResult = MutableLiveData<ResultState<*>>()
    /**
     * Passes every state through unchanged, exposing the mutable source only as read-only
     * LiveData.
     */
    val getMasterDataResult: LiveData<ResultState<*>?> = _getMasterDataResult.map {
        it
    }

    val countryDetailsLayout: LiveDataHolder = LiveDataHolder.of(R.layout.country_details_layout)
    val sourceOfFunds = ObservableList<MasterData>()
    private val _enter_bvn = ObservableInt()

    val tierOneEvent = SingleLiveEvent<Void>()
    val showNinScreen = SingleLiveEvent<Void>()
    val elreLiaToTier2 = SingleLiveEvent<Void>()
    val upgradeToTier2Event = SingleLiveEvent<Void>()
    val missingFieldsEvent = SingleLiveEvent<Void>()

    val inputTypeText = ObservableValue<String>()
    val inputHint = ObservableValue<String>()

    /**
     * Only true allows skipping; null and false behave the same.
     */
    var isSkipAllowed: Boolean? = false

    private val _sourceOfWealthLiveData = MutableLiveData<ResultState<*>>()
    /**
     * A Success carrying a list appends its MasterData items to sourceOfFunds, dropping other
     * elements and keeping items already there; non-list data adds nothing, and observers always
     * get null.
     */
    val onSourceOfWealth: LiveData<ResultState<*>?> = _sourceOfWealthLiveData.map {
        if (it is ResultState.Success<*>) {
            (it.data as? List<*>)?.filterIsInstance<MasterData>()?.let { items -> sourceOfFunds.addAll(items) }
        }
        null
    }

    val _showErrorMessage = SingleLiveEvent<String>()
    val onShowErrorToast: LiveData<String?> = _showErrorMessage.map {
        it
    }

    val backPressedLiveData = SingleLiveEvent<Void>()

    /** The journey flags of the hosting activity's state (WalletUpdateState), set by the screen as it opens. */
    var isTierThreeJourney = false
    var isFromOnboarding: Boolean? = null
    /** NIN goes as the primary ID and BVN as the secondary, as the binding's submit sends them. */
    val isPrimaryId get() = isNinSelected.value == true
    val isSecondaryId get() = !isPrimaryId
    /**
     * Example: NIN selected gives "NIN"; BVN selected, or neither, gives "BVN".
     */
    val selectedIdType get() = if (isPrimaryId) "NIN" else "BVN"
    /** The ID's details; nothing on this path sets them. */
    var idDetails: Any? = null
    val isCaseManagement = ObservableValue(false)
    /** Routes the screen is asked to open, with their arguments (ElreLiaHandler2 kind 6). */
    val navigationEvent = SingleLiveEvent<Pair<String, android.os.Bundle>>()
    /**
     * Route and bundle travel as one Pair, so the screen reads both from the same event.
     */
    fun navigateTo(route: String, bundle: android.os.Bundle) { navigationEvent.value = route to bundle }
    /** An error to show: the loader stops and the screen's error dialog shows (ElreLiaErrorContent). */
    fun handleError() { showLoader(false); showDialog.value = true }

    init {
        // Edits to either input re-check continue; changes to the source of wealth, its
        // requirement or the loading flag do not trigger this.
        ObservableBinder.observe(bvnOrNin) { updateContinueState() }
        ObservableBinder.observe(nin) { updateContinueState() }

        val tier2: TierDetail? = PrefUtils.getTier2Detail()
        // The label prefix is read once here, so later changes to dailyTransactionLimit don't
        // update dailyLimit; a formatted "50,000.00" shows as "50,000", while other decimals stay.
        dailyLimit.set(dailyTransactionLimit.resolveValue() + " ₦" + TextFormat.formatAmountWithDecimals(tier2?.dailyTransactionLimit).removeSuffix(".00"))
        cumulativeLimit.set(cumulativeBalanceLimitOf.resolveValue() + " ₦" + TextFormat.formatAmountWithDecimals(tier2?.cumulativeBalanceLimit).removeSuffix(".00"))
        // The result lands in _sourceOfWealthLiveData and reaches sourceOfFunds only through an
        // observed onSourceOfWealth.
        fetchMasterData(_sourceOfWealthLiveData, MasterDataType.SOURCE_OF_WEALTH.type)
    }

    val isAccountMatched = SingleLiveEvent<Void>()

    /** Fires once a new session token has been stored. */
    val sessionTokenEvent = SingleLiveEvent<Any?>()

    /**
     * All three must hold to enable continue: the ID input matches the BVN or NIN pattern from
     * preferences, the source of wealth passes when required, and the loading flag is off.
     */
    fun updateContinueState() {
        val upgradeInput = bvnOrNin.value
        // The input is valid when it matches either the BVN or the NIN pattern
        val isUpgradeValid =
            (upgradeInput != null && Regex(PrefUtils.getDefaultPreference("bvnRegex", "")).matches(upgradeInput)) ||
                (upgradeInput != null && Regex(PrefUtils.getDefaultPreference("ninRegex", "")).matches(upgradeInput))
        // Stays true when no source of wealth is required. Otherwise a missing key or the
        // placeholder "Select" fails, "OTHERS" needs text in nin, and any other key passes. For
        // example, "OTHERS" with an empty nin keeps continue disabled even with a valid ID. A null
        // ID input fails both patterns.
        var isSourceValid = true
        if (sourceOfWealthRequired) {
            val sourceKey = selectedSourceOfWealth?.key
            when {
                sourceKey == null -> {
                    isSourceValid = false
                }

                sourceKey == SOURCE_OF_WEALTH_DEFAULT -> {
                    isSourceValid = false
                }

                sourceKey == SOURCE_OF_WEALTH_OTHERS -> {
                    isSourceValid = TextFormat.hasText(nin.value)
                }
                else -> {
                    isSourceValid = true
                }
            }
        }
        // While loading, continue stays disabled whatever the input.
        val loading = BooleanUtils.isTrue(isLoading.value)
        val shouldEnable = isUpgradeValid && isSourceValid && !loading
        isContinueEnabled.set(shouldEnable)
    }

    /**
     * The key, not the property name, ties a holder to its string; several differ, such as
     * "tier_upgrade" for upgradeTier2Pref and "wallet_upgrade_header" for headerElreLiaKyc.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> = mapOf(
        "enter_bvn_number" to enterBvnNumber,
        "wallet_upgrade_header" to headerElreLiaKyc,
        "enter_nin_header" to enterNinHeader,
        "enter_bvn_header" to enterBvnHeader,
        "bvn_validation_desc" to bvnValidationDesc,
        "nin_validation_desc" to ninValidationDesc,
        "enter_bvn" to enterBvnText,
        "enter_nin_bvn_number" to enterNinBvnNumber,
        "occupation" to occupationPrefs,
        "benefits_with_upgrade" to benefits_with_upgrade,
        "daily_transaction_limit" to dailyTransactionLimit,
        "cumulative_balance_limit_of" to cumulativeBalanceLimitOf,
        "skip_to_tier_one" to skip_to_tier_1,
        "tier_upgrade" to upgradeTier2Pref,
        "header_nin_string" to headerNinString,
        "header_bvn_string" to headerBvnString,
        "source_of_wealth" to sourceOfWealthLabel,
        "enter_more_information" to otherSourceLabel
    )

    /**
     * Holds the source-of-wealth keys and a static wrapper that only calls the instance's
     * parseWalletEnquiryResponse.
     */
    companion object {
        // Keys compared in updateContinueState: "Select" counts as no choice, and "OTHERS" needs
        // free text in nin.
        private const val SOURCE_OF_WEALTH_OTHERS = "OTHERS"
        private const val SOURCE_OF_WEALTH_DEFAULT = "Select"

        /** The enquiry result handler that the view model's mapped LiveData runs. */
        @JvmStatic
        fun parseWalletEnquiryResponse(vm: ElreLiaValidationViewModel, state: ResultState<*>?): ResultState.Success<*>? =
            vm.parseWalletEnquiryResponse(state)
    }
}
