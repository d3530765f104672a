/*
 * Chooses whether a render request gets an SvgDecoder over its snapshot. A declared image/svg+xml
 * type is accepted at once; otherwise the content is sniffed for two byte prefixes, and null means
 * the factory declines.
 */
package app.image.loader

import y3.RenderRequest
import E3.ContextHolder

class SvgDecoderFactory : RendererFactory {

    private val animated: Boolean = true

    override fun create(
        request: RenderRequest,
        context: ContextHolder,
    ): SuspendRenderer? {
        val isSvgMimeType = request.mimeType == "image/svg+xml"
        val snapshot = request.snapshot
        if (!isSvgMimeType) {
            val source = snapshot.source()
            // The source must match tagPrefix at offset 0; otherwise sniffing stops and null is
            // returned.
            if (!source.H(0L, SvgPrefixes.tagPrefix)) return null
            val svgPrefix = SvgPrefixes.svgPrefix
            val bytes = svgPrefix.a
            require(bytes.isNotEmpty()) { "bytes is empty" }
            val firstByte = bytes[0]
            // Only the first 1024 bytes are searched for the prefix.
            val searchEnd = 1024L - bytes.size
            var fromIndex = 0L
            var index: Long
            while (true) {
                if (fromIndex >= searchEnd) {
                    index = -1L
                    break
                }
                index = source.C(firstByte, fromIndex, searchEnd)
                if (index == -1L || source.H(index, svgPrefix)) break
                // Each candidate whose bytes do not match svgPrefix moves the search one past it.
                fromIndex = index + 1L
            }
            if (index == -1L) return null
        }
        return SvgDecoder(snapshot, context, animated)
    }

    /**
     * Equality depends only on animated, which is always true, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean = other is SvgDecoderFactory && animated == other.animated

    override fun hashCode(): Int = animated.hashCode()
}
