/*
 * Snapshot that returns the buffered source given at construction or, lacking one, a new source
 * from the factory; close and source are synchronized on the instance.
 */
package app.image.loader

import app.util2.O2_2
import I3.CloseUtils

internal class ImageSourceImpl(
    private val bufferedSource: ve.h?,
    private val sourceFactory: () -> ve.h,
    private val metadata: O2_2,
) : Snapshot() {

    private var closed = false

    override fun metadata(): O2_2 {
        return metadata
    }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.let { CloseUtils.a(it) }
    }

    @Synchronized
    override fun source(): ve.h {
        check(!closed) { "closed" }
        // Each call without a buffered source invokes the factory again rather than reusing an
        // earlier result.
        return bufferedSource ?: run {
            // Without an open buffered source, open a new one from the factory.
            sourceFactory()
        }
    }
}
