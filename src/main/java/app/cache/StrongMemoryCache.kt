package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The part of the image memory cache that holds bitmaps by strong reference. */
interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    /** level is one of the ComponentCallbacks2 TRIM_MEMORY_* values. */
    fun trimMemory(level: Int)
}
