/*
 * Declares a Retrofit API for cash withdrawal. Each method takes the full request URL through @Url
 * and returns an unexecuted Call whose body is wrapped in BaseResponse. Both methods send the same
 * requestType header.
 */
package app.cashwithdrawal

import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashLookupDetails
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface WithdrawCashService {

    @GET
    @Headers("requestType:singed_encrypt")
    fun lookupDetails(
        @Url url: String,
        @Query("type") type: String?,
        @Query("idNumber") idNumber: String?
    ): Call<BaseResponse<WithdrawCashLookupDetails>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun fetchConfig(@Url url: String): Call<BaseResponse<WithdrawCashConfig>>
}
