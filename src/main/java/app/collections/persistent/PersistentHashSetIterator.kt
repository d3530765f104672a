/*
 * Walks a set's elements in link order. Each step looks up the current key in the map and follows
 * that entry's LinkNode next to reach the following key. It stops after map.size elements, counted
 * by index, not on reaching a chain end.
 */
package app.collections.persistent

import app.persistent.map.PersistentHashMap

internal class PersistentHashSetIterator<out E>(
    private var nextKey: Any?,
    private val map: PersistentHashMap<E, Any?>,
) : Iterator<E> {

    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val key = nextKey

        index += 1

        // If the key is absent from the map, the chain cannot be followed further, so iteration
        // ends with ConcurrentModificationException instead of returning a wrong key.
        val entry = map[nextKey] ?: throw java.util.ConcurrentModificationException(
            "Hash code of an element (" +
                    key +
                    ") has changed after it was added to the persistent set."
        )
        nextKey = (entry as LinkNode).next

        @Suppress("UNCHECKED_CAST")
        return key as E
    }
}
