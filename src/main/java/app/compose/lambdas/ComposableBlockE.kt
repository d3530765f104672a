/*
 * Wraps fourteen fixed arguments and two change masks around owner so the call can be rerun as a
 * (Composer, Int) function; all fields are read-only after construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ComposableBlockE(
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
    val p11: Any?,
    val p12: Any?,
    val p13: Any?,
    val p14: Any?,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Arguments keep their declared order with the composer after p14. changed and changed1
        // are each mapped through updateChangedFlags, and only changed also gets bit 0 set. The
        // int argument is ignored.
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
            this.p11,
            this.p12,
            this.p13,
            this.p14,
            composer!!,
            updateChangedFlags(this.changed) or 1,
            updateChangedFlags(this.changed1)
        )
    }
}
