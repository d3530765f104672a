/*
 * Stores ten arguments and a change mask so owner can be replayed later as a plain (Composer, Int)
 * function.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ComposableBlockA(
    val owner: ComposableLambda,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val p5: Any?,
    val p6: Any?,
    val p7: Any?,
    val p8: Any?,
    val p9: Any?,
    val p10: Any?,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // The int argument is ignored; changed goes out twice, first with bit 0 forced on, then as
        // is. A null composer throws at the !! before owner runs.
        this.owner.invoke(
            this.p1,
            this.p2,
            this.p3,
            this.p4,
            this.p5,
            this.p6,
            this.p7,
            this.p8,
            this.p9,
            this.p10,
            composer!!,
            this.changed or 1,
            this.changed
        )
    }
}
