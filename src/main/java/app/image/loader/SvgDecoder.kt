/*
 * Rendering step for SVG sources whose work is IndexedFunction index 18, cast to DrawableResult;
 * runInterruptible lets coroutine cancellation interrupt that blocking work.
 */
package app.image.loader

import E3.ContextHolder
import app.compose.IndexedFunction
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

internal class SvgDecoder(
    val source: Snapshot,
    val options: ContextHolder,
    val animated: Boolean,
) : SuspendRenderer {
    /**
     * Runs IndexedFunction index 18 interruptibly, in an empty coroutine context.
     */
    override suspend fun run(): DrawableResult =
        runInterruptible(EmptyCoroutineContext) { IndexedFunction(this, 18).invoke() as DrawableResult }
}
