/*
 * Declares Retrofit POST calls that take their full URL per call through @Url and send a Gson
 * JsonObject body. Both carry the same requestType header and return a Call wrapping BaseResponse.
 */
package app.payment.api

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.TxnFeeAndBalanceResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentApi {

    @Headers("requestType:singed_encrypt")
    @POST
    fun requestPayment(
        @Url url: String?,
        @Body paymentJsonObj: JsonObject
    ): Call<BaseResponse<PaymentResponse>>

    /**
     * Same header and shape as requestPayment, but the response body is TxnFeeAndBalanceResponse.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun requestTxnFeeAndBalance(
        @retrofit2.http.Url url: String?,
        @Body TxnFeeAndBalanceRequest: JsonObject
    ): Call<BaseResponse<TxnFeeAndBalanceResponse>>
}
