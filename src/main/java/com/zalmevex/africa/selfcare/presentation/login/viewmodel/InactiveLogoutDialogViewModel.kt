/*
 * Supplies the inactivity-logout dialog with three lazy texts, the inactivity time and a one-shot
 * logout event as plain Java fields, and gives the texts to the base through emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import app.auth.flow.IndexedLazyFactory
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.utils.PrefUtils
import binding.ObservableValue
class InactiveLogoutDialogViewModel(
    database: AppDatabase
) : HomeViewModel(){
    @JvmField val loggedOutTitleText = lazy(IndexedLazyFactory(4))
    @JvmField val loggedOutMessageText = lazy(IndexedLazyFactory(5))
    @JvmField val loginButtonText = lazy(IndexedLazyFactory(6))

    /**
     * The value is read once at construction with a default of "5", so later preference changes do
     * not reach it; !! throws if the lookup returns null.
     */
    @JvmField val inactiveLogoutTime = ObservableValue(PrefUtils.getDefaultString("inactiveLogoutTime", "5")!!)

    @JvmField val logoutEvent = SingleLiveEvent<Unit?>()

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        return mapOf(
            "logged_out_exclamation" to (loggedOutTitleText.value as ObservableValue<*>),
            "inactive_logged_out_msg" to (loggedOutMessageText.value as ObservableValue<*>),
            "login" to (loginButtonText.value as ObservableValue<*>)
        )
    }

}
