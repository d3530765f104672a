/*
 * Hosts the OTP part of forgot password. onCreate seeds three activity-scoped view models from the
 * intent and fixed values, then chooses the first fragment. ForgotPinNinBvnValidationFragment
 * opens when the stored wallet type is not "TIER3" and the isShowNewUnLockJourney preference is
 * true; otherwise EnterEmailOrPhoneForOtpFragment opens. Hilt wiring matches the other activity,
 * with injector kind 20.
 */
package com.zalmevex.africa.selfcare.presentation.login.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.session2.BaseSessionActivity
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrameBinding2
import app.util2.DeepLinkUris
import app.auth.flow.ConsentViewModel
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.navigation.AppNavigator
import app.guess.SecurityManagementViewModel
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ForgotUsernamePassOtpActivity : BaseSessionActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 20) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 20))
    }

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
    /**
     * Each view model is created through the Hilt factory above on its first access in onCreate.
     */
    private val otpViewModel: ConsentViewModel by viewModels()
    private val emailOrPhoneOtpViewModel: EmailOrPhoneOtpViewModel by viewModels()
    private val unLockViewModel: SecurityManagementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra stores an empty string rather than null.
        unLockViewModel.enteredValue = intent.getStringExtra("isUnlockAccountflowType")?:""
        DataBindingUtil.setContentView<FrameBinding2>(this, R.layout.activity_forgot_username_password_otp)
        // These fixed values are written again on every onCreate, including after recreation,
        // replacing whatever the view models held.
        otpViewModel.isConsentChecked = true
        emailOrPhoneOtpViewModel.phoneNumber = "SMS"

        emailOrPhoneOtpViewModel.flowType = EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS


        // Example: a stored type of "TIER2" with the flag true picks the validation fragment; a
        // type of "TIER3", or the flag false or unset, picks email or phone entry.
        if (PrefUtils.getLockScreenString("preference_login_wallet_type") != "TIER3" && PrefUtils.getDefaultBoolean("isShowNewUnLockJourney", false)){
            // Guarded by savedInstanceState in both branches, so recreation keeps the restored
            // fragment instead of adding a new one.
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "ForgotPinNinBvnValidationFragment",
                    R.id.nav_host_fragment_content_main,
                    null,
                    false
                ),
                null
            )
        }else{
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "EnterEmailOrPhoneForOtpFragment",
                    R.id.nav_host_fragment_content_main,
                    null,
                    false
                ),
                null
            )
        }

    }



    /**
     * finish() runs after super every time, so even when super only popped a fragment, back still
     * closes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
