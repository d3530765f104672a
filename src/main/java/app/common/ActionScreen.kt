package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notify.ComposeComponents
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState

/**
 * Body of the smart saver amount screen: the balance card with the amount field and chips, then the
 * Proceed button. [isWithdraw] makes the card read the savings balance instead of the wallet
 * balance; [isNewUser] is the first top-up that opens the account.
 */
object ActionScreen {
    @Composable
    fun Content(
        state: AmountInputScreenState,
        configState: PrideDexOnboardingScreenState,
        onAction: (Any?) -> Unit,
        isWithdraw: Boolean,
        isNewUser: Boolean,
        modifier: Modifier?,
        onProceedClicked: () -> Unit
    ) {
        Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
            val hasValidationError = remember { mutableStateOf(false) }
            showBalanceScreen(state, configState, onAction, isWithdraw, isNewUser, hasValidationError)
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(16.dp))
            // Off while the amount card shows its message; an empty amount is sent on as 0.0 by the
            // proceed callback.
            ComposeComponents.PrimaryButton(
                text = "Proceed",
                onClick = onProceedClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = !hasValidationError.value
            )
        }
    }
}
