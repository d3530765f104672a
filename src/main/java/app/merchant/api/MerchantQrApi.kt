/*
 * Declares two Retrofit calls whose full endpoint is passed at call time through @Url. Both carry
 * the requestType:singed_encrypt header and return an unexecuted Call of BaseResponse, which the
 * caller must execute or enqueue. The POST sends a Gson JsonObject as its body.
 */
package app.merchant.api

import com.google.gson.JsonObject

import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface MerchantQrApi {

    /** Fetches the accounts list from the given url. */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getAccountsList(
        @Url url: String
    ): Call<BaseResponse<AccountsListResponse>>

    /** Posts the request body and returns the QR format. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun postQrFormat(
        @Url url: String,
        @Body requestParams: JsonObject
    ): Call<BaseResponse<QRFormatResponse>>
}
