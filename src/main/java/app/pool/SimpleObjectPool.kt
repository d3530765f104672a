/*
 * Keeps released objects in a fixed array used as a stack. Release pushes at index size and
 * acquire pops from the top, so the last object released is the first one handed out.
 */
package app.pool

import androidx.core.util.Pools.Pool

open class SimpleObjectPool : Pool<Any> {
    @JvmField
    var size: Int = 0

    @JvmField
    val pool: Array<Any?>

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }

        this.pool = arrayOfNulls(maxSize)
    }

    /**
     * Capacity is 256 when no size is given.
     */
    constructor() {
        this.pool = arrayOfNulls(256)
    }

    /**
     * Returns null when the pool is empty, and clears the popped slot so the pool holds no
     * reference to the returned object.
     */
    override fun acquire(): Any? {
        return if (this.size > 0) {
            --this.size
            val instance = this.pool[this.size]

            this.pool[this.size] = null

            instance
        } else {
            null;
        }
    }

    /**
     * Compares the live slots by identity and throws if instance is already there. When the array
     * is full it returns false without storing.
     */
    override fun release(instance: Any): Boolean {
        var inPool = false

        for (i in 0..<this.size) {
            if (this.pool[i] === instance) {
                inPool = true
                break
            }
        }

        check(!inPool) { "Already in the pool!" }
        if (this.size < this.pool.size) {
            this.pool[this.size] = instance
            ++this.size

            return true
        } else {
            return false
        }
    }

    /**
     * Skips the duplicate check and silently drops the element when full. A null stored here can
     * later come back from acquire.
     */
    open fun addUnchecked(element: Any?) {
        if (this.size < this.pool.size) {
            this.pool[this.size] = element
            ++this.size
        }
    }
}
