package api

import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Fetches the app's translated strings. The full address comes from a string resource; the flag
 * asks the backend for a full set rather than only the changes.
 */
interface TranslationApi {

    @GET
    fun getTranslations(@Url url: String, @Query("forceRefresh") forceRefresh: Boolean): Call<BaseResponse<Any>>
}
