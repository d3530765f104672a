/*
 * Shows one fixed instruction line. Variant 0 asks the user to review details, and any other value
 * asks for the residential address.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notify.ComposeComponents

@Composable
fun LazyItemScope.ReviewInfoItem(infoVariant: Int) {
    when (infoVariant) {
        0 -> ComposeComponents.StyledText("Please review the details below.")
        else -> ComposeComponents.StyledText("Please proceed to provide your current residential address")
    }
}
