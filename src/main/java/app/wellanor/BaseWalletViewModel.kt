/*
 * Drives the wallet create and update flows for the screens and holds their shared state. A
 * subclass or screen first calls setBvnFlowType, which sets isCreateFlow, then
 * initWalletCreateRequest or initWalletUpdateRequest to fill the lateinit requests that
 * createWallet and updateWallet send. Results arrive in createRequestLiveData,
 * walletResponseLiveData or updateResponseLiveData. Their mapped views pass each state through
 * unchanged and can refresh the held request through the open parse and convert hooks. The
 * remaining SingleLiveEvent fields carry navigation, messages, errors and completion signals to
 * the hosting screen.
 */
package app.wellanor

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.holders.WalletApi
import app.auth.flow.CountryCodeViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WalletInitiateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.resources4.SingleLiveEvent
import app.di2.LiveDataUtils
import app.wallet.api.WalletApiHelper
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Abstract, so a subclass supplies the hooks that turn responses back into requests and react to
 * flow changes.
 */
abstract class BaseWalletViewModel : CountryCodeViewModel() {

    /**
     * Keeps this default until setBvnFlowType is called, and isCreateFlow stays false until then,
     * so createWallet takes the update path.
     */
    val bvnFlowType = ObservableValue(BVNWalletFlowType.CREATE_T1_WITH_BVN_OR_NIN)

    val isCreateFlow = ObservableValue(false)

    /** The next screen of the flow; the hosting activity opens it. */
    private val _stateLiveData = SingleLiveEvent<WalletDestination>()
    val stateLiveDataView = _stateLiveData

    private val _messageLiveData = SingleLiveEvent<Any?>()
    val messageLiveDataView = _messageLiveData

    val isDataBinding = ObservableBoolean(true)

    /** Whether the wallet header (layout_wallet_header) shows its card. */
    val cardVisible = ObservableBoolean()

    /**
     * These three flags are written only by storeDetailsPresence, from an update response.
     */
    var alleRixPresent = false
    var riskDetailsPresent = false
    var addressDetailsPresent = false

    /**
     * createWallet reads this unchecked as a String-keyed map, so its keys must be Strings.
     */
    lateinit var scUserCreationMap: Map<*, *>
    lateinit var walletCreateRequest: WellaNorCreateRequest
    lateinit var walletUpdateRequest: WellaNorUpdateRequest

    val createRequestLiveData = SingleLiveEvent<ResultState<WellaNorCreateResponse>>()
    val walletResponseLiveData = SingleLiveEvent<ResultState<WellaNorCreateResponse>>()

    /**
     * Like every androidx map, the transformation runs only while something observes the result,
     * so walletCreateRequest is refreshed only then. The base hooks return null, which leaves the
     * request as it was.
     */
    val createResponseLiveData = createRequestLiveData.map { state ->
        parseCreateResponse(state)?.let { response ->
            toCreateRequest(response)?.let { walletCreateRequest = it }
        }
        state
    }

    val walletResponseMapped = walletResponseLiveData.map { state ->
        parseCreateResponse(state)?.let { response ->
            toCreateRequest(response)?.let { walletCreateRequest = it }
        }
        state
    }

    private val navigationLiveData = SingleLiveEvent<Any?>()
    val navigationLiveDataView = navigationLiveData

    /**
     * Used for wallet update flow.
     */
    val updateResponseLiveData = MutableLiveData<ResultState<WellaNorUpdateResponse>>()
    /**
     * isCompleted == true treats a null flag as not completed. Each limit is stored only when it
     * is non-null, and the held update request is replaced only when toUpdateRequest returns a
     * non-null value.
     */
    val updateResponseMapped = updateResponseLiveData.map { state ->
        if (state is ResultState.Success) {
            state.data?.let { response ->
                // A completed update keeps the wallet's new limits, which its success screen shows.
                if (response.isCompleted == true) {
                    response.dailyTransactionLimit?.let { PrefUtils.putAppString("sc_wallet_daily_limit", it) }
                    response.cumulativeBalanceLimit?.let { PrefUtils.putAppString("sc_wallet_cumulative_limit", it) }
                }
                toUpdateRequest(response)?.let { walletUpdateRequest = it }
            }
        }
        state
    }

