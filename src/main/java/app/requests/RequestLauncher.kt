package app.requests

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import retrofit2.Call
import api2.PaymentGatewayRepository
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sends the wallet-upgrade validation screen's requests. Like the other wallet calls (see
 * WalletApiHelper), each puts Loading on the LiveData it is given, and the call's Success or Error
 * state is delivered there.
 */
object RequestLauncher {

    /**
     * The add-money request paid from a bank account (AddMoneyBankTransferFragment's continue):
     * [payload] names the amount among its parameters; the answer is a PaymentResponse.
     */
    @JvmStatic
    fun launch(liveData: MutableLiveData<*>, payload: JsonObject) {
        val url = AppUtils.getBaseUrl(2132019550)
        val api = LiveDataUtils.createService(liveData, ResultState.Loading(PaymentResponse()), PaymentGatewayRepository::class.java, "create(...)")
        LiveDataUtils.enqueue(liveData, api.processTransaction(url!!, payload))
    }

    /**
     * The upgrade of a wallet whose ID is already verified: the ID, source of wealth and face image
     * in [payload] go to the wallet update endpoint.
     */
    @JvmStatic
    fun launchUpgrade(liveData: MutableLiveData<*>, payload: JsonObject) {
        val url = AppUtils.getBaseUrl(2132019577)
        val api = LiveDataUtils.createService(liveData, ResultState.Loading(WellaNorUpdateResponse()), UpgradeRequestApi::class.java, "create(...)")
        LiveDataUtils.enqueue(liveData, api.upgrade(url, payload))
    }

    /**
     * The check of the NIN or BVN in [payload]: it goes to the wallet initiate endpoint, which
     * validates the identity number (as WalletApiHelper.validateNinBvn does).
     */
    @JvmStatic
    fun launchValidation(liveData: MutableLiveData<*>, payload: JsonObject) {
        val url = AppUtils.getBaseUrl(2132019573)
        val api = LiveDataUtils.createService(liveData, ResultState.Loading(WellaNorCreateResponse()), UpgradeRequestApi::class.java, "create(...)")
        LiveDataUtils.enqueue(liveData, api.validate(url, payload))
    }
}

/** The two wallet calls above, with the request built by the binding as a JSON object, signed in as the other wallet calls are. */
interface UpgradeRequestApi {
    @Headers("requestType:singed_encrypt")
    @POST
    fun upgrade(@Url url: String, @Body request: JsonObject): Call<BaseResponse<WellaNorUpdateResponse>>

    @Headers("requestType:singed_encrypt")
    @POST
    fun validate(@Url url: String, @Body request: JsonObject): Call<BaseResponse<WellaNorCreateResponse>>
}
