/*
 * Fetches a page of notifications and submits notification updates through Retrofit, turning each
 * HTTP outcome into a ResultState. Both methods resolve a base URL, build a new NotificationApi on
 * every call and pass the URL into the request. They share the same result rules: a 2xx with a
 * body succeeds, other statuses carry their code and message, and an empty body or a caught
 * exception becomes Error "5". JSON parse failures are also logged to analytics, and coroutine
 * cancellation is rethrown.
 */
package app.notifications.repository

import android.os.Bundle
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationResponse
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.UpdateNotificationResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException
import app.network5.RetrofitProvider
import com.google.gson.JsonObject
import v4.NotificationApi

object NotificationsRepository {

    /**
     * Throws only when the calling coroutine is cancelled. Success needs a 2xx status with a non-null body. Other statuses return their
     * code and message, while an empty body or a caught exception returns Error "5".
     */
    suspend fun fetchNotifications(pageNumber: Int): ResultState<BaseResponse<NotificationResponse>> {
        // Resolved before the try, so any exception from getBaseUrl reaches the caller instead of
        // becoming an Error.
        val baseUrl = AppUtils.getBaseUrl(R.string.eds_base_url)
        try {
            val apiService =
                RetrofitProvider.createRetrofit().create(NotificationApi::class.java)
            // If no URL was resolved, the !! throws inside the try, and the general catch turns
            // that into Error "5".
            val response = apiService.getNotifications(baseUrl!!, pageNumber)
            if (response.isSuccessful) {
                response.body()?.let {
                    return ResultState.Success(it)
                }
                return ResultState.Error(Entity.Error("5", "Something went wrong"))
            }
            // A non-2xx reply such as 404 gives Error("404", the HTTP reason message).
            return ResultState.Error(
                Entity.Error(
                    response.code().toString(),
                    response.message()
                )
            )
        } catch (e: JsonSyntaxException) {
            // This catch has to stay ahead of the general Exception catch, which would otherwise
            // take parse failures and skip the analytics event.
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString(
                "error_message",
                e.message
            )
            bundle.putString(
                "class_name",
                "NotificationsRepository"
            )
            // After logging, control falls through to the shared Error "5" return.
            AnalyticsUtils.logEvent(
                "json_syntax_exception_logged",
                bundle,
                "ALL"
            )
        } catch (e: Exception) {
            // Without this rethrow, the general catch would swallow cancellation and the coroutine
            // would carry on as if it had failed normally.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
        // Reached only after one of the catch blocks has handled an exception.
        return ResultState.Error(Entity.Error("5", "Something went wrong"))
    }

    /**
     * Sends requestParams through updateNotifications, with the same success, status-error,
     * fallback and cancellation rules as fetchNotifications.
     */
    suspend fun submitNotification(requestParams: JsonObject): ResultState<BaseResponse<UpdateNotificationResponse>> {
        // Here the resource id is given as a raw integer. As above, it is resolved outside the
        // try.
        val baseUrl = AppUtils.getBaseUrl(2132019618)
        try {
            val apiService =
                RetrofitProvider.createRetrofit().create(NotificationApi::class.java)
            val response = apiService.updateNotifications(baseUrl!!, requestParams)
            if (response.isSuccessful) {
                response.body()?.let {
                    return ResultState.Success(it)
                }
                return ResultState.Error(Entity.Error("5", "Something went wrong"))
            }
            // Non-2xx statuses map to their code and message, as in fetchNotifications.
            return ResultState.Error(
                Entity.Error(
                    response.code().toString(),
                    response.message()
                )
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString(
                "error_message",
                e.message
            )
            bundle.putString(
                "class_name",
                "NotificationsRepository"
            )
            AnalyticsUtils.logEvent(
                "json_syntax_exception_logged",
                bundle,
                "ALL"
            )
        } catch (e: Exception) {
            // Cancellation must propagate, so it is rethrown before the generic handling.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
        // This is the shared fallback after a caught exception.
        return ResultState.Error(Entity.Error("5", "Something went wrong"))
    }
}
