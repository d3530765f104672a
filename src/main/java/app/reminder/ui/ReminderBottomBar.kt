package app.reminder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notify.ComposeComponents
import app.theme.Palette
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse

/**
 * Bottom bar of the payment reminder screen: one full-width Save button that sends retryClick,
 * which saves the reminder (or the edited due date in the edit journey). The button is disabled
 * while a save is loading.
 */
@Composable
fun ReminderBottomBar(state: State<ReminderCardResponse>, owner: PaymentReminderFragment) {
    @Suppress("UNCHECKED_CAST")
    ComposeComponents.PrimaryButton(
        text = "Save",
        onClick = ReminderActions(owner, 4) as () -> Unit,
        modifier = Modifier
            .fillMaxWidth()
            .background(Palette.background)
            .padding(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Palette.buttonBackground,
            disabledContainerColor = Palette.buttonDisabledBackground
        ),
        enabled = state.value.isLoading != true
    )
}
