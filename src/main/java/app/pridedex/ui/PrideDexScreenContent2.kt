/*
 * Holds two composables: one wraps the PrideDex screen in the app theme and forwards to a
 * same-named function, and one draws a success screen. The success screen reads its title,
 * subtitle, message and note from the lazily supplied WalletUpdateState and turns HTML strings
 * into annotated text through TextFormat. It passes these, with an ordered map of account details,
 * to PrideDexComposable. A Continue button below hands navigation to ElreLiaNavigationHandler,
 * which gets the same fragment and state.
 */
package app.pridedex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.binding.TextFormat
import app.home.WalletUpdateState
import app.notify.ComposeComponents
import app.theme.AppTheme
import app.theme.Palette
import app.elrelia.ElreLiaComposeFragment
import app.elrelia.ElreLiaNavigationHandler
import app.pridedex.ui2.PrideDexComposable
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.Locale

@Composable
fun PrideDexScreenContent(
    fragment: PrideDexFragment,
    stateHolder: State<PrideDexScreenState?>,
    configState: State<PrideDexOnboardingScreenState?>,
    composeView: ComposeView
) {
    AppTheme.Theme {
        // Casting the holders to State<*> selects the same-named function that takes untyped
        // holders; its result is invoked with the current composer.
        PrideDexScreenContent(fragment, stateHolder as State<*>, configState as State<*>, composeView).invoke(currentComposer, 0)
    }
}

@Composable
fun ElreLiaSuccessContent(
    dailyLimit: AnnotatedString,
    cumulativeLimit: AnnotatedString,
    viewModel: Lazy<WalletUpdateState>,
    fragment: ElreLiaComposeFragment
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a null title falls back to "Congratulations"; an empty title is shown as is.
        val title = viewModel.value.successTitle ?: "Congratulations"
        val subtitleText = viewModel.value.successSubtitle
        // A missing subtitle becomes an empty annotated string rather than null, so PrideDexComposable
        // always gets a value. The same holds for the message and note below.
        val subtitle = if (subtitleText != null) with(TextFormat) { subtitleText.htmlToAnnotatedText() } else buildAnnotatedString { }
        // The message is first passed through HomeViewModel.resolveText, and a null result gives
        // empty text.
        val messageText: String? = HomeViewModel.resolveText(viewModel.value.successMessage())
        val message = if (messageText != null) with(TextFormat) { messageText.htmlToAnnotatedText() } else buildAnnotatedString { }
        val noteText = viewModel.value.successNote
        val note = if (noteText != null) with(TextFormat) { noteText.htmlToAnnotatedText() } else buildAnnotatedString { }
        // linkedMapOf keeps insertion order, so the entries iterate as Account Number, Daily
        // Transaction Limit, then Cumulative Limit. The call runs in this Column's scope.
        PrideDexComposable(
            title,
            subtitle,
            message,
            note,
            linkedMapOf(
                "Account Number" to buildAnnotatedString {
                    // A missing stored number reads as the "" default, so the row shows an empty
                    // value rather than failing.
                    append(PrefUtils.get("airtelappregisterednumber", ""))
                },
                "Daily Transaction Limit" to dailyLimit,
                "Cumulative Limit" to cumulativeLimit
            ),
            1
        ).invoke(this, currentComposer, 0)
        // Fixed 60 dp gap between the detail block and the Continue button.
        Spacer(Modifier.height(60.dp))
        // The label is uppercased with the root locale. The button is always enabled.
        ComposeComponents.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "Continue".uppercase(Locale.ROOT),
            onClick = ElreLiaNavigationHandler(fragment, viewModel, 1),
            colors = ButtonDefaults.buttonColors(
                containerColor = Palette.buttonBackground,
                disabledContainerColor = Palette.buttonDisabledBackground
            ),
            enabled = true
        )
    }
}
