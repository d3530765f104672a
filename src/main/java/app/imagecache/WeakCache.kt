package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/**
 * Keeps bitmaps by weak reference, so they stay reachable from the cache only while something
 * else still uses them.
 */
class WeakCache {
    private class Entry(bitmap: Bitmap, val extras: Map<String, Any>, val size: Int) {
        val bitmap = WeakReference(bitmap)
    }

    private val entries = HashMap<MemoryCache.Key, Entry>()

    @Synchronized
    fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get()
        if (bitmap == null) {
            entries.remove(key)
            return null
        }
        return MemoryCache.Value(bitmap, entry.extras)
    }

    @Synchronized
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        entries[key] = Entry(bitmap, extras, size)
    }

    @Synchronized
    fun remove(key: MemoryCache.Key): Boolean = entries.remove(key) != null
}
