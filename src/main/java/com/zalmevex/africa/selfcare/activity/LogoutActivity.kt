/*
 * Logs the user out once the screen is created: onCreate starts collecting logout events, marks
 * the view model as logging out, then calls logout(). Hilt is wired by hand here: a lazily built
 * component manager backs generatedComponent(), and the overridden default factory lets
 * viewModels() obtain the view model through Hilt.
 */
package com.zalmevex.africa.selfcare.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.notification.ActivityInjector
import app.session2.BaseLogoutActivity
import app.session2.collectLogoutEvents
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.launch

/**
 * Screen reached through the "logout" deep link. It ends the session and, once the logout flow
 * reports back, asks the user to confirm before returning to login. It takes no part in the
 * inactivity timer (see [BaseLogoutActivity.isAutoLogoutEnabled]).
 */
class LogoutActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked check in componentManager() sees a manager another thread has
     * already stored.
     */
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 27))
    }

    val viewModel: LogoutRepositoryViewModel by viewModels()

    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock so that racing callers build only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed, and it
        // is started before logout() is requested.
        lifecycleScope.launch { collectLogoutEvents() }
        viewModel.loggingOut = true
        viewModel.logout()
    }
}
