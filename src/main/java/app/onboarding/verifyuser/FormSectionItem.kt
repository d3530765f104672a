package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.holders.CommonUserData
import app.notify.ContentCard

@Composable
internal fun LazyItemScope.FormSectionItem(
    section: CommonUserData?,
) {
    // The section may be null and is passed unchanged to UserDetailsSummary.
    ContentCard {
        UserDetailsSummary(section)
    }
}
