/*
 * Hosts the OTP entry screen as a Compose view and holds the helpers that decide where onboarding
 * goes after OTP verification. The fragment itself only logs a screen event and passes itself and
 * its ComposeView to OtpScreenContent. The companion does the routing: routeByWorkflowStatus maps
 * the verify response's workflow and application statuses to one of five callbacks, and
 * openSetPinAndFinish opens the set-PIN deep link and closes the task's activities.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.AppNavigator
import app.onboarding.otp.HiltFragmentBase
import app.onboarding.otp.OtpScreenContent
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel

class EnterOtpFragment : HiltFragmentBase(0) {


    companion object {
        /**
         * Each comparison builds a Pair with the infix to, which binds tighter than ==, and Pair
         * equality is structural, so a branch matches only on the exact workflow and application
         * status strings.
         */
        inline fun routeByWorkflowStatus(
            fragment: EnterOtpFragment,
            data: VerifyOtpResponseModel.Data,
            onDataReview: () -> Unit,      // CM_DATA_REVIEW, CM_COMPLIANCE_REVIEW, RUNNING + APPROVED
            onRejected: () -> Unit,        // REJECTED
            onApproved: () -> Unit,        // COMPLETED + APPROVED
            onMissingFields: () -> Unit,   // PAUSED + APPROVED with missing fields
            onOtherwise: () -> Unit        // fallback
        ) {
            // A null workflow status becomes "OTHER" and a null application status becomes an
            // empty string, so such responses fall to the else branch; for example (null,
            // "APPROVED") gives ("OTHER", "APPROVED") and calls onOtherwise.
            val status = (data.workflowStatus ?: "OTHER") to data.applicationStatus.orEmpty()
            when {

                status == "COMPLETED" to "CM_DATA_REVIEW" ||
                        status == "RUNNING" to "CM_DATA_REVIEW" ||
                        status == "PAUSED" to "CM_DATA_REVIEW" ||
                        status == "COMPLETED" to "CM_COMPLIANCE_REVIEW" ||
                        status == "RUNNING" to "CM_COMPLIANCE_REVIEW" ||
                        status == "PAUSED" to "CM_COMPLIANCE_REVIEW" ||
                        status == "RUNNING" to "APPROVED" -> onDataReview()

                // With PAUSED and APPROVED, a null or empty missing-field list goes to onOtherwise
                // and any listed field goes to onMissingFields.
                status == "PAUSED" to "APPROVED" ->
                    if (data.missingFields.isNullOrEmpty()) onOtherwise() else onMissingFields()

                status == "COMPLETED" to "APPROVED" -> onApproved()

                status == "COMPLETED" to "REJECTED" ||
                        status == "RUNNING" to "REJECTED" ||
                        status == "FAILED" to "REJECTED" -> onRejected()

                status == "COMPLETED" to "CLOSED" ||
                        status == "RUNNING" to "CLOSED" -> onOtherwise()

                // PAUSED + CLOSED triggers no action
                status == "PAUSED" to "CLOSED" -> Unit

                else -> onOtherwise()
            }
        }

        /**
         * Starts the set-PIN destination first, then finishAffinity finishes this activity and
         * those below it with the same affinity, so back cannot return to the OTP flow;
         * requireActivity throws if the fragment is detached.
         */
        fun openSetPinAndFinish(fragment: EnterOtpFragment) {
            AppNavigator.navigate(
                fragment.requireActivity(),
                DeepLinkUris.buildUri("set_pin"),
                null
            )
            fragment.requireActivity().finishAffinity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Logged every time the view is created, not once per fragment instance.
        AnalyticsUtils.logEvent("msisdn_otp_screen")
        val rootview = requireContext()
        return ComposeView(rootview).apply {
            setContent {
                OtpScreenContent(
                    this@EnterOtpFragment,
                    this
                )
            }
        }
    }
}
