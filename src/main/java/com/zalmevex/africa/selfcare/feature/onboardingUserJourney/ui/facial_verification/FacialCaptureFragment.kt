/*
 * Hosts the face capture Compose screen: onCreateView logs an analytics event and sets content
 * that calls FacialCaptureScreen with the fragment. The companion accessors expose the private
 * navigation arguments and the activity-scoped WalletUpdateState to code outside the class. Both
 * lazies resolve on first read through requireArguments or requireActivity, so reads must come
 * after the fragment is attached.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ralrilio.FacialCaptureFragmentArgs
import androidx.compose.runtime.currentComposer
import app.ralrilio.FacialCaptureScreen
import app.home.WalletUpdateState
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FacialCaptureFragment : Fragment() {

    /**
     * Scoped to this fragment instance, unlike the capture state below, which lives in the
     * activity's ViewModelStore and survives this fragment being replaced.
     */
    private val facialCaptureArgs: FacialCaptureFragmentArgs by NavArgsLazy(
        FacialCaptureFragmentArgs::class,
    ) { requireArguments() }

    // Shared with the hosting activity
    private val captureViewModel: WalletUpdateState by ViewModelLazy(
        WalletUpdateState::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * Calling either accessor runs the lazy lookup if it has not run yet, so it throws when the
     * fragment is detached.
     */
    companion object {
        /** The activity-scoped state this screen shares, for the screen's callbacks. */
        fun getCaptureViewModel(fragment: FacialCaptureFragment): WalletUpdateState = fragment.captureViewModel

        /** The navigation arguments the screen was opened with. */
        fun getArgs(fragment: FacialCaptureFragment): FacialCaptureFragmentArgs = fragment.facialCaptureArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Logged on every view creation, so coming back to this screen from the back stack logs it
        // again.
        AnalyticsUtils.logEvent("face_capture_screen")
        
        return ComposeView(requireContext()).apply {
            setContent {
                // The value returned by FacialCaptureScreen is invoked directly with the current
                // composer inside setContent, so it runs as part of this composition.
                FacialCaptureScreen(
                    fragment = this@FacialCaptureFragment,
                ).invoke(currentComposer, 0)
            }
        }

    }
}
