/*
 * Renders the reminder screen by recursion on caseId. The full-screen case builds a Scaffold whose
 * top bar calls case 2, and case 2 calls cases 0 and 1 for the title and back button. The full
 * screen collects uiState as Compose state and hands that one State object to the bottom bar, the
 * content lambda and the save handlers. It shows a date picker while loadingState is true, and two
 * disposable effects attach LiveData observers and remove them when they leave composition.
 */
package app.reminder.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.notify.StyledText
import app.hilt.fragments.WalletContentLambda
import app.pay.merchant.FunctionObserver
import app.review.ui.ComposeSections
import app.pridedex.ui.ScreenContentLambda
import app.theme.Palette
import app.theme.ThemeStyles

// caseId 0: title, 1: back button, 2: top bar, otherwise the whole screen
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderScreenContent(
    owner: PaymentReminderFragment,
    caseId: Int
) {
    when(caseId) {
        0 -> {
            // "editReminderJourney" selects the manage title; any other journey value gets the
            // set-reminder title.
            val str = if (owner.reminderViewModel.journeyState.value == "editReminderJourney")
                "Manage Favorites / Reminders"
            else "Set Payment Reminder"

            StyledText(
                text = str,
                textStyle = TextStyle(fontSize = 16.sp, fontFamily = ThemeStyles.stateRules),
                color = Color.White
            )
        }
        1 -> {
            IconButton(
                onClick = ReminderActions(owner, 3) as () -> Unit,
                content = ReminderIcons.navigationBack
            )
        }
        2 -> {
            TopAppBar(
                title = { ReminderScreenContent(owner, 0) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { ReminderScreenContent(owner, 1) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.background)
            )
        }
        else -> {
            // A new uiState value recomposes this branch; the handlers keep the State object
            // itself and read its current value only when they are invoked.
            val state = owner.reminderViewModel.uiState.collectAsState()

            Scaffold(
                topBar = { ReminderScreenContent(owner, 2) },
                bottomBar = { ReminderBottomBar(state, owner) },
                content = { padding -> WalletContentLambda(2, state, owner).invoke(padding, currentComposer, 0) }
            )

            // A picked date goes to ReminderSaveHandler case 0, and dismissal sends a confirm
            // click through ReminderActions case 2.
            if (owner.reminderViewModel.loadingState.value) {
                ComposeSections.showDatePicker(
                    onDateSelected = ReminderSaveHandler(owner, state, 0),
                    onDismiss = ReminderActions(owner, 2) as () -> Unit
                )
            }

            // Keyed on owner, so the observer is registered once for this fragment and removed
            // when the effect is disposed; it wraps the favourite save in ReminderSaveHandler case
            // 1.
            DisposableEffect(owner) {
                val observer = FunctionObserver(14, ReminderSaveHandler(owner, state, 1))
                owner.reminderViewModel.navigationEvents5
                    .observe(
                        owner.viewLifecycleOwner,
                        observer
                    )
                onDispose { owner.reminderViewModel.navigationEvents5.removeObserver(observer) }
            }

            DisposableEffect(owner) {
                val paymentViewModel = owner.paymentViewModelProperty.value
                // The dialog observer wraps save-and-pop (case 0), and the navigate observer wraps
                // save only (case 1).
                val dialogObserver = FunctionObserver(14, ReminderEventHandler(owner, 0))
                val navigateObserver = FunctionObserver(14, ReminderEventHandler(owner, 1))
                paymentViewModel.dialogEvent.observe(
                    owner.viewLifecycleOwner,
                    dialogObserver
                )

                paymentViewModel.navigateEvent.observe(
                    owner.viewLifecycleOwner,
                    navigateObserver
                )
                onDispose {
                    paymentViewModel.dialogEvent.removeObserver(dialogObserver)
                    paymentViewModel.navigateEvent.removeObserver(navigateObserver)
                }
            }
        }
    }
}
