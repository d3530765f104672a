package masterdata

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Master-data lists of the wallet forms (states, LGAs, ID types ...), optionally under a parent entry. */
interface MasterDataService {
    @GET
    fun getMasterData(
        @Url url: String,
        @Query("type") type: String?,
        @Query("id") id: String?,
        @Query("sourceType") sourceType: String?,
    ): Call<BaseResponse<MasterDataResponse>>
}
