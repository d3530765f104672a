package com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels

import app.addmoney.flow.ItemBindingMapper
import androidx.lifecycle.viewModelScope
import binding.ObservableList
import binding.ObservableValue
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import livedata.LiveDataHolder
import network.OkHttpStack
import notifications.inbox.coroutines.LoadNotificationsAction

/**
 * Properties must stay declared above init: init calls loadNotifications, which hands this object
 * to LoadNotificationsAction, and properties declared below init would still be unset then.
 */
class NotificationsViewModel: HomeViewModel(){
    val notificationCache = ObservableList<Any>()
    val argsBinding = LiveDataHolder(OkHttpStack(ItemBindingMapper(6))).apply {
        bindExtra(23, this@NotificationsViewModel)
    }

    var unreadCount = 0
    var hasUnread = false
    var currentFilter = ""
    val isRefreshing = ObservableValue(false)
    /**
     * Starts true because init starts a load before anything observes this.
     */
    val isInitialLoading = ObservableValue(true)
    val notifications = SingleLiveEvent<Any>()
    val errorMessage = SingleLiveEvent<Any>()
    val navigationEvents = SingleLiveEvent<Any>()

    init {
        notificationCache.clear()
        loadNotifications()
    }

    fun loadNotifications() {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. Each
        // call starts a separate job, and none is cancelled here.
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background, 0, LoadNotificationsAction(this, null), 2)
    }

}
