/*
 * Declares the Retrofit endpoints that PrideDexRepository's flow builders call, one per savings
 * operation plus a config fetch. Each method takes its address through @Url, so an absolute URL
 * replaces the Retrofit base URL and a relative one is resolved against it. Every method sends the
 * same fixed requestType header and returns a BaseResponse wrapper. Only the config fetch is a
 * GET, and the rest POST their request object as the body.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CloseSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CreateSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementRequestModel
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.SavingsAccountDepositRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.SavingsAccountWithdrawRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.PrideDexConfigResponse
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PrideDexApi  {

    /**
     * Has no body or query parameters, so the whole request is defined by the URL passed in.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    suspend fun getPrideDexConfig(
        @Url url: String
    ): BaseResponse<PrideDexConfigResponse>

    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun createSavingsAccount(@Url url: String, @Body createSavingsAccountRequest: CreateSavingsAccountRequest): BaseResponse<SuccessDto>

    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun depositSavingsAccount(@Url url: String, @Body savingsAccountDepositRequest: SavingsAccountDepositRequest): BaseResponse<SuccessDto>

    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun withdrawSavingsAccount(@Url url: String, @Body savingsAccountWithdrawRequest: SavingsAccountWithdrawRequest): BaseResponse<SuccessDto>

    /**
     * Reads data but is a POST, so its criteria travel in the body, not the URL.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun getMiniStatement(@Url url: String, @Body miniStatementRequestModel: MiniStatementRequestModel): BaseResponse<MiniStatementResponseModel>


    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun closeSavingsAccount(@Url url: String, @Body closeSavingsAccountRequest: CloseSavingsAccountRequest): BaseResponse<SuccessDto>
}
