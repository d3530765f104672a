/*
 * Holds three arguments and one change mask so owner can be re-invoked as a (Composer, Int)
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ComposableBlockL(
    val owner: ComposableLambda,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // The single mask is updateChangedFlags(changed) with bit 0 set. The int argument is
        // ignored and a null composer throws.
        this.owner.invoke(
            this.p1,
            this.p2,
            this.p3,
            composer!!,
            updateChangedFlags(this.changed) or 1
        )
    }
}
