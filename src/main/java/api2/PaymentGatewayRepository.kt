package api2

import com.google.gson.JsonObject

import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyCashDepositResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyRejectRequestResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.PGDetailsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Add-money / payment-gateway endpoints. Every url is passed in whole by the caller (a base url
 * resolved from a string resource); each answer comes wrapped in BaseResponse, which
 * LiveDataCallback unwraps into a ResultState.
 */
interface PaymentGatewayRepository {

    /** Add-money home configuration (options and sub-categories). */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getAddMoneyConfig(@Url url: String): Call<BaseResponse<AddMoneyConfig>>

    /** Banks that can be used to add money by bank transfer. */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getBankList(@Url url: String): Call<BaseResponse<BankListForAddMoneyResponse>>

    /** Cash-deposit instructions. */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getCashDeposit(@Url url: String): Call<BaseResponse<AddMoneyCashDepositResponse>>

    /** Payment-gateway details for adding [amount] in [currency] to [msisdn]. */
    @Headers("requestType:singed_encrypt")
    @GET
    fun getPGDetails(
        @Url url: String,
        @Query("msisdn") msisdn: String?,
        @Query("amount") amount: String?,
        @Query("currency") currency: String?
    ): Call<BaseResponse<PGDetailsResponse>>

    /** Starts a payment with the given request body. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun initiatePayment(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PaymentResponse>>

    /** Processes a transaction with the given payload. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun processTransaction(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<PaymentResponse>>

    /** Rejects an incoming add-money request. */
    @Headers("requestType:singed_encrypt")
    @POST
    fun rejectRequest(@Url url: String, @Body requestParams: JsonObject): Call<BaseResponse<AddMoneyRejectRequestResponse>>
}
