/*
 * Builds the activity's component manager lazily and hooks Hilt's view model factory and
 * saved-state holder into the lifecycle. generatedComponent and onCreate both get the manager
 * through componentManager(). onDestroy clears the holder that onCreate stored.
 */
package app.payment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.notification.ActivityInjector
import app.session2.BaseLogoutActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injection base of PaymentActivity: owns the activity component and runs the one-time setup
 * (ActivityInjector kind 24) once the context is available.
 */
abstract class PaymentHost : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked null check sees a manager set by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** Set by ActivityInjector so the setup runs only once. */
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 24))
    }

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The second check inside the lock stops two threads that both saw null from making
            // two managers.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the inherited factory with Hilt's activity factory, passing the inherited one in.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder gets the activity's default creation extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stays null when the application is not a component manager.
        savedStateHandleHolder?.clear()
    }
}
