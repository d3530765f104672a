/*
 * Draws the amount input screen as a Compose column with a top bar and an ActionScreen, fed by the
 * amount and summary states and by the fragment's view model flags. A non-zero variant only wraps
 * the variant 0 content in AppTheme. Reading each State's value during composition makes the
 * screen redraw when that state changes.
 */
package app.pridedex.ui

import app.common.showTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.common.ActionScreen
import app.notify.ComposeComponents
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import app.theme.AppTheme
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment

/**
 * Variant 0 draws the amount input screen; any other variant wraps variant 0 in the app theme.
 */
internal class AmountInputContent(
    val fragment: AmountInputFragment,
    val view: ComposeView,
    val amountState: State<AmountInputScreenState>,
    val summaryState: State<PrideDexOnboardingScreenState>,
    val variant: Int
) {

    @Composable
    fun Content() {
        // Passing 0 to the nested instance ends the recursion, so the theme is applied only once.
        if (variant != 0) {
            AppTheme {
                AmountInputContent(fragment, view, amountState, summaryState, 0).Content()
            }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The title prefers isSubmitting over isLoading: if isSubmitting is false and
                // isLoading is true, the title is "The Smart Saver".
                showTopBar(
                    if (fragment.viewModel.isSubmitting) {
                        "Withdraw"
                    } else {
                        if (fragment.viewModel.isLoading) "The Smart Saver" else "Top Up"
                    },
                    SheetDismissAction(fragment, view, 1)
                )
                // Entered amounts go through AmountInputCallback variant 1, which copies the
                // parsed amount into transferState.
                ActionScreen.Content(
                    amountState.value,
                    summaryState.value,
                    AmountInputCallback(fragment, 1),
                    fragment.viewModel.isSubmitting,
                    fragment.viewModel.isLoading,
                    null,
                    CallbackLambda(0, fragment, summaryState, amountState)
                )
            }
            // The overlay is emitted after the column only while the amount state reports
            // isLoading.
            if (amountState.value.isLoading) {
                ComposeComponents.LoadingOverlay()
            }
        }
    }
}
