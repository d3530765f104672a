/*
 * Binds a tier card's texts, bounds, enabled state, click action and modifier into a composable
 * lambda that forwards them to ComposeComponents.TierCard.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.notify.ComposeComponents

class TierCardContent(
    val tier: String,
    val dailyLimit: AnnotatedString,
    val balanceLimit: AnnotatedString,
    val lowerBound: Long,
    val upperBound: Long,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The stored flags reach TierCard through updateChangedFlags with the lowest bit set by
        // the or, so 6 becomes 7.
        ComposeComponents.TierCard(
            tier,
            dailyLimit,
            balanceLimit,
            lowerBound,
            upperBound,
            enabled,
            onClick,
            modifier,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
