/*
 * Makes a tapped span of text in MobileVerificationFragment log an analytics event and open a web
 * page in the app's webview module. An eventType of 0 selects the privacy-policy link, and any
 * other value selects the terms-and-conditions link. Both read their URL from the first country of
 * the fragment's launch config and pass it under "au" in a one-entry Bundle.
 */
package app.login.ui

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import resources.ColorResolver

class ClickableLinkSpan(
    private val fragment: MobileVerificationFragment,
    private val eventType: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (eventType) {
            0 -> {
                AnalyticsUtils.logEvent("onboarding_privacypolicy_clicked")
                val bundle = Bundle(1).apply {
                    // A null launchConfig, countries or privacyUrl gives null here, so the webview
                    // screen receives a null "au" value.
                    val privacyPolicyUrl = fragment.mobileStateDelegate.value.launchConfig
                        ?.countries
                        ?.get(0)
                        ?.privacyUrl
                    putString("au", privacyPolicyUrl)
                }
                AppNavigator.navigate(
                    fragment.activity,
                    DeepLinkUri().apply { setModuleType("webview") }.buildUri(),
                    bundle
                )
            }
            else -> {
                AnalyticsUtils.logEvent("onboarding_tnc_clicked")
                val bundle = Bundle(1).apply {
                    val tncUrl = fragment.mobileStateDelegate.value.launchConfig
                        ?.countries
                        ?.get(0)
                        ?.tncUrl
                    putString("au", tncUrl)
                }
                AppNavigator.navigate(
                    fragment.activity,
                    DeepLinkUri().apply { setModuleType("webview") }.buildUri(),
                    bundle
                )
            }
        }
    }

    /**
     * Overriding without calling super skips ClickableSpan's default underline and link colour.
     * Both link kinds are drawn blue and fake-bold, at 40 pixels, with 0.05 em letter spacing.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (eventType) {
            0 -> {
                ds.color = ColorResolver.getColor(fragment.requireContext(), com.zalmevex.africa.selfcare.R.color.blue)
                ds.isFakeBoldText = true
                ds.textSize = 40F
                ds.letterSpacing = 0.05f
            }
            else -> {
                ds.color = ColorResolver.getColor(fragment.requireContext(), com.zalmevex.africa.selfcare.R.color.blue)
                ds.isFakeBoldText = true
                ds.textSize = 40F
                ds.letterSpacing = 0.05f
            }
        }
    }
}
