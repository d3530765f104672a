/*
 * Backs a notifications inbox that starts loading as soon as it is built: init empties
 * notificationCache, then loadNotifications runs LoadNotificationsAction in a background coroutine
 * and hands it this view model. The flags, counters and single-shot events are public for bindings
 * and callers.
 */
package com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import app.addmoney.flow.ItemBindingMapper
import androidx.lifecycle.viewModelScope
import binding.ObservableList
import binding.ObservableValue
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import de.LiveDataHolder
import notifications.inbox.coroutines.LoadNotificationsAction

class NotificationsViewModel: HomeViewModel(){
    val notificationCache = ObservableList<Any>()
    val argsBinding = LiveDataHolder(ItemBindingMapper(6)).apply {
        // Attaches this view model to the item binding as extra 23.
        bindExtra(23, this@NotificationsViewModel)
    }

    var unreadCount = 0
    var hasUnread = false
    var currentFilter = ""
    val isRefreshing = ObservableValue(false)
    val isInitialLoading = ObservableValue(true)
    val notifications = SingleLiveEvent<Any>()
    val errorMessage2 = SingleLiveEvent<Any>()
    val navigationEvents4 = SingleLiveEvent<Any>()
    /** Labels of the delete confirmation buttons, as string resource ids. */
    val positiveButtonText = ObservableValue<Any?>(com.zalmevex.africa.selfcare.R.string.delete)
    val negativeButtonText = ObservableValue<Any?>(com.zalmevex.africa.selfcare.R.string.cancel)

    init {
        // The cache is cleared before the first load, so loading starts from an empty list.
        notificationCache.clear()
        loadNotifications()
    }

    fun loadNotifications() {
        // Runs on Dispatchers.IO inside viewModelScope, so the work stays off the main thread and
        // is cancelled when the view model is cleared. Each call launches a separate job.
        viewModelScope.launch(Dispatchers.IO) { LoadNotificationsAction(this@NotificationsViewModel)() }
    }

}
