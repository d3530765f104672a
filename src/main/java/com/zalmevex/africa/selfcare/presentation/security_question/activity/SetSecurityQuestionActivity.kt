/*
 * Hosts the flow that sets a first security question. It has the same layout, view model binding
 * and fragment navigation as ChangeSecurityQuestionActivity, but marks the flow as SET and reads
 * no question from the intent. It also reports auto logout as disabled. onCreate must finish
 * before any fragment is shown, because the fragment is added to the content frame of the layout
 * inflated there, and only when savedInstanceState is null.
 */
package com.zalmevex.africa.selfcare.presentation.security_question.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.notify.StringResolver
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.guess.SecurityManagementViewModel
import app.pin.fragments.SuccessFragment
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import app.databinding.FrameBinding
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import dagger.hilt.android.AndroidEntryPoint
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class SetSecurityQuestionActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 3) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    /**
     * Double-checked locking on the volatile field means parallel first calls share one
     * ActivityComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Routes viewModels() through Hilt's activity factory so that the injected
     * SecurityManagementViewModel can be built.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: SecurityManagementViewModel by viewModels()

    private lateinit var viewBinding: FrameBinding

    /**
     * Overrides BaseLogoutActivity's check to report auto logout as off for this screen, whereas
     * ChangeSecurityQuestionActivity keeps the inherited result.
     */
    override fun isAutoLogoutEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.frame
        )

        viewBinding.viewModel = viewModel
        BundleSelectionBinder.bind(
            this,viewModel,
            StringResolver.resolve(this,viewModel.titleText.value),
            StringResolver.resolve(this,viewModel.messageText.value))

        // Set after BundleSelectionBinder.bind but before the fragment is added, so the fragment
        // sees SET from its first use of the shared view model.
        viewModel.flowType = SecurityManagementFlowType.SET

        // Skipped after recreation because the restored fragment is already in the content frame.
        if (savedInstanceState == null) AppNavigator.navigate(
            activity = this,
            uri = DeepLinkUris.buildTransactUriWithExtras(
                "NewSetSecurityQuestionFragment",
                viewBinding.contentFrame.id,
                null,
                false
            ),
            fragmentArguments = null
        )
    }

    override fun onBackPressed() {
        // Back presses on the success screen end the activity instead of popping back into the
        // question form.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.auth_magura_fragment_success)
        if (currentFragment is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
