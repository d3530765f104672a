/*
 * Hosts the onboarding flow in a single frame. It copies the launching intent's extras into an
 * activity-scoped KycViewModel, then, on a fresh start, places NewUsernamePasswordFragment into
 * frameContent. Pressing back closes the activity outright while SuccessFragment is showing. Hilt
 * wiring matches the login activity: a lazily built component under a lock, plus the Hilt
 * view-model factory.
 */
package com.zalmevex.africa.selfcare.presentation.login.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.auth.flow.KycViewModel
import app.databinding.FrameLayoutBinding
import app.navigation.AppNavigator
import app.pin.fragments.SuccessFragment
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class UserOnBoardingActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 22) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 22))
    }

    /**
     * Double-checked locking ensures only one ActivityComponentManager is ever created.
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

    private val kycViewModel: KycViewModel by viewModels()

    override fun onBackPressed() {
        // On the success screen, back finishes the activity rather than popping the back stack to
        // earlier onboarding steps.
        if (supportFragmentManager.findFragmentById(R.id.frameContent) is SuccessFragment) finish() else super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FrameLayoutBinding>(this, R.layout.frame_layout)

        // Each extra is copied into the named property: INTENT_MSISDN into pin, INTENT_TOKEN into
        // confirmPin and prefill_data into kycData. Missing booleans read as false. Without any
        // extras, the view model keeps its own values.
        intent.extras?.let { bundle ->
            kycViewModel.apply {
                isFirstLogin = bundle.getBoolean("INTENT_USER_EXISTS", false)
                isPinSet = bundle.getBoolean("INTENT_USERNAME_PASSWORD_SET", false)
                pin = bundle.getString("INTENT_MSISDN")
                confirmPin =  bundle.getString("INTENT_TOKEN")
                kycData = bundle.getParcelable<KycData>("prefill_data")
            }
        }

        // Guarded by savedInstanceState == null so recreation keeps the restored fragment instead
        // of adding another.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "NewUsernamePasswordFragment",
                R.id.frameContent
            )
        )

    }
}
