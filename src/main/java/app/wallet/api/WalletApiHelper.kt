package app.wallet.api

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.holders.WalletApi
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WalletInitiateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import masterload.MasterDataLoader
import retrofit2.Call
import java.util.UUID

/**
 * The wallet screens' calls on top of LiveDataUtils: each puts Loading on the LiveData it is given
 * and delivers the call's Success or Error state there.
 */
object WalletApiHelper {

    @JvmStatic
    fun <T> createRequest(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T =
        LiveDataUtils.createService(liveData, loading, service, message)

    @JvmStatic
    fun postResult(liveData: MutableLiveData<*>, call: Call<*>) = LiveDataUtils.postResult(liveData, call)

    @JvmStatic
    fun fetchMasterData(liveData: MutableLiveData<*>, type: String?) = MasterDataLoader.fetchMasterData(liveData, type)

    /** Starts (or carries on) wallet creation on the initiate endpoint, with a fresh consumer transaction id. */
    @JvmStatic
    fun createWallet(liveData: MutableLiveData<*>, request: WalletInitiateRequest) {
        val url = AppUtils.getBaseUrl(2132019573)
        request.xConsumerTxnId = UUID.randomUUID().toString()
        val api = createRequest(liveData, ResultState.Loading(WellaNorCreateResponse()), WalletApi::class.java, "create(...)")
        postResult(liveData, api.initiateWallet(url, request))
    }

    /**
     * Has the NIN or BVN of a new wallet checked: the initiate request goes to the initiate
     * endpoint (which validates the identity number when no process has started yet), and the
     * result is delivered on [liveData].
     */
    @JvmStatic
    fun validateNinBvn(liveData: MutableLiveData<*>, request: WalletInitiateRequest) = createWallet(liveData, request)

    /**
     * A wallet initiate request that a view model prepares for its screen, with the LiveData its
     * Loading, Success and Error states go to. [build] makes a fresh request body for each send.
     */
    class Request(val liveData: MutableLiveData<*>, val build: () -> WalletInitiateRequest)

    /** Sends [request] on the initiate endpoint (see [createWallet]). */
    @JvmStatic
    fun postEvent(request: Request) = createWallet(request.liveData, request.build())

    /** Sends [request] to have its NIN or BVN checked (see [validateNinBvn]). */
    @JvmStatic
    fun sendEvent(request: Request) = validateNinBvn(request.liveData, request.build())

    /** Sends the wallet update on the update endpoint, with a fresh consumer transaction id. */
    @JvmStatic
    fun updateWallet(liveData: MutableLiveData<*>, request: WellaNorUpdateRequest) {
        val url = AppUtils.getBaseUrl(2132019577)
        request.xConsumerTxnId = UUID.randomUUID().toString()
        val api = createRequest(liveData, ResultState.Loading(WellaNorUpdateResponse()), WalletApi::class.java, "create(...)")
        postResult(liveData, api.updateWallet(url, request))
    }

    /**
     * Fills [options] from a master-data result: a blank "Select" entry at position 0, then the
     * entries. Other states leave the list as it is; the list is shown with [itemBinding].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun handleMasterDataResponse(state: ResultState<MasterDataResponse>?, itemBinding: Any?, options: MutableList<*>) {
        if (state is ResultState.Success<*>) {
            val list = (state.data as MasterDataResponse?)?.masterData
            val target = options as MutableList<Any?>
            target.clear()
            target.add(MasterData())
            list?.filterNotNull()?.let { target.addAll(it) }
        }
    }
}
