/*
 * Backs an address form with three text lines and state, LGA and city dropdowns whose options come
 * from master data. requestMasterData posts master-data results into one of three LiveData, and
 * each mapped *Live value fills the matching option list through
 * WalletApiHelper.handleMasterDataResponse, but only while that mapped value is observed. Text
 * edits and dropdown callbacks run refreshSubmitState, which enables submit once all six inputs
 * pass and nothing is loading. When a create or update starts, onCreateStarted or onUpdateStarted
 * copies the inputs into the inherited request object. toCreateRequest or toUpdateRequest then
 * turns the server's answer into either that same request or null.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.lifecycle.map
import masterdata.MasterDataService
import masterload.MasterDataLoader
import app.wellanor.BaseWalletViewModel
import screentext.ScreenTextProvider
import app.notify.AmountFormatter
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import androidx.core.os.bundleOf
import app.binding.TextFormat
import app.wallet.api.WalletApiHelper
import app.resources4.SingleLiveEvent
import app.session.LoginPreferences
import binding.ObservableList
import binding.ObservableValue
import de.LiveDataHolder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class SCAddressDetailsViewModel(database: AppDatabase) : BaseWalletViewModel(), ScreenTextProvider {

    /**
     * Minimum trimmed length for address lines two and three; line one only has to pass
     * TextFormat.hasText.
     */
    val minAddressLength = 4

    // Text Bindings
    val introTitle by lazy { ObservableValue<Any?>() }
    val addressTitle by lazy { ObservableValue<Any?>() }

    // Floating Hint Labels
    val houseNumberLabel by lazy { ObservableValue<Any?>() }
    /**
     * These labels and the two title bindings are lazy, and emptyMap reads every one of them, so a
     * call to it creates them all.
     */
    val streetNameLabel by lazy { ObservableValue<Any?>() }
    val landmarkLabel by lazy { ObservableValue<Any?>() }
    val stateLabel by lazy { ObservableValue<Any?>() }
    val lgaLabel by lazy { ObservableValue<Any?>() }
    val cityLabel by lazy { ObservableValue<Any?>() }

    // Data Bindings
    val addressLine1Field = ObservableValue<Any?>()
    /**
     * All three address fields must hold a String or null, because every reader casts with as
     * String? and any other type throws ClassCastException.
     */
    val addressLine2Field = ObservableValue<Any?>()
    val addressLine3Field = ObservableValue<Any?>()

    /**
     * Index 0 is the placeholder: refreshSubmitState counts only values above 0 as a choice, and
     * onStateChanged stores null for 0.
     */
    val stateIndex = ObservableInt()
    val stateOptions = ObservableList<Any?>()
    /**
     * Handed with stateOptions to handleMasterDataResponse whenever a state master-data result is
     * mapped.
     */
    val stateItemBinding = LiveDataHolder.of(R.layout.item_select_option)

    /**
     * Same placeholder rule as stateIndex; only values above 0 count as chosen.
     */
    val lgaIndex = ObservableInt()
    val lgaOptions = ObservableList<Any?>()
    val lgaItemBinding = LiveDataHolder.of(R.layout.item_select_option)

    /**
     * Same placeholder rule as stateIndex; only values above 0 count as chosen.
     */
    val cityIndex = ObservableInt()
    val cityOptions = ObservableList<Any?>()
    val cityItemBinding = LiveDataHolder.of(R.layout.item_select_option)

    /**
     * Starts false, and in this class only refreshSubmitState changes it.
     */
    val submitEnabled = ObservableBoolean(false)

    // The create and the update request handed on to the next step (the binding's continue)
    val stateSearchQuery = SingleLiveEvent<Any?>()
    val lgaSearchQuery = SingleLiveEvent<Any?>()

    // Master data trigger
    val stateMasterData = MutableLiveData<ResultState<MasterDataResponse>>()
    /**
     * The mapping fills stateOptions as a side effect and always emits Loading(null), so observers
     * get no data from it. They exist to keep the mapping running, since androidx map only runs
     * while its result is observed.
     */
    val stateMasterDataLive = stateMasterData.map { masterDataResponse ->
        WalletApiHelper.handleMasterDataResponse(masterDataResponse, stateItemBinding, stateOptions)
        return@map ResultState.Loading(null)
    }
    val lgaMasterData = MutableLiveData<ResultState<MasterDataResponse>>()
    /**
     * Same pattern as stateMasterDataLive, filling lgaOptions and lgaItemBinding.
     */
    val lgaMasterDataLive = lgaMasterData.map { masterDataResponse ->
        WalletApiHelper.handleMasterDataResponse(masterDataResponse, lgaItemBinding, lgaOptions)
        return@map ResultState.Loading(null)
    }

    val cityMasterData = MutableLiveData<ResultState<MasterDataResponse>>()
    /**
     * Same pattern as stateMasterDataLive, filling cityOptions and cityItemBinding.
     */
    val cityMasterDataLive = cityMasterData.map { masterDataResponse ->
        WalletApiHelper.handleMasterDataResponse(masterDataResponse, cityItemBinding, cityOptions)
        return@map ResultState.Loading(null)
    }

    /**
     * Only text edits are observed here, so dropdown changes refresh the submit state only when
     * onStateChanged, onLgaChanged or onCityChanged is called.
     */
    init {
        ObservableBinder.observe(addressLine1Field) { refreshSubmitState() }
        ObservableBinder.observe(addressLine2Field) { refreshSubmitState() }
        ObservableBinder.observe(addressLine3Field) { refreshSubmitState() }
    }

    companion object {
        /**
         * With a null id or null sourceType, the whole category is loaded by its type string
         * through MasterDataLoader. With both set, the request is scoped by them. For example,
         * type LGA, id "12", sourceType STATE calls getMasterData(baseUrl, "LGA", "12", "STATE").
         */
        @JvmStatic
        fun requestMasterData(
            liveData: MutableLiveData<ResultState<MasterDataResponse>>,
            type: MasterDataType,
            id: String?,
            sourceType: MasterDataType?,
        ) {
            if (id == null || sourceType == null) {
                MasterDataLoader.fetchMasterData(
                    liveData,
                    type.type
                )
            } else {
                val baseUrl = AppUtils.getBaseUrl(R.string.wallet_api_manager_url)
                // createRequest receives the target liveData and a starting
                // Loading(MasterDataResponse()); postResult then delivers the call's result into
                // that same liveData, where the matching *Live mapping consumes it.
                val masterDataService = WalletApiHelper.createRequest(
                    liveData,
                    ResultState.Loading(MasterDataResponse()),
                    MasterDataService::class.java,
                    "create(...)"
                )
                WalletApiHelper.postResult(liveData, masterDataService.getMasterData(baseUrl, type.type, id, sourceType.type))
            }
        }
    }

    /**
     * Returns the inherited walletCreateRequest only when the response is completed and not
     * flagged by dowJonesComplains. Because both checks use == true, a null flag counts as not
     * set. If flagged, the CTAs go out on ctaListEvent and the result is null. If not completed,
     * per-tier failure analytics are logged, an error is shown, and the result is null.
     */
    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        return if (response.dowJonesComplains == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
            ctaListEvent.emit(response.ctas)
            null
        } else {
            if (response.isCompleted == true) {
                AnalyticsUtils.logEvent("onboarding_dowjones_passed")
                // A walletType matching none of the three tier values logs no tier event, but
                // success handling still goes on.
                when (response.walletType) {
                    WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")
                    WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")
                    WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
                }
                // Profile and wallet preferences are written before walletCreatedEvent is posted.
                // A null limit or status skips its write and leaves any earlier stored value in
                // place.
                LoginPreferences.saveProfileData(response.login)
                response.walletType?.let { PrefUtils.putAppString("sc_wallet_type", it) }
                response.dailyTransactionLimit?.let {
                    PrefUtils.putAppString("sc_wallet_daily_limit", it)
                }
                response.cumulativeBalanceLimit?.let {
                    PrefUtils.putAppString("sc_wallet_cumulative_limit", it)
                }
                response.kycStatus?.let {
                    PrefUtils.putAppString("sc_wallet_kyc_status", it)
                }
                walletCreatedEvent.post(response)
                walletCreateRequest
            } else {
                // An unknown or null walletType skips the failure analytics, but the error message
                // is still shown.
                when (response.walletType) {
                    WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_failed", bundleOf("error_message" to response.message))
                    WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_failed", bundleOf("error_message" to response.message))
                    WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_failed", bundleOf("error_message" to response.message))
                }
                showErrorMessage(response.message, null)
                null
            }
        }
    }

    /**
     * Makes the same three-way decision as toCreateRequest without analytics or preference writes.
     * Flagged sends the CTAs and returns null, completed posts walletUpdatedEvent and returns
     * walletUpdateRequest, and anything else shows the error and returns null.
     */
    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        if (response.dowJonesComplains == true) {
            ctaListEvent.emit(response.ctas)
            return null
        } else {
            if (response.isCompleted == true) {
                walletUpdatedEvent.post(response)
                return walletUpdateRequest
            } else {
                showErrorMessage(response.message, null)
                return null
            }
        }
    }

    /**
     * Copies the trimmed text and the key of each selected option into walletCreateRequest. Each
     * option list must hold an entry at its current index and that entry must be a MasterData, or
     * the lookup or cast throws.
     */
    override fun onCreateStarted() {
        walletCreateRequest.apply {
            addressLine1 = (addressLine1Field.value as String?)?.trim()
            addressLine2 = (addressLine2Field.value as String?)?.trim()
            addressLine3 = (addressLine3Field.value as String?)?.trim()
            state = (stateOptions[stateIndex.get()] as MasterData).key
            lga = (lgaOptions[lgaIndex.get()] as MasterData).key
            city= (cityOptions[cityIndex.get()] as MasterData).key
        }
    }

    /**
     * Makes the same copy into walletUpdateRequest and also clears xConsumerTxnId, which the
     * create path leaves as it is.
     */
    override fun onUpdateStarted() {
        walletUpdateRequest.apply {
            addressLine1 = (addressLine1Field.value as String?)?.trim()
            addressLine2 = (addressLine2Field.value as String?)?.trim()
            addressLine3 = (addressLine3Field.value as String?)?.trim()
            state = (stateOptions[stateIndex.get()] as MasterData).key
            lga = (lgaOptions[lgaIndex.get()] as MasterData).key
            city = (cityOptions[cityIndex.get()] as MasterData).key
            xConsumerTxnId = null
        }
    }

    // Enables submit only when every field is filled and nothing is loading
    fun refreshSubmitState() {
        val lineOneFilled = TextFormat.hasText((addressLine1Field.value as String?)?.trim())
        // Lines two and three must reach minAddressLength after trimming: " Main " trims to "Main"
        // (4) and passes, while "Rd" (2) fails.
        val lineTwoLongEnough = AmountFormatter.orZero((addressLine2Field.value as String?)?.trim()?.length) >= minAddressLength
        val lineThreeValid = AmountFormatter.orZero((addressLine3Field.value as String?)?.trim()?.length) >= minAddressLength
        // Index 0 is the placeholder, so each dropdown counts as chosen only above 0.
        val stateChosen = stateIndex.get() > 0
        val lgaChosen = lgaIndex.get() > 0
        val cityChosen = cityIndex.get() > 0

        val fieldsOk = lineOneFilled && lineTwoLongEnough && lineThreeValid && stateChosen && lgaChosen && cityChosen
        // Submit stays off while loading is true, whatever the fields hold. This runs only on
        // field or dropdown events, so a change to loading alone does not refresh it here.
        submitEnabled.set(!BooleanUtils.orFalse(loading.value as Boolean?) && fieldsOk)
    }

    /** The state entry chosen in the state dropdown; null while the placeholder is chosen. */
    val stateSelection = ObservableValue<Any?>()

    fun onStateChanged() {
        val index = stateIndex.get()
        // getOrNull gives null when the index is beyond the loaded options, for example index 5
        // with only 3 options, instead of throwing.
        stateSelection.set(if (index > 0) stateOptions.getOrNull(index) else null)
        refreshSubmitState()
    }

    /**
     * LGA and city changes only re-check submit; unlike onStateChanged, they record no selection.
     */
    fun onLgaChanged() = refreshSubmitState()

    fun onCityChanged() = refreshSubmitState()

    /**
     * The screen shows no description, note or footer, and the header title and subtitle reuse
     * introTitle and addressTitle.
     */
    override fun getDescription(): ObservableValue<Any?>? = null

    override fun getNote(): ObservableValue<Any?>? = null

    override fun isNoteVisible(): Boolean = false

    override fun getFooter(): ObservableValue<Any?>? = null

    override fun onHeaderAction() {}

    override fun getHeaderSubtitle(): ObservableValue<Any?> = addressTitle

    override fun getHeaderTitle(): ObservableValue<Any?> = introTitle

    /**
     * Maps screen-text keys to the bindings they fill. The continue and success texts come from
     * continueText() and successMessage().
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        "lets_get_to_know_you_better" to introTitle,
        "please_provide_your_curr_address" to addressTitle,
        "house_number" to houseNumberLabel,
        "street_name" to streetNameLabel,
        "landmark" to landmarkLabel,
        "state" to stateLabel,
        "local_govt_area" to lgaLabel,
        "city_town" to cityLabel,
        "continue_text" to continueText(),
        "wallet_update_success_message" to successMessage()
    )
}
