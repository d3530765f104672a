/*
 * Retrofit endpoint for downloading transaction history as one POST whose URL is given per call.
 */
package transactionhistory

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.DownloadTransactionHistoryDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.DownloadTransactionHistoryRequest
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface TransactionHistoryApi {
    /**
     * Sends a fixed requestType header; the body is serialized by Retrofit's converter and the
     * caller executes the returned Call.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun downloadHistory(
        @Url url: String,
        @Body downloadTransactionHistoryRequest: DownloadTransactionHistoryRequest
    ): Call<BaseResponse<DownloadTransactionHistoryDto>>
}
