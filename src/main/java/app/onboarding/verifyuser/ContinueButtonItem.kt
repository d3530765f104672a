/*
 * Renders a full-width Continue button that forwards clicks to onContinue; whether it is enabled
 * depends on the screen state, the three input holders and a pending flag.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.binding.TextFormat
import app.notify.ComposeComponents.TextButton
import app.theme.Palette

@Composable
internal fun LazyItemScope.ContinueButtonItem(
    state: VerifyUserDetailsState,
    isPending: MutableState<Boolean>,
    onContinue: () -> Unit,
    firstInputState: MutableState<String?>,
    secondInputState: MutableState<String?>,
    thirdInputState: MutableState<String?>,
) {
    val button = "Continue".uppercase()
    // Enabled only when state is not loading, state.isButtonEnabled is true, all three input
    // values pass TextFormat.isNotEmpty and isPending is false; for example, isPending set to true
    // disables the button whatever the inputs hold.
    TextButton(
        onClick = { onContinue() },
        text = button,
        enabled = (!state.isLoading && state.isButtonEnabled
                && TextFormat.isNotEmpty(firstInputState.value)
                && TextFormat.isNotEmpty(secondInputState.value)
                && TextFormat.isNotEmpty(thirdInputState.value)) && !isPending.value,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = Palette.swatch11,
            disabledContainerColor = Palette.swatch14
        )
    )
}
