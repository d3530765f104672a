/*
 * Fetches a page of notifications from NotificationsRepository and appends them to the view
 * model's notificationCache, putting a date-label string before each run of notifications that
 * share a relative date. The view model holds all the shared state. unreadCount is sent as the
 * fetch argument and replaced by the response cursor, currentFilter remembers the last date label
 * added, and hasUnread and the loading flag bracket the request. Results are applied on the main
 * dispatcher, and an error only clears the flags and posts a toast.
 */
package notifications.inbox.coroutines

import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationResponse
import com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.DateUtils
import app.notifications.repository.NotificationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sort.SortComparator

class LoadNotificationsAction(private val viewModel: NotificationsViewModel) {
    suspend operator fun invoke() {
        // With an empty cache, clearing the last-seen date lets the first notification open a new
        // date group with its own header.
        if (viewModel.notificationCache.isEmpty()) viewModel.currentFilter = ""
        viewModel.hasUnread = true
        viewModel.setLoading(true)
        // unreadCount is the paging argument; a non-empty page replaces it with the response
        // cursor, so the next call continues after this page.
        val result = NotificationsRepository.fetchNotifications(viewModel.unreadCount)
        when (result) {
            is ResultState.Error -> {
                withContext(Dispatchers.Main) {
                    viewModel.hasUnread = false
                    viewModel.setLoading(false)
                    viewModel.postToast(result.error.errorMessage)
                }
            }

            is ResultState.Success -> {
                withContext(Dispatchers.Main) {
                    viewModel.hasUnread = false
                    viewModel.setLoading(false)
                    val data = (result.data as BaseResponse<NotificationResponse>).data
                    data?.let {
                        it.notifications?.let { notifications ->
                            if (notifications.isNotEmpty()) {
                                // A missing cursor resets the value to 0.
                                viewModel.unreadCount = (result.data as BaseResponse<NotificationResponse>).data?.cursor?.toInt() ?: 0
                                viewModel.isRefreshing.set(false)
                                notifications.sortedWith(SortComparator(5)).forEach { x ->
                                    val currentDate =
                                        x.createdAt?.let { createdAt -> DateUtils.getRelativeDate(createdAt.toLong()) } ?: ""
                                    // A date header is added before the first notification of each new date
                                    if (viewModel.currentFilter != currentDate) {
                                        // Only the previous label is compared, so a date that
                                        // returns after a different one gets a second header.
                                        viewModel.currentFilter = currentDate
                                        viewModel.notificationCache.add(currentDate)
                                    }
                                    viewModel.notificationCache.add(x)
                                }
                                // isInitialLoading ends true only if some fetched notification has
                                // read == false; a null read counts as read.
                                viewModel.isInitialLoading.set(notifications.any { x -> x.read == false })
                            } else {
                                // An empty page leaves the cache, cursor and currentFilter
                                // untouched; a null data or notifications list changes nothing
                                // beyond the flags already cleared.
                                viewModel.isRefreshing.set(true)
                                viewModel.isInitialLoading.set(false)
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
