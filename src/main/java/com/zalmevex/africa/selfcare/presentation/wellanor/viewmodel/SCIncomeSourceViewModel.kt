/*
 * Backs the income-source step of wallet onboarding, with one dropdown for nature of business and
 * one for source of wealth. Construction starts master-data fetches into two MutableLiveData, each
 * mapped through ResultStateHandler into the LiveData the view observes for options. The
 * list-ready and selection flags, evaluateSelections and updateContinueButtonState decide when
 * loading ends and when Continue is enabled. When a create or update starts, the keys of the
 * selected MasterData items are copied into the shared request. The server answer is handled like
 * the kin step: stop on dowJonesComplains, finish on isCompleted, otherwise show the message.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import binding.ObservableList
import binding.ObservableValue
import de.LiveDataHolder
import app.bundle.ResultStateHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.resources4.SingleLiveEvent
import androidx.core.os.bundleOf
import app.notify.BooleanUtils
import app.wellanor.BaseWalletViewModel
import app.wellanor.OtherResourceIdProvider
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.utils.AppResources
import app.ui.state.ViewController
import app.wallet.api.WalletApiHelper

class SCIncomeSourceViewModel(
    database: AppDatabase?
) : BaseWalletViewModel(), ViewController {

    // Content Strings
    val letsGetToKnowYouBetterText by lazy(OtherResourceIdProvider(20))
    /**
     * Labels built lazily by index and published through emptyMap, quinary and quaternary.
     */
    val pleaseEnterSourceOfIncomeText by lazy(OtherResourceIdProvider(21))
    val natureOfBusinessLabel by lazy(OtherResourceIdProvider(22))
    val sourceOfWealthLabel by lazy(OtherResourceIdProvider(23))

    // Master Data Fields
    val natureOfBusinessPosition = ObservableInt()
    val natureOfBusinessOptions = ObservableList<Any?>()
    val natureOfBusinessHint: LiveDataHolder = LiveDataHolder.of(2131558655)
    val natureOfBusinessLiveData = MutableLiveData<Any?>()
    /**
     * LiveData.map runs ResultStateHandler with index 20 only while the mapped LiveData has an
     * active observer, so fetched options are handled only once the view observes it.
     */
    val natureOfBusinessOptionsLiveData = natureOfBusinessLiveData.map(ResultStateHandler(this, 20))

    val sourceOfWealthPosition = ObservableInt()
    val sourceOfWealthOptions = ObservableList<Any?>()
    val sourceOfWealthHint: LiveDataHolder = LiveDataHolder.of(2131558655)
    val sourceOfWealthLiveData = MutableLiveData<Any?>()
    /**
     * Same wiring for source of wealth, with handler index 21.
     */
    val sourceOfWealthOptionsLiveData = sourceOfWealthLiveData.map(ResultStateHandler(this, 21))

    // Validation Flags
    var natureOfBusinessListReady = false
    var sourceOfWealthListReady = false
    var natureOfBusinessSelectionValid = false
    var sourceOfWealthSelectionValid = false

    /**
     * Set only by updateContinueButtonState.
     */
    val continueEnabled = ObservableBoolean(false)

    /**
     * Runs during construction, before the event fields declared below are initialized, so nothing
     * reached synchronously from loadMasterData may rely on them.
     */
    init {
        loadMasterData()
    }

    // UI Events
    val natureOfBusinessAdapterItems = SingleLiveEvent<ObservableList<Any?>>()
    val sourceOfWealthAdapterItems = SingleLiveEvent<ObservableList<Any?>>()
    /** Continue with the kin screen still missing: the create request for it (create flow). */
    val createWalletEvent = SingleLiveEvent<WellaNorCreateRequest>()
    /** The same for the update flow: the update request for the kin screen. */
    val navigateToAlleRixEvent = SingleLiveEvent<WellaNorUpdateRequest>()
    /** Changes whenever either selection or the loading flag changes, so the button can follow. */
    val formChanges: ObservableValue<Any?> by lazy {
        ObservableValue.dependingOn(natureOfBusinessPosition, sourceOfWealthPosition, loading)
    }

    /**
     * Reads the item at each selected position as MasterData. An out-of-range position or another
     * item type throws; the error is caught and printed, and the request keeps its earlier values.
     */
    override fun onCreateStarted() {
        val request = walletCreateRequest
        try {
            request.natureOfBusiness =
                (natureOfBusinessOptions[natureOfBusinessPosition.get()] as MasterData).key
            request.sourceOfWealth =
                (sourceOfWealthOptions[sourceOfWealthPosition.get()] as MasterData).key
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike onCreateStarted there is no catch here, so a bad position or a non-MasterData item
     * throws out of the update start.
     */
    override fun onUpdateStarted() {
        walletUpdateRequest.apply {
            natureOfBusiness = (natureOfBusinessOptions[natureOfBusinessPosition.get()] as MasterData).key
            sourceOfWealth = (sourceOfWealthOptions[sourceOfWealthPosition.get()] as MasterData).key
            xConsumerTxnId = null
        }
    }

    /**
     * Checks run in the same order as the kin step: a dowJonesComplains flag emits CTAs,
     * completion stores profile and wallet data and posts walletCreatedEvent, anything else logs a
     * tier failure and shows the message.
     */
    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        if (response.dowJonesComplains == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
            ctaListEvent.emit(response.ctas)
            return null
        }

        if (response.isCompleted == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_passed")

            // Track wallet tier success
            when (response.walletType) {
                WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")
                WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")
                WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
            }

            LoginPreferences.saveProfileData(response.login)

            response.walletType?.let { PrefUtils.putAppString("sc_wallet_type", it) }
            response.dailyTransactionLimit?.let { PrefUtils.putAppString("sc_wallet_daily_limit", it) }
            response.cumulativeBalanceLimit?.let { PrefUtils.putAppString("sc_wallet_cumulative_limit", it) }
            response.kycStatus?.let { PrefUtils.putAppString("sc_wallet_kyc_status", it) }

            walletCreatedEvent.post(response)
            return walletCreateRequest
        }

        when (response.walletType) {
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
     * The update answer is handled without analytics or stored preferences; only a completed
     * response returns walletUpdateRequest.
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
     * Resets the base state and turns loading on, then fetches only the lists that are null or
     * empty. A list that is already filled keeps its options and flags, and loading stays on until
     * evaluateSelections sees both ready flags.
     */
    fun loadMasterData() {
        resetState()
        setLoading(true)

        if (natureOfBusinessOptions.isNullOrEmpty()) {
            natureOfBusinessListReady = false
            natureOfBusinessSelectionValid = false
            WalletApiHelper.fetchMasterData(
                natureOfBusinessLiveData,
                MasterDataType.NATURE_OF_BUSINESS.type
            )
        }

        if (sourceOfWealthOptions.isNullOrEmpty()) {
            sourceOfWealthListReady = false
            sourceOfWealthSelectionValid = false
            WalletApiHelper.fetchMasterData(
                sourceOfWealthLiveData,
                MasterDataType.SOURCE_OF_WEALTH.type
            )
        }
    }

    /**
     * Loading ends only once both lists are ready; one ready list on its own leaves loading on.
     */
    fun evaluateSelections() {
        if (natureOfBusinessListReady && sourceOfWealthListReady) {
            setLoading(false)
            if (natureOfBusinessSelectionValid && sourceOfWealthSelectionValid) {
                showMessage(R.string.please_select_valid_option)
            }
        }
    }

    /**
     * Positions 2 and 1 with loading false enable Continue; a 0 in either position, or loading
     * true, disables it.
     */
    fun updateContinueButtonState() {
        val hasBusiness = natureOfBusinessPosition.get() > 0
        val hasWealth = sourceOfWealthPosition.get() > 0
        val areFieldsValid = hasBusiness && hasWealth
        val isNotLoading = !BooleanUtils.isTrue(loading.value as Boolean?)
        continueEnabled.set(isNotLoading && areFieldsValid)
    }

    /**
     * No refresh work is done for this screen.
     */
    override fun refresh() {}

    /**
     * Only the two heading texts are exposed; the other values are null and isEnabled is false.
     */
    override val primary: ObservableValue<Any?>? get() = null
    override val tertiary: ObservableValue<Any?>? get() = null
    override val secondary: ObservableValue<Any?>? get() = null
    override val isEnabled: Boolean get() = false
    override val quinary: ObservableValue<*> get() = letsGetToKnowYouBetterText as ObservableValue<*>
    override val quaternary: ObservableValue<*> get() = pleaseEnterSourceOfIncomeText as ObservableValue<*>

    /**
     * A new map is built on each call, so continueText() and successMessage() are called again
     * each time.
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        "lets_get_to_know_you_better" to letsGetToKnowYouBetterText,
        "please_enter_source_of_income" to pleaseEnterSourceOfIncomeText,
        "nature_of_business" to natureOfBusinessLabel,
        "source_of_wealth" to sourceOfWealthLabel,
        "continue_text" to continueText(),
        "wallet_update_success_message" to successMessage()
    )
}
