package app.pridedex.ui2

import kotlin.jvm.internal.Lambda

class IndexedItemTransform(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
    // Distinguishes the call sites; every variant maps the item the same way
    private val variant: Int
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Maps a position to the transformed item. An index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
