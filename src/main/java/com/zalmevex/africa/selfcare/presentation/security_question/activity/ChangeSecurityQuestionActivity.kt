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

@AndroidEntryPoint
class ChangeSecurityQuestionActivity : BaseLogoutActivity() {

    private val viewModel: SecurityManagementViewModel by viewModels()

    private lateinit var viewBinding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.frame
        )

        viewBinding.viewModel = viewModel
        // The title and message are resolved from the view model's values at creation time, so
        // later changes to them are not picked up here.
        BundleSelectionBinder.bind(
            this,viewModel,
            StringResolver.resolve(this,viewModel.titleText.value),
            StringResolver.resolve(this,viewModel.messageText.value))
        // The flow type and the question are stored on the view model before the first fragment is
        // navigated to.
        viewModel.flowType = SecurityManagementFlowType.CHANGE_QUES
        // The intent must carry a "SecurityQues" parcelable; without it the !! throws
        // NullPointerException.
        viewModel.securityQuestion = intent.extras?.getParcelable<SecurityQuestion>("SecurityQues")!!
        AppNavigator.navigate(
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

    /**
     * Back on the success screen closes the activity instead of returning to the earlier fragment.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


}
