/*
 * Sends one request that applies the given action to the notifications in the cache. On success it
 * clears the cache, resets unreadCount to 0 and calls loadNotifications. Date-label strings in the
 * cache are skipped because only NotificationDto entries are read.
 */
package notifications.inbox.coroutines

import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationDto
import com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import inboxmodels.NotificationAction
import app.notifications.repository.NotificationsRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkAsReadAction(private val viewModel: NotificationsViewModel, private val action: NotificationAction) {
    suspend operator fun invoke() {
        viewModel.setLoading(true)
        val jsonBody = JsonObject()
        val arrayBuilder = JsonArray()
        // Only notifications with a numeric id are sent
        viewModel.notificationCache.forEach { x ->
            if (x is NotificationDto) {
                // Ids that are null or don't parse as an Int, such as "abc" or a value beyond Int
                // range, are dropped without notice, so the request can list fewer ids than the
                // cache holds; an empty array is still sent.
                val id = x.id?.toIntOrNull()
                if (id != null) arrayBuilder.add(id)
            }
        }
        jsonBody.addProperty("action", action.value)
        // A new random UUID on each call gives each request its own transaction id.
        jsonBody.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
        jsonBody.add("notificationIds", arrayBuilder)
        val result = NotificationsRepository.submitNotification(jsonBody)
        when (result) {
            is ResultState.Success -> {
                withContext(Dispatchers.Main) {
                    viewModel.setLoading(false)
                    viewModel.unreadCount = 0
                    viewModel.notificationCache.clear()
                    viewModel.loadNotifications()
                }
            }

            is ResultState.Error -> {
                // The cache is kept on error, so a later call sends the same ids again.
                withContext(Dispatchers.Main) {
                    viewModel.setLoading(false)
                    viewModel.postToast(result.error.errorMessage)
                }
            }

            else -> Unit
        }
    }
}
