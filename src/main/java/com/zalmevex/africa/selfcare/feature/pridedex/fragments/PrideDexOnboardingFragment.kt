/*
 * Logs an analytics event each time the view is created and hosts the PrideDexOnboardingEntryPoint
 * composable, passing it this fragment. @AndroidEntryPoint lets Hilt inject into this fragment,
 * which Hilt only allows when the host activity is annotated as well.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrideDexOnboardingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        AnalyticsUtils.logEvent("smart_saver_how_it_works_screen_displayed")
        return ComposeView(requireContext()).apply {
            setContent {
                PrideDexOnboardingEntryPoint(
                    fragment = this@PrideDexOnboardingFragment
                )
            }

        }
    }

}
