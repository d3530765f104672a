package app.cache

import android.util.LruCache
import app.core.ActionDispatcher
import app.imagecache.WeakCache
import coil.memory.MemoryCache

/**
 * The strong memory cache's LRU, sized in bytes. An entry pushed out to make room moves to the
 * owner's weak cache, so it stays reachable while still in use elsewhere.
 */
class BitmapLruCache(maxSize: Int, private val owner: ActionDispatcher) :
    LruCache<MemoryCache.Key, CacheEntry>(maxSize) {

    override fun sizeOf(key: MemoryCache.Key, value: CacheEntry): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CacheEntry, newValue: CacheEntry?) {
        (owner.primary as WeakCache).put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
