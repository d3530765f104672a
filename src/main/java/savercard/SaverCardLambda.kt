/*
 * Builds the details card from the screen state's config response. SaverCardLambda, used as a
 * (Composer, Int) function, runs SaverDetailsCard on the given composer, and SaverDetailsCard lays
 * out each row through SaverDetailsRow. The expanded flag is a MutableState shared with the
 * caller, so a tap writes it and Compose recomposes the card with or without the extra rows.
 */
package savercard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.binding.TextFormat
import app.notify.ComposeComponents
import app.notify.StyledText
import app.state.PrideDexOnboardingScreenState
import app.theme.Palette
import runtime.ComposeRuntime

/**
 * Inner card of the Smart Saver balance card (PrideDexComposable kind 0 hands it to its Surface,
 * as kind 2, the only kind called): the interest earned this month, and, once tapped open
 * ([expanded]), the interest earned so far and the savings account number. A tap flips [expanded].
 */
class SaverCardLambda(
    val kind: Int,
    val state: PrideDexOnboardingScreenState,
    val expanded: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not passed on; ComposeRuntime.call runs the body with flags 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeRuntime.call(composer) { SaverDetailsCard(state, expanded) }
    }
}

@Composable
private fun SaverDetailsCard(state: PrideDexOnboardingScreenState, expanded: MutableState<Boolean>) {
    // A null response still draws the labels; each value is then passed on as null.
    val response = state.prideDexConfigResponse
    // The whole column is the tap target, so a tap on any row toggles expanded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded.value = !expanded.value }
            .padding(12.dp)
    ) {
        SaverDetailsRow("Interest this month", response?.monthInterest)
        // Reading expanded.value here subscribes this scope, so flipping it adds or removes the
        // two rows below.
        if (expanded.value) {
            SaverDetailsRow("All time interest earned", response?.allTimeInterestEarned)
            SaverDetailsRow("Account Number", response?.accountNumber)
        }
    }
}

/**
 * The label sits left in grey and the value right; a non-null value is first parsed from HTML into
 * annotated text.
 */
@Composable
private fun SaverDetailsRow(label: String, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(text = label, style = MaterialTheme.typography.bodySmall, color = Palette.labelGrey)
        ComposeComponents.StyledText(
            content = if (value != null) with(TextFormat) { value.htmlToAnnotatedText() } else null,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
