/*
 * Shows a Verify & Update expandable section that forwards clicks; a null isEnabled counts as
 * false and is passed as isExpanded.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notify.ExpandableSection

@Composable
internal fun LazyItemScope.VerifyButtonItem(
    isEnabled: Boolean?,
    onClick: () -> Unit,
) {
    val safeEnabled = isEnabled ?: false
    ExpandableSection(
        title = "Verify & Update",
        onClick = { onClick() },
        isExpanded = safeEnabled
    )
}
