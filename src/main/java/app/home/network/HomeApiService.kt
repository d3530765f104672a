/*
 * Declares Retrofit calls that load home-screen data and start wallet flows. Every method takes
 * the whole endpoint through @Url, so the caller resolves the address: an absolute value replaces
 * the base URL, and a relative one is resolved against it. All methods send the static header
 * requestType:singed_encrypt. Each returns an unexecuted Call whose body is parsed into a
 * BaseResponse around a per-endpoint model, and nothing is sent until the caller runs execute or
 * enqueue.
 */
package app.home.network

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.UpdateInfoResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.pridedex.PrideDexPopupResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeApiService {

    /**
     * The JsonObject body goes through the configured converter as given, so the caller builds the
     * whole request payload. initiateWalletOnboarding below works the same way with its own
     * response model.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun initiateWallet(
        @Url apiUrl: String,
        @Body request: JsonObject
    ): Call<BaseResponse<WalletInitiateResponse>>

    @Headers("requestType:singed_encrypt")
    @POST
    fun initiateWalletOnboarding(
        @Url apiUrl: String,
        @Body request: JsonObject
    ): Call<BaseResponse<WalletInitiateNewOnBoardingResponse>>

    /**
     * This method and getWalletEnquiryDetails share the signature and the response model. They
     * differ only in the URL the caller passes.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun getWalletEnquiry(@Url apiUrl: String): Call<BaseResponse<WalletEnquiryResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getWalletEnquiryDetails(@Url apiUrl: String): Call<BaseResponse<WalletEnquiryResponse>>

    /**
     * Retrofit appends appSection and density to apiUrl as query parameters. The Kotlin types
     * forbid null, and an empty string is still sent as an empty value. getAccountList below takes
     * the same parameters.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun getGenericCards(
        @Url apiUrl: String,
        @Query("appSection") appSection: String,
        @Query("density") density: String
    ): Call<BaseResponse<GenericCardsListResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getAccountList(
        @Url apiUrl: String,
        @Query("appSection") appSection: String,
        @Query("density") density: String
    ): Call<BaseResponse<AccountListResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getUpdateInfo(@Url apiUrl: String): Call<BaseResponse<UpdateInfoResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getQuickActions(
        @Url apiUrl: String,
        @Query("density") density: String
    ): Call<BaseResponse<QuickActionsListResponse>>

    /**
     * filterKey is added as a query parameter. getPrideDexPopup uses the same parameter name with
     * its own URL and model.
     */
    @GET
    @Headers("requestType:singed_encrypt")
    fun getAddEmailStatus(
        @Url apiUrl: String,
        @Query("filterKey") filterKey: String
    ): Call<BaseResponse<AddEmailResponseModel>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getSuperBonus(@Url apiUrl: String): Call<BaseResponse<SuperBonusResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getSuperBonusTransactions(@Url apiUrl: String): Call<BaseResponse<SuperBonusTransactionResponse>>

    @GET
    @Headers("requestType:singed_encrypt")
    fun getPrideDexPopup(
        @Url apiUrl: String,
        @Query("filterKey") filterKey: String
    ): Call<BaseResponse<PrideDexPopupResponse>>

}
