/*
 * Keeps a flat list of notification categories in which each child row holds its parent's id in
 * parentId, and it publishes only the rows marked visible to visibleItems. The toggle methods
 * replace entries in notificationList with modified copies and then call updateVisibleItems to
 * publish the result. onNotificationsLoaded expands every enabled parent through
 * toggleNotification, so those parents must already be in notificationList.
 */
package com.zalmevex.africa.selfcare.presentation.mange_notification.viewmodel

import app.core.shared.common.notification.domain.usecase.NotificationListUseCase
import app.core.shared.common.notification.domain.usecase.UpdateNotificationUseCase
import app.core.shared.common.notification.model.entity.NotificationCategories
import app.notify.BooleanUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.core.shared.common.utils.binding.OnItemBindAdapter
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.BR
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import binding.ObservableValue
import m.w.b.n_2
import s.a.a.f

class ManageNotificationViewModel(
    private val database: AppDatabase?,
    private val notificationListUseCase: NotificationListUseCase,
    private val updateNotificationUseCase: UpdateNotificationUseCase,
) : HomeViewModel() {

    val enableDisableTitle = lazy {
        ObservableValue<Any>(R.string.enable_disable_notification)
    }
    val manageTitle = lazy {
        ObservableValue<Any>(R.string.manage_notification)
    }
    val notificationList: MutableList<NotificationCategories> = arrayListOf()

    /**
     * The first override compares whole objects and the second compares only id.
     */
    val visibleItems = s.a.a.h.a<NotificationCategories>(object : n_2.d<NotificationCategories>() {
        override fun a(
            oldItem: NotificationCategories,
            newItem: NotificationCategories
        ): Boolean {
            return oldItem == newItem
        }

        override fun b(
            oldItem: NotificationCategories,
            newItem: NotificationCategories
        ): Boolean {
            return oldItem.id == newItem.id
        }

    })

    /**
     * Rows whose parentId is null or empty use the parent layout, and all others use the child
     * layout. The class check matches only the exact NotificationCategories class.
     */
    private val onItemBind = { itemBinding: f<NotificationCategories>, _: Int, item: NotificationCategories ->
        if (item::class == NotificationCategories::class) {
            // items without a parent are the parent rows
            if (StringUtils.isNullOrEmpty(item.parentId)) {
                itemBinding.b = BR.item
                itemBinding.c = R.layout.item_manage_notification_parent
            } else {
                itemBinding.b = BR.item
                itemBinding.c = R.layout.item_manage_notification_child
            }
        }
    }

    /**
     * Also binds this view model under BR.viewModel, alongside the per-item variable.
     */
    val itemBinding = f<NotificationCategories>(OnItemBindAdapter(onItemBind)).apply {
        b(BR.viewModel, this@ManageNotificationViewModel)
    }

    /**
     * Reading each .value creates any lazy title that does not exist yet.
     */
    override fun getTitleMap(): Map<String, ObservableValue<Any>> {
        return mapOf(
            "enable_disable_notification" to enableDisableTitle.value,
            "manage_notification" to manageTitle.value,
            "something_went_wrong" to somethingWentWrongTitle(),
        )
    }


    /**
     * The parent gets the inverse of item.expanded, and each child's visible flag is inverted
     * rather than set. For example, if the parent is collapsed and its two children are hidden,
     * one call expands the parent and shows both children. The children therefore follow expanded
     * only while the two start out in step.
     */
    fun toggleNotification(item: NotificationCategories) {
        val categories = notificationList.filter {
            it.parentId == item.id
        }
        // If the id is missing, indexOfFirst returns -1 and the assignment throws.
        val parentIndex = notificationList.indexOfFirst {
            it.id == item.id
        }
        // toggle parent
        notificationList[parentIndex] =
            notificationList[parentIndex].copy(expanded = item.expanded.not())
        // toggle child
        categories.forEach {
            val index = notificationList.indexOfFirst { notification ->
                notification.id == it.id
            }
            notificationList[index] =
                notificationList[index].copy(visible = notificationList[index].visible.not())
        }
        updateVisibleItems(notificationList)
    }

    /**
     * Here a row counts as a parent only when parentId is exactly null. A null enabled value stays
     * null after the toggle.
     */
    fun toggleSwitch(item: NotificationCategories) {
        // parent
        if (item.parentId == null) {
            val parentIndex = notificationList.indexOfFirst {
                it.id == item.id
            }
            notificationList[parentIndex] =
                notificationList[parentIndex].copy(enabled = item.enabled?.not())
            val categories = notificationList.filter {
                it.parentId == item.id
            }
            categories.forEach {
                val index = notificationList.indexOfFirst { notification ->
                    notification.id == it.id
                }
                // This reads the parent entry that was just updated, and a null enabled value
                // counts as false. For example, if a parent goes from true to false, every child
                // gets enabled=false and parentEnabled=false.
                if (BooleanUtils.orFalse(notificationList[parentIndex].enabled)) {
                    notificationList[index] = notificationList[index].copy(enabled = true, parentEnabled = true)
                } else {
                    notificationList[index] = notificationList[index].copy(enabled = false, parentEnabled = false)
                }
            }
        } else {
            // child
            val index = notificationList.indexOfFirst {
                it.id == item.id
            }
            // Switching a child leaves its parent and its parentEnabled flag unchanged.
            notificationList[index] = notificationList[index].copy(enabled = item.enabled?.not())
        }

        updateVisibleItems(notificationList)
    }

    /**
     * A null list changes nothing.
     */
    fun updateVisibleItems(list: List<NotificationCategories>?) {
        list?.run {
            val filter = filter {
                BooleanUtils.isVisible(it.visible)
            }
            visibleItems.c(filter)
        }
    }

    companion object {
        /**
         * This lets Java callers use the method as a static method.
         */
        @JvmStatic
        fun onNotificationsLoaded(
            viewModel: ManageNotificationViewModel,
            list: List<NotificationCategories>?
        ) {
            // The enabled parents are taken from the list that is passed in, but
            // toggleNotification looks up ids in notificationList.
            list?.run {
                val allChecked = filter {
                    it.parentId == null && BooleanUtils.isTrue(it.enabled)
                }
                allChecked.forEach {
                    viewModel.toggleNotification(it)
                }
            }
        }
    }
}
