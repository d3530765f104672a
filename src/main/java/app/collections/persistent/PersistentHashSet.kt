/*
 * Acts as a set by keeping its elements as keys of a persistent hash map, so size and membership
 * come straight from that map. Iteration starts at head and follows each key's map value to the
 * next key. EMPTY pairs ChainEnd at both ends with the empty map.
 */
package app.collections.persistent

import app.collections.immutable.PersistentSet
import app.collections.internal.ChainEnd
import app.persistent.map.PersistentHashMap

internal class PersistentHashSet<E>(
    internal val head: Any?,
    internal val tail: Any?,
    internal val map: PersistentHashMap<E, Any?>,
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(head, map)

    companion object {

        val EMPTY: PersistentSet<Nothing> = PersistentHashSet<Nothing>(
            head = ChainEnd,
            tail = ChainEnd,
            map = PersistentHashMap.EMPTY,
        )
    }
}
