package app.image.loader

import E3.ContextHolder
import Md.I_2
import Md.m0_2
import app.compose.IndexedFunction
import kotlin.coroutines.EmptyCoroutineContext

internal class SvgDecoder(
    val source: Snapshot,
    val options: ContextHolder,
    val animated: Boolean,
) : SuspendRenderer {
    /**
     * Delegates to IndexedFunction index 18 through I_2.n, in an empty coroutine context.
     */
    override suspend fun run(): DrawableResult =
        I_2.n(EmptyCoroutineContext, m0_2(IndexedFunction(this, 18), null))
}
