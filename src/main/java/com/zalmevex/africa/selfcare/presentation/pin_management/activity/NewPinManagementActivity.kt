/*
 * Hosts the PIN management screens in one container and picks the first fragment from the flow
 * type passed in the intent. It wires itself into dagger.hilt: a lazily created
 * ActivityComponentManager supplies the component and the view model factory. inject hands
 * creation extras to the saved-state holder before any view model is read. onCreate must call
 * inject first, because inject is what runs the superclass onCreate. Back presses on the success
 * screen close the activity, and onDestroy clears the holder.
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
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.databinding.ContainerBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.pin.fragments.SuccessFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.injection.ContextInjector
import app.util2.DeepLinkUris
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.guess.SecurityManagementViewModel

class NewPinManagementActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    var componentHolder: SavedStateHandleHolder? = null
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    @JvmField
    var injected = false
    lateinit var viewBinding: ContainerBinding

    init {
        addOnContextAvailableListener(ContextInjector(this, 2))
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, then checked again
     * under the lock, so only one manager is created even if two threads race.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    fun inject(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hand the view model creation extras to the component's state holder
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * viewModels() uses this factory, so SecurityManagementViewModel is built through the activity
     * component.
     */
    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onBackPressed() {
        // From SuccessFragment, back finishes the activity; from any other fragment, the default
        // handling runs.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_with_container) as ContainerBinding
        viewBinding.setViewModel(viewModel)

        // A missing or unmatched "type" extra falls into the empty else branch below, so no
        // fragment is opened.
        viewModel.flowType = intent.getParcelableExtra("type")

        // Titles are resolved from the view model's current text values at this point, after the
        // flow type is set.
        viewModel.let { viewModel ->
            BundleSelectionBinder.bind(
                this,
                viewModel,
                StringResolver.resolve(this, viewModel.titleText.get()),
                StringResolver.resolve(this, viewModel.messageText.get())
            )
        }

        when (viewModel.flowType) {
            SecurityManagementFlowType.CHANGE -> {
                // Navigation runs only on a fresh start; after recreation the fragment manager
                // restores the fragment that was shown.
                if (savedInstanceState == null) AppNavigator.navigate(
                    this,
                    DeepLinkUris.buildTransactUriWithExtras("CurrentPinFragment", viewBinding.contentFrame.id, null, false),
                    null
                )
            }
            SecurityManagementFlowType.FORGOT -> {
                // Example: wallet type TIER3 gets ForgotPinFragment whatever the flag says. Any
                // other type also gets it unless isShowNewUnLockJourney is true (default false),
                // in which case ForgotPinNinBvnValidationFragment opens.
                if (PrefUtils.getLockScreenString("preference_login_wallet_type") == "TIER3" || !PrefUtils.getDefaultBoolean(
                        "isShowNewUnLockJourney",
                        false
                    )
                ) {
                    if (savedInstanceState == null) AppNavigator.navigate(
                        this,
                        DeepLinkUris.buildTransactUriWithExtras(
                            "ForgotPinFragment",
                            viewBinding.contentFrame.id,
                            null,
                            false
                        ),
                        null
                    )
                } else {
                    if (savedInstanceState == null) AppNavigator.navigate(
                        this,
                        DeepLinkUris.buildTransactUriWithExtras(
                            "ForgotPinNinBvnValidationFragment",
                            viewBinding.contentFrame.id,
                            null,
                            false
                        ),
                        null
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Created lazily on first access in onCreate, after inject has run.
     */
    val viewModel: SecurityManagementViewModel by viewModels()

    override fun onDestroy() {
        super.onDestroy()
        // Releases the saved-state holder taken in inject; it stays null when the application is
        // not a GeneratedComponentManager.
        componentHolder?.clear()
    }
}
