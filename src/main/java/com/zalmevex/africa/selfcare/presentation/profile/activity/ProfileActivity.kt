/*
 * Hosts the profile flow in one container layout. onCreate binds the layout to a
 * NetworkStatusViewModel and hands BundleSelectionBinder the view model's title and custom labels,
 * resolved to text. On a fresh start it then navigates to ProfileFragment inside the container
 * through a transact deep link. The Hilt component manager is built lazily on first request, and
 * the view model factory comes from Hilt. Back on the success screen pops that screen and clears
 * the success event instead of leaving.
 */
package com.zalmevex.africa.selfcare.presentation.profile.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ContainerBinding2
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notify.StringResolver
import app.pin.fragments.SuccessFragment
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import profile.NetworkStatusViewModel
import app.injection.ContextInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ProfileActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ContextInjector (kind 5) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ContextInjector(this, 5))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops a thread that waited on the lock from replacing a manager another
        // thread just set. @Volatile makes the published instance visible to other threads.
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

    private lateinit var viewBinding: ContainerBinding2

    private val viewModel: NetworkStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(this, R.layout.container)

        viewBinding.viewModel = viewModel

        // The two labels are resolved once, from their current values.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.titleLabel.value),
            StringResolver.resolve(this, viewModel.customLabel.value)
        )

        val uri = DeepLinkUris.buildTransactUriWithExtras(
            "ProfileFragment",
            viewBinding.container.id,
            null,
            false
        )

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and navigating again would add a second ProfileFragment.
        if (savedInstanceState == null) AppNavigator.navigate(this, uri, null)
    }

    override fun onBackPressed() {

        if (supportFragmentManager.findFragmentById(R.id.f_container) is SuccessFragment) {
            supportFragmentManager.popBackStack()
            // After the success screen is popped, the success event is reset to null so its old
            // value is not left behind.
            viewModel.successEvent.setValue(null)

        } else {
            super.onBackPressed()
        }
    }
}