    private val errorLiveData = SingleLiveEvent<Any?>()
    val errorLiveDataView = errorLiveData

    val loaderLiveData = SingleLiveEvent<Any?>()
    val toastLiveData = SingleLiveEvent<Any?>()

    val resetLiveData = SingleLiveEvent<Any?>()

    /** Posted when the wallet flow is over and the hosting activity should close. */
    val finishEvent = SingleLiveEvent<Any?>()

    /** Whether a create request is held yet (it is set by initWalletCreateRequest or a subclass). */
    val hasWalletCreateRequest: Boolean
        get() = ::walletCreateRequest.isInitialized

    /** The CTAs of a failed Dow Jones check, for the screen to show. */
    val ctaListEvent = SingleLiveEvent<Any?>()
    /** A completed wallet creation or update, for the screen to move on. */
    val walletCreatedEvent = SingleLiveEvent<Any?>()
    val walletUpdatedEvent = SingleLiveEvent<Any?>()

    /**
     * Called first by createWallet, before any request is built.
     */
    open fun onCreateStarted() {}

    /**
     * Called first by updateWallet, before the request is stamped and sent.
     */
    open fun onUpdateStarted() {}

    open fun parseCreateResponse(response: ResultState<*>): WellaNorCreateResponse? = null

    open fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? = null

    open fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? = null

    /**
     * Builds the message shown after a wallet update.
     */
    fun getUpdateMessage(response: WellaNorUpdateResponse): String {
        // A String success message is used as a format with two arguments, currentWalletType then
        // kycStatus. If the message is not a String, a previous and current type that are both
        // TIER2 pick the first resource, and a move such as TIER2 to another tier picks the
        // second.
        return with(successMessage().value) {
            if (this is String) {
                String.format(this, response.currentWalletType, response.kycStatus)
            } else if (response.prevWalletType.equals(WellaNorType.TIER2.value)
                && response.prevWalletType.equals(response.currentWalletType)
            ) {
                AppResources.resources.getString(2132019690, AppUtils.getRegisteredNumber())
            } else {
                AppResources.resources.getString(2132019689, AppUtils.getRegisteredNumber())
            }
        }
    }

    open fun showErrorMessage(message: String?, headerResKey: String?) {
        // Fallback order is message, then defaultErrorMessage, then the fixed resource id.
        showMessage(message ?: defaultErrorMessage().value ?: 2132019226)
    }

    /**
     * A null request gives a fresh one whose walletToken is read from preferences and falls back
     * to an empty string. This must run before createWallet, or the lateinit fields are unset
     * there.
     */
    fun initWalletCreateRequest(userCreationMap: LinkedHashMap<*, *>, request: WellaNorCreateRequest?) {
        scUserCreationMap = userCreationMap
        walletCreateRequest = request ?: WellaNorCreateRequest().apply {
            walletToken = PrefUtils.getAppString("smartcash_wallet_token", "")
        }
    }

    fun createWallet() {
        // Anything but an explicit create flow goes through the update path
        val createFlow = isCreateFlow.value
        // Only an explicit false is routed to update. A null flag still falls through to the
        // create path.
        if (createFlow != null && createFlow != true) {
            return updateWallet()
        }

        onCreateStarted()

        val request = WalletInitiateRequest(
            userCreation = @Suppress("UNCHECKED_CAST") (scUserCreationMap as Map<String, Any?>),
            walletCreation = walletCreateRequest
        )

        // The branches are checked in order. A non-blank processInstanceId resumes through
        // createWallet. Otherwise a new user with the lock-screen preference off initiates a
        // wallet. Anything else is sent to NIN/BVN validation, whose result goes to
        // createRequestLiveData rather than walletResponseLiveData.
        when {
            walletCreateRequest.processInstanceId?.isNotBlank() == true -> {
                WalletApiHelper.createWallet(walletResponseLiveData, request)
            }

            !PrefUtils.getLockScreenBoolean("preference_lock_screen_show") && PrefUtils.getAppBoolean(
                "is_new_user",
                false
            ) -> {
                val url = AppUtils.getBaseUrl(2132019573)
                // A new transaction id is made on every call, so a retry is sent with a different
                // id.
                request.xConsumerTxnId = UUID.randomUUID().toString()
                val startedState = ResultState.Loading(WellaNorCreateResponse())

                val api = LiveDataUtils.createWithLoading(
                    walletResponseLiveData,
                    startedState,
                    WalletApi::class.java,
                    "create(...)"
                ) as WalletApi
                // The !! throws if getBaseUrl returns null.
                LiveDataUtils.enqueueCreate(walletResponseLiveData, api.initiateWallet(url!!, request))
            }

            else -> {
                WalletApiHelper.validateNinBvn(createRequestLiveData, request)
            }
        }
    }

