/*
 * Retrofit interface for the notifications inbox: each call takes the full endpoint URL, pages are
 * read by a cursor query parameter and updates are posted as a JSON body.
 */
package v4

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationResponse
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.UpdateNotificationResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApi {
    /**
     * Returning Response instead of the body lets non-2xx replies come back as values rather than
     * exceptions.
     */
    @Headers("requestType:singed_encrypt")
    @GET
    suspend fun getNotifications(
        @Url url: String,
        @Query("cursor") cursor: Int,
    ): Response<BaseResponse<NotificationResponse>>

    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun updateNotifications(
        @Url url: String,
        @Body payload: JsonObject,
    ): Response<BaseResponse<UpdateNotificationResponse>>

}
