/*
 * Hosts the set-PIN screen with dagger.hilt wiring: a lazily created component manager, a factory
 * for the view model, and creation extras handed to the saved-state holder. onCreate fixes the
 * flow type to SET, binds titles from the view model and opens NewPinFragment in frameContainer on
 * first creation. Automatic logout is switched off for this screen.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.activity

import app.session2.BaseLogoutActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider.Factory
import app.network3.BundleSelectionBinder
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import app.databinding.AbstractViewModelBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.injection.ContextInjector
import app.util2.DeepLinkUris
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.guess.SecurityManagementViewModel

class SetPinActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    var componentHolder: SavedStateHandleHolder? = null
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ContextInjector(this, 3))
    }

    /**
     * Creates the manager at most once under the lock; the volatile field lets later calls skip
     * the lock.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must run first in onCreate, because it performs the superclass onCreate before passing
     * creation extras to the holder.
     */
    fun inject(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hand the view model creation extras to the component's state holder
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Overrides the base class's auto-logout switch to false for this activity.
     */
    override fun isAutoLogoutEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_set_pin) as AbstractViewModelBinding
        viewBinding.setViewModel(viewModel)

        // The flow type is fixed rather than read from the intent, and it is set before the titles
        // are bound.
        viewModel.flowType = SecurityManagementFlowType.SET

        viewModel.let { viewModel ->
            BundleSelectionBinder.bind(
                this,
                viewModel,
                StringResolver.resolve(this, viewModel.titleText.get()),
                StringResolver.resolve(this, viewModel.messageText.get())
            )
        }

        // Runs only on a fresh start; after recreation the restored fragment stays.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras("NewPinFragment", viewBinding.frameContainer.id, null, false),
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }

    /**
     * Lazy, so declaring it below onCreate is fine; its first read happens after inject.
     */
    private val viewModel: SecurityManagementViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var viewBinding: AbstractViewModelBinding
}
