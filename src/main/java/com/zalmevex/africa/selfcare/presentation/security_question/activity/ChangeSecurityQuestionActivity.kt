/*
 * Hosts the change-security-question flow. onCreate inflates the frame layout and binds the shared
 * SecurityManagementViewModel to it and to BundleSelectionBinder. It then sets the flow to
 * CHANGE_QUES and stores the SecurityQuestion taken from the intent extras. Only on a fresh start
 * does it navigate to NewSetSecurityQuestionFragment inside the layout's content frame. Back
 * presses close the activity once a SuccessFragment occupies the success container, and otherwise
 * use the default back handling.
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
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import dagger.hilt.android.AndroidEntryPoint
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ChangeSecurityQuestionActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 2) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    /**
     * Double-checked locking: the volatile field is checked without the lock and again inside it,
     * so concurrent first calls create only one ActivityComponentManager.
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: SecurityManagementViewModel by viewModels()

    private lateinit var viewBinding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.frame
        )

        viewBinding.viewModel = viewModel
        // The title and message are resolved once, from whatever titleText and messageText hold at
        // this moment.
        BundleSelectionBinder.bind(
            this,viewModel,
            StringResolver.resolve(this,viewModel.titleText.value),
            StringResolver.resolve(this,viewModel.messageText.value))
        viewModel.flowType = SecurityManagementFlowType.CHANGE_QUES
        // The "SecurityQues" extra is required: a missing extras bundle or a missing value under
        // that key makes the !! throw NullPointerException inside onCreate.
        viewModel.securityQuestion = intent.extras?.getParcelable<SecurityQuestion>("SecurityQues")!!
        // On recreation the fragment manager restores the existing fragment, so navigating again
        // would stack a second copy on top of it.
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
        // Only the fragment in the auth_magura_fragment_success container is checked, so a
        // SuccessFragment placed anywhere else still gets the default back behaviour.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.auth_magura_fragment_success)
        if (currentFragment is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


}
