/*
 * Hosts the fingerprint enrolment flow in one container screen. It inflates the network-status
 * container layout and binds a HomeViewModel to it and to the resolved network-error texts. On
 * first creation it navigates the container's frame layout to EnableFingerPrintFragment. The flow
 * type and title from the launching intent are copied into that fragment's arguments. The Hilt
 * component manager is built at most once, under a lock.
 */
package com.zalmevex.africa.selfcare.presentation.fingerprint.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NetworkStatusContainerBinding2
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notify.StringResolver
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class FingerprintActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 9) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Lock object that guards the one-time creation of componentManager.
     */
    private val componentLock = Any()

    /**
     * Volatile, so a manager set by one thread is seen by other threads at the unlocked null
     * check.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    override fun generatedComponent(): Any {
        // The outer check skips the lock once a manager exists; the inner check stops two threads
        // that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var viewBinding: NetworkStatusContainerBinding2

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(this, R.layout.network_status_container)
        viewBinding.viewModel = viewModel

        // The network error title and message are resolved in this context before binding.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, R.string.NETWORK_ERROR_HEADER),
            StringResolver.resolve(this, R.string.NETWORK_ERROR_MESSAGE)
        )

        // This runs only without saved state, so a recreated activity does not navigate to the
        // fragment again.
        if (savedInstanceState == null) AppNavigator.navigate(this,
            DeepLinkUris.buildFragmentUri("EnableFingerPrintFragment", viewBinding.frameLayout.id, null, false),
            (Bundle().apply {
                // The extras are passed on as read, and a missing extra becomes a null entry in
                // the arguments.
                putSerializable("flowType", intent.getSerializableExtra("flowType"))
                putString("title", intent.getStringExtra("title"))
            }))
    }

}
