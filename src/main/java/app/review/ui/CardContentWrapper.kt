/*
 * Lets a composable body that takes a composer and change flags serve as ColumnScope content, so
 * each call either runs the body or skips its group.
 */
package app.review.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class CardContentWrapper(
    val content: (Composer, Int) -> Unit,
    val variant: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            // With changed 0x10, masking with 0x51 gives 16, so a skipping composer skips the
            // body; otherwise the body runs with 0 flags.
            0 -> if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                content(composer, 0)
            }
            else -> if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                content(composer, 0)
            }
        }
    }
}
