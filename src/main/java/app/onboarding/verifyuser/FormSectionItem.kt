package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.holders.CommonUserData
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import app.pridedex.ui.ScreenLambda

@Composable
internal fun LazyItemScope.FormSectionItem(
    section: CommonUserData?,
) {
    // The section is drawn by the user-details row of ScreenLambda (kind 7), which needs it non-null.
    Card {
        ScreenLambda(section, 7).invoke(currentComposer, 0)
    }
}
