/*
 * Backs the ID details step of wallet onboarding. The user picks an ID type from idTypes, which
 * idImageResponseState fills from a master-data reply, and types an ID number; continueEnabled
 * follows both together with the loading flag. onCreateStarted and onUpdateStarted rebuild
 * walletCreateRequest or walletUpdateRequest from their current values and add tier and primary ID
 * data, while onProceedWithoutId first forces a tier-one flow. toCreateRequest and toUpdateRequest
 * read the server's reply and then raise an image-validation event, record a finished wallet in
 * preferences and analytics, or show an error. The ViewController and ViewPresenter overrides and
 * the label map supply the screen texts.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.core.os.bundleOf
import binding.ObservableList
import binding.ObservableValue
import app.resources4.SingleLiveEvent
import de.LiveDataHolder
import app.notify.bind
import app.notify.orFalse
import app.wellanor.BaseWalletViewModel
import app.session.LoginPreferences
import app.binding.isNotNullOrEmpty
import app.ui.state.ViewController
import app.ui.state.ViewPresenter
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import app.wallet.api.WalletApiHelper
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils

class SCIdDetailsViewModel(database: AppDatabase) :
    BaseWalletViewModel(),
    ViewController,
    ViewPresenter {

    /**
     * The flow type is set first so that onCreateStarted picks TIER1 and skips the primary ID.
     * When all three flags are true, createWallet runs at once; otherwise the rebuilt request goes
     * out through createWalletEvent for the screen to act on.
     */
    fun onProceedWithoutId() {
        setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITH_BVN)
        if (addressDetailsPresent && riskDetailsPresent && alleRixPresent) {
            createWallet()
        } else {
            onCreateStarted()
            createWalletEvent.value = walletCreateRequest
        }
    }

    /**
     * Builds a new object instead of editing the old one, so only the fields listed here carry
     * over and any other field of the previous request is dropped.
     */
    override fun onCreateStarted() {
        val request = WellaNorCreateRequest()
        request.walletToken = walletCreateRequest.walletToken
        request.firstName = walletCreateRequest.firstName
        request.lastName = walletCreateRequest.lastName
        request.gender = walletCreateRequest.gender
        request.dob = walletCreateRequest.dob
        request.email = walletCreateRequest.email
        request.motherMaidenName = walletCreateRequest.motherMaidenName
        request.isSecondaryId = walletCreateRequest.isSecondaryId
        request.secondaryIdType = walletCreateRequest.secondaryIdType
        request.secondaryIdNumber = walletCreateRequest.secondaryIdNumber
        request.processInstanceId = walletCreateRequest.processInstanceId
        request.isDobValidated = walletCreateRequest.isDobValidated
        // add request values
        if (bvnFlowType.get() == BVNWalletFlowType.CREATE_T1_WITH_BVN) {
            request.walletType = WellaNorType.TIER1.value
        } else {
            request.walletType = WellaNorType.TIER2.value
            // selectedIdTypeIndex must be a valid position in idTypes, because an empty list or an
            // index out of range throws. A null key is sent as an empty string.
            request.primaryIdType = idTypes[selectedIdTypeIndex.get()].key ?: ""
            request.primaryIdNumber = primaryIdNumber.get() ?: ""
            request.isPrimaryId = true
        }
        walletCreateRequest = request
    }

    /**
     * Unlike the create path, this always attaches the primary ID and sets no wallet type.
     */
    override fun onUpdateStarted() {
        val request = WellaNorUpdateRequest()
        request.firstName = walletUpdateRequest.firstName
        request.lastName = walletUpdateRequest.lastName
        request.gender = walletUpdateRequest.gender
        request.dob = walletUpdateRequest.dob
        request.email = walletUpdateRequest.email
        request.taskName = walletUpdateRequest.taskName
        request.currentWalletType = walletUpdateRequest.currentWalletType
        request.mothersMaidenName = walletUpdateRequest.mothersMaidenName
        request.isSecondaryId = walletUpdateRequest.isSecondaryId
        request.secondaryIdType = walletUpdateRequest.secondaryIdType
        request.secondaryIdNumber = walletUpdateRequest.secondaryIdNumber
        request.processInstanceId = walletUpdateRequest.processInstanceId
        request.isDobValidated = walletUpdateRequest.isDobValidated
        request.walletToken = walletUpdateRequest.walletToken
        request.primaryIdType = idTypes[selectedIdTypeIndex.get()].key ?: ""
        request.primaryIdNumber = primaryIdNumber.get() ?: ""
        request.isPrimaryId = true
        walletUpdateRequest = request
    }

    /**
     * A reply that is not Success yields null. Success data of another type throws on the cast.
     */
    override fun parseCreateResponse(response: ResultState<*>): WellaNorCreateResponse? =
        (response as? ResultState.Success<*>)?.data as WellaNorCreateResponse?

    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        // Checks run in this order and the first match wins. A null primaryIdValidated passes, and
        // only an explicit false stops here.
        if (response.primaryIdValidated?.not() == true) {
            showErrorMessage(response.message, null)
        } else if (response.imageValidationRequired == true) {
            // processInstanceId is stored before the event fires, so the emitted request carries
            // it. This branch returns the request to continue the flow.
            walletCreateRequest.processInstanceId = response.processInstanceId
            imageValidationEvent.value = walletCreateRequest
            return walletCreateRequest
        } else if (response.dowJonesComplains == true) {
            // ANALYTICS
            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
            // A compliance hit shows the reply's ctas as a toast and falls through to return null.
            toastLiveData.value = response.ctas
        } else if (response.isCompleted == true) {
            // ANALYTICS
            AnalyticsUtils.logEvent("onboarding_dowjones_passed")
            // The when has no else branch, so a wallet type outside the three tiers logs no
            // success event.
            when (response.walletType) {
                WellaNorType.TIER1.value ->
                    AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")

                WellaNorType.TIER2.value ->
                    AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")

                WellaNorType.TIER3.value ->
                    AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
            }

            // The preference writes below run only for non-null fields, so a missing limit leaves
            // any earlier stored value in place.
            LoginPreferences.saveProfileData(response.login)
            // SAVE SC WALLET PREFS
            response.walletType?.apply { PrefUtils.putAppString("sc_wallet_type", this) }
            response.dailyTransactionLimit?.apply {
                PrefUtils.putAppString(
                    "sc_wallet_daily_limit",
                    this
                )
            }
            response.cumulativeBalanceLimit?.apply {
                PrefUtils.putAppString(
                    "sc_wallet_cumulative_limit",
                    this
                )
            }
            response.kycStatus?.apply { PrefUtils.putAppString("sc_wallet_kyc_status", this) }
            // postValue delivers later on the main thread, unlike the direct value assignments
            // used for the other events.
            walletCreatedEvent.postValue(response)
            return walletCreateRequest
        } else {
            // ANALYTICS
            when (response.walletType) {
                WellaNorType.TIER1.value ->
                    AnalyticsUtils.logEvent(
                        "onboarding_wallet_tier1_failed", bundleOf(
                            "error_message" to response.message
                        )
                    )

                WellaNorType.TIER2.value ->
                    AnalyticsUtils.logEvent(
                        "onboarding_wallet_tier2_failed", bundleOf(
                            "error_message" to response.message
                        )
                    )

                WellaNorType.TIER3.value ->
                    AnalyticsUtils.logEvent(
                        "onboarding_wallet_tier3_failed", bundleOf(
                            "error_message" to response.message
                        )
                    )
            }
            // Any reply that matches no earlier case ends here, after logging a failure that
            // carries the reply's message.
            showErrorMessage(response.message, null)
        }

        // Every branch except image validation and completion ends with null.
        return null
    }

    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        // Only image validation continues an update. Every other reply shows its message and
        // returns null.
        if (response.imageValidationRequired == true) {
            walletUpdateRequest.processInstanceId = response.processInstanceId
            updateImageValidationEvent.value = walletUpdateRequest
            walletUpdateRequest.taskName = response.taskName
            return walletUpdateRequest
        }
        showErrorMessage(response.message, null)
        return null
    }

    override fun showErrorMessage(message: String?, code: String?) {
        // Falls back step by step: with no message and no default message, the error is a string
        // resource id, an Int. errorMessage and the toast therefore receive either text or an id.
        val error: Any = message ?: defaultErrorMessage().get() ?: R.string.error_something_went_wrong
        errorMessage.set(error)
        postToast(error)
    }

    fun updateSubmitState() {
        // Index 0 does not count as a selection. For example, index 2 with an empty number keeps
        // continue off, and index 2 with "A1" enables it while nothing is loading.
        val idSelected = selectedIdTypeIndex.get() > 0
        val notEmptyInput = primaryIdNumber.get().isNotNullOrEmpty()
        val enabled = !(loading.get() as Boolean?).orFalse() && idSelected && notEmptyInput
        continueEnabled.set(enabled)
    }

    val idVerificationTitle: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.id_verification))
    }
    val idDetailsDesc: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.id_details_desc))
    }
    val noIdentificationText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.no_identification))
    }
    val continueToText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.continue_to))
    }
    val proceedWithoutIdText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.proceed_without_id))
    }
    val level2BenefitsTitle: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.level_2_wallet_benefits))
    }
    val dailyTransactionText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.daily_transaction_wallet_2))
    }
    val cumulativeBalanceText: ObservableValue<String> by lazy {
        ObservableValue(AppResources.resources.getString(R.string.cumulative_balance_wallet_2))
    }

    /**
     * Filled in place by the master-data handler in idImageResponseState, and indexed by
     * selectedIdTypeIndex.
     */
    @Suppress("Deprecation")
    val idTypes = ObservableList<MasterData>()
    val idDetailsText: LiveDataHolder = LiveDataHolder.of(2131558655)

    /**
     * ObservableInt starts at 0, which updateSubmitState treats as no ID type chosen.
     */
    val selectedIdTypeIndex = ObservableInt()
    val primaryIdNumber = ObservableValue<String>()
    /** Changes whenever the ID type, the ID number or the loading flag changes. */
    val formChanges: ObservableValue<Any?> by lazy {
        ObservableValue.dependingOn(selectedIdTypeIndex, primaryIdNumber, loading)
    }
    // errorMessage is HomeViewModel's.
    val skipLabel = ObservableValue(noIdentificationText.get())
    val continueEnabled = ObservableBoolean()

    /**
     * Only changes to the ID number re-run updateSubmitState here; the block sits below
     * primaryIdNumber because initializers run in declaration order.
     */
    init {
        primaryIdNumber.bind { updateSubmitState() }
    }

    val idImageResponse = MutableLiveData<ResultState<*>>()
    /**
     * Runs only while observed. It passes the state to the master-data handler with idDetailsText
     * and idTypes, then emits the state unchanged.
     */
    val idImageResponseState = idImageResponse.map { state ->
        loading.set(state is ResultState.Loading<*>)
        @Suppress("UNCHECKED_CAST")
        WalletApiHelper.handleMasterDataResponse(state as ResultState<MasterDataResponse>?, idDetailsText, idTypes)
        state
    }

    /**
     * One-shot events that the screen consumes to start wallet creation or image validation.
     */
    val createWalletEvent = SingleLiveEvent<WellaNorCreateRequest>()
    /** Labels filled from the label map by key. */
    val idNumberLabel = ObservableValue<String>()
    val primaryIdLabel = ObservableValue<String>()
    val proceedLabel = ObservableValue<String>()
    val imageValidationEvent = SingleLiveEvent<WellaNorCreateRequest>()
    val updateImageValidationEvent = SingleLiveEvent<WellaNorUpdateRequest>()

    override val primary: ObservableValue<*>? get() = null
    /**
     * Each read returns a new instance set to true, so this value does not follow continueEnabled.
     */
    override val actionEnabled: ObservableBoolean get() = ObservableBoolean(true)
    override val details: ObservableValue<*>? get() = null
    override val showSecondary: Boolean get() = false
    override val secondary: ObservableValue<*>? get() = null
    override val actionLabel: ObservableValue<*>? get() = noIdentificationText
    override fun onSecondaryClick() {}
    override val header: ObservableValue<*>? get() = proceedWithoutIdText
    override val quaternary: ObservableValue<*>? get() = idDetailsDesc
    /**
     * The footer reflects the create-flow flag itself rather than a text.
     */
    override val footer: ObservableValue<*>? get() = isCreateFlow
    override val quinary: ObservableValue<*>? get() = idVerificationTitle


    // Translation keys mapped to the texts they fill
    override fun getLabelMap(): Map<String, ObservableValue<*>> = mapOf(
        "id_verification" to idVerificationTitle,
        "id_details_desc" to idDetailsDesc,
        "id_number" to idNumberLabel,
        "primary_id" to primaryIdLabel,
        "continue_to" to continueToText,
        "continue_text" to continueText(),
        "no_identification" to noIdentificationText,
        "proceed_without_id" to proceedWithoutIdText,
        "level_2_wallet_benefits" to level2BenefitsTitle,
        "daily_transaction_wallet_2" to dailyTransactionText,
        "cumulative_balance_wallet_2" to cumulativeBalanceText,
        "proceed" to proceedLabel,
    )

}