    /**
     * Needs walletUpdateRequest from initWalletUpdateRequest first. The two branches differ only
     * in the base-URL resource, chosen by whether processInstanceId is non-blank.
     */
    fun updateWallet() {
        onUpdateStarted()

        if (walletUpdateRequest.processInstanceId?.isNotBlank() == true) {
            val url = AppUtils.getBaseUrl(2132019578)
            walletUpdateRequest.xConsumerTxnId = UUID.randomUUID().toString()
            val loadingState = ResultState.Loading(WellaNorUpdateResponse())

            val api = LiveDataUtils.createWithLoadingOrFail(
                updateResponseLiveData,
                loadingState,
                WalletApi::class.java,
                "create(...)"
            ) as WalletApi
            LiveDataUtils.enqueueUpdate(updateResponseLiveData, api.updateWallet(url!!, walletUpdateRequest))
        } else {
            val url = AppUtils.getBaseUrl(2132019577)
            walletUpdateRequest.xConsumerTxnId = UUID.randomUUID().toString()
            val loadingState = ResultState.Loading(WellaNorUpdateResponse())

            val api = LiveDataUtils.createWithLoadingOrFail(
                updateResponseLiveData,
                loadingState,
                WalletApi::class.java,
                "create(...)"
            ) as WalletApi
            LiveDataUtils.enqueueUpdate(updateResponseLiveData, api.updateWallet(url!!, walletUpdateRequest))
        }
    }

    /**
     * A null type changes nothing and skips onFlowTypeSet. UPDATE_FROM_TIER1, UPDATE_FROM_TIER2,
     * UPDATE_EXISTING and CREATE_T3 set isCreateFlow to false, and any other type sets it to true.
     * For example, CREATE_T3 makes createWallet call updateWallet.
     */
    fun setBvnFlowType(flowType: BVNWalletFlowType?) {
        flowType?.let {
            bvnFlowType.set(it)
            val currentType = bvnFlowType.value
            isCreateFlow.set(!(BVNWalletFlowType.UPDATE_FROM_TIER1 == currentType
                    || BVNWalletFlowType.UPDATE_FROM_TIER2 == currentType
                    || BVNWalletFlowType.UPDATE_EXISTING == currentType
                    || BVNWalletFlowType.CREATE_T3 == currentType))
            // Runs after both observables are set, so the hook sees the new type and create flag
            // together.
            onFlowTypeSet()
        }
    }

    open fun onFlowTypeSet() {}

    /**
     * A null request gives a fresh one with only currentWalletType set.
     */
    fun initWalletUpdateRequest(currentWallet: String, request: WellaNorUpdateRequest?) {
        walletUpdateRequest = request ?: WellaNorUpdateRequest().apply {
            currentWalletType = currentWallet
        }
    }

    fun storeDetailsPresence(response: WellaNorUpdateResponse) {
        alleRixPresent = response.alleRixPresent
        riskDetailsPresent = response.riskDetailsPresent
        addressDetailsPresent = response.addressDetailsPresent
        // Setting resetLiveData after the three flags lets observers read flags that are already
        // up to date.
        resetLiveData.value = null
    }

    /**
     * The base version clears only the pending message. Subclasses can extend it through open.
     */
    open fun reset() {
        _messageLiveData.value = null
    }
}
