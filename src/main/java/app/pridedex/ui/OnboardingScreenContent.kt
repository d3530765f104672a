/*
 * Draws the onboarding screen in the app theme: a top bar whose close action finishes the hosting
 * activity, and a footer driven by the current screen state with privacy-policy and proceed
 * callbacks. Proceed logs an analytics event and then navigates to the share-number destination.
 * While the state reports loading, a loading screen is drawn on top. The callbacks are remembered,
 * so recomposition reuses them until their keys change.
 */
package app.pridedex.ui

import app.common.showProceedFooter
import app.common.showTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.NavHostFragment
import app.notify.ComposeComponents
import app.state.PrideDexOnboardingScreenState
import app.theme.AppTheme
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexOnboardingFragment

@Composable
fun OnboardingScreenContent(
    fragment: PrideDexOnboardingFragment,
    viewModelState: State<PrideDexOnboardingScreenState>
) {
    AppTheme.Theme {
        Column(Modifier.fillMaxSize()) {
            showTopBar(
                "The Smart Saver",
                remember(fragment) {
                    {
                        // requireActivity throws if the fragment is not attached to an activity,
                        // so this must only run while the screen is shown.
                        fragment.requireActivity().finish()
                    }
                }
            )
            showProceedFooter(
                state = viewModelState.value,
                onPrivacyPolicyClicked = remember(
                    viewModelState,
                    fragment
                ) {
                    // Keyed on both the state holder and the fragment, so a new holder or fragment
                    // builds a new callback; the result is cast to a no-argument callback for the
                    // footer.
                    PrideDexDispatchAction(
                        1,
                        viewModelState,
                        fragment
                    ) as () -> Unit
                },
                onProceedClicked = remember(
                    fragment
                ) {
                    {
                        // The event is logged before navigating, so it is recorded even if the
                        // navigation call throws.
                        AnalyticsUtils.logEvent(
                            "smart_saver_proceed_clicked"
                        )
                        // No arguments bundle is passed; the destination gets only the action's
                        // own defaults.
                        NavHostFragment.findNavController(
                            fragment
                        ).navigate(
                            R.id.action_prideDexOnboardingFragment_to_prideDexShareNumberFragment,
                            null
                        )
                    }
                }
            )
        }
        // The loading overlay is drawn over the whole screen, outside the column.
        if (viewModelState.value.isLoading) {
            ComposeComponents.LoadingScreen()
        }
    }
}
