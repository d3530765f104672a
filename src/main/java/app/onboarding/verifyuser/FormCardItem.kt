/*
 * Wraps FormFieldsCard in a full-width card with 12dp rounded corners, 8dp elevation and the
 * theme's surface color, and passes every argument through unchanged. The six selection holders
 * belong to the caller, so the caller can read the State, LGA and City labels and keys that the
 * card's selectors write.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.holders.MissingField

@Composable
internal fun LazyItemScope.FormCardItem(
    fields: List<MissingField>?,
    state: VerifyUserDetailsState,
    onFieldChanged: (OnFieldChanged) -> Unit,
    stateKeyState: MutableState<String?>,
    selectedStateState: MutableState<String?>,
    selectedLgaState: MutableState<String?>,
    selectedCityState: MutableState<String?>,
    lgaKeyState: MutableState<String?>,
    cityKeyState: MutableState<String?>,
) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // This call is the card's only content; a null fields list makes FormFieldsCard draw an
        // empty column, so the card appears with nothing inside.
        FormFieldsCard(
            fields = fields,
            state = state,
            onFieldChanged = onFieldChanged,
            stateKeyState = stateKeyState,
            selectedStateState = selectedStateState,
            selectedLgaState = selectedLgaState,
            selectedCityState = selectedCityState,
            lgaKeyState = lgaKeyState,
            cityKeyState = cityKeyState
        )
    }
}
