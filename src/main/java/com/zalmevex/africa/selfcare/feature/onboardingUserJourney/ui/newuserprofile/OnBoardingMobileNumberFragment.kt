/*
 * Hosts the mobile-number entry screen in a ComposeView and gives that screen three navigation
 * actions through AppNavigator: opening the agent locator, dialing customer care and opening a web
 * view. The two contact targets are read from PrefUtils with an empty default, and the fragment's
 * navigation arguments are parsed lazily into args.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.onboarding.otp.HiltFragmentBase
import app.onboarding.otp.OnBoardingMobileNumberFragmentArgs
import app.util2.DeepLinkUris
import androidx.navigation.NavArgsLazy
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class OnBoardingMobileNumberFragment : HiltFragmentBase(1) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsUtils.logEvent("msisdn_entry_screen")
        val rootview = requireContext()
        return ComposeView(rootview).apply {
            setContent {
                MobileNumberScreen(
                    this@OnBoardingMobileNumberFragment, this
                )
            }
        }
    }

    fun openLocateAgent() {
        AnalyticsUtils.logEvent("login_find_agent")
        AppNavigator.navigate(
            this.requireActivity(),
            Uri.parse(PrefUtils.getDefaultString("locateAgentUri", "")),
            null
        )
    }

    fun dialCustomerCare() {
        AppNavigator.navigate(
            this.requireActivity(),
            DeepLinkUris.buildUriWithBundle(
                "dial_phone", bundleOf(
                    "phnumber" to PrefUtils.getDefaultString("customerCareUri", "")
                )
            ), null
        )
    }

    fun openWebView(au: String) {
        // The address travels in the extras bundle under the key au, next to a bare webview module
        // URI.
        val bundle = Bundle(1)
        bundle.putString("au", au)
        val uriBuilder = DeepLinkUri()
        uriBuilder.setModuleType("webview")

        AppNavigator.navigate(
            activity, uriBuilder.buildUri(), bundle
        )
    }

    /**
     * Parsed from requireArguments on first read only, so reading args before arguments are set
     * throws.
     */
    val args by NavArgsLazy(
        OnBoardingMobileNumberFragmentArgs::class
    ) { requireArguments() }
}
