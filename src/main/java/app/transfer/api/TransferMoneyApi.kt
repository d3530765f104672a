package app.transfer.api

import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.GetExpenseCategoryResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

// TransferMoneyApi 接口
// 资金转账相关的 API 端点：银行列表、验证账号、费用类别、转账配置等
interface TransferMoneyApi {
    // 获取银行列表（分页）
    @Headers("requestType:singed_encrypt")
    @GET
    fun fetchBankList(
        @Url url: String,
        @Query("page") page: Int?,
        @Query("nuban") nuban: String?,
        @Query("name") name: String?,
        @Query("sort") sort: String?,
        @Query("isPsb") isPsb: Boolean?
    ): Call<BaseResponse<BankListResponse>>

    // 验证银行账号（NUBAN）
    @Headers("requestType:singed_encrypt")
    @POST
    fun validateNuban(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<ValidateNuban>>

    // 获取费用类别列表
    @Headers("requestType:singed_encrypt")
    @POST
    fun getExpenseCategories(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<GetExpenseCategoryResponseModel>>

    // 获取账户列表
    @Headers("requestType:singed_encrypt")
    @GET
    fun getAccounts(
        @Url url: String
    ): Call<BaseResponse<AccountsResponse>>

    // 获取转账配置信息
    @Headers("requestType:singed_encrypt")
    @GET
    fun getTransferConfig(
        @Url url: String
    ): Call<BaseResponse<TransferConfigResponse>>
}
