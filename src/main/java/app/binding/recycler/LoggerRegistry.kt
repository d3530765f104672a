/*
 * Provides two lookups. rememberCachedStyle reuses a BorderStrokeCache whose inputs match the
 * caller's previous one or the globally stored last one. getLogger fetches a FirebaseLogger from a
 * shared LibraryCache that is created on first use.
 */
package app.binding.recycler

import app.util.LibraryCache
import app.util2.FontResolver
import cache.BorderStrokeCache
import font.ColorProvider
import text.TextStyle
import unit.Density
import unit.DensityHolder
import unit.SizeHolder

object LoggerRegistry {

    private var instances: LibraryCache? = null
    /**
     * Checks the caller's previous cache first, then the global last cache, and builds a new cache
     * only when neither matches; that new cache then becomes the global last cache.
     */
    fun rememberCachedStyle(
        previous: BorderStrokeCache?,
        density: DensityHolder,
        style: TextStyle,
        resourceLoader: Density,
        fontFamilyResolver: ColorProvider
    ): BorderStrokeCache {
        // The density holder and colors must be the same instances, the styles must be equal and
        // the density values must be equal. Font scale is not compared, so two loaders with equal
        // density but different font scale share one cache.
        if (previous != null &&
            density === previous.density &&
            style == previous.style &&
            resourceLoader.density() == previous.size.density() &&
            fontFamilyResolver === previous.colors
        ) {
            return previous  // Cache hit
        }
        val cached = BorderStrokeCache.lastCache

        if (cached != null &&
            density === cached.density &&
            style == cached.style &&
            resourceLoader.density() == cached.size.density() &&
            fontFamilyResolver === cached.colors
        ) {
            return cached  // Reuse the most recently created cache
        }

        return BorderStrokeCache(
            density,
            FontResolver.resolve(style, density),
            SizeHolder(resourceLoader.density(), resourceLoader.fontScale()),
            fontFamilyResolver
        ).also(block = { BorderStrokeCache.lastCache = it })
    }

    /**
     * The method lock and the class lock below both guard the check-then-create of instances, so
     * concurrent callers cannot create two caches.
     */
    @Synchronized
    fun getLogger(logSourceName: String?): FirebaseLogger {
        // One bit per required property; both are always set here
        val setFlags = (1 or 2).toByte()
        return if (setFlags.toInt() == 3) {
            val logEvent = LogEvent(
                logSourceName,
                1,
                true
            )
            synchronized(LoggerRegistry::class.java) {
                if (instances == null) {
                    instances = LibraryCache(3)
                }
                // The LogEvent is the lookup key; whatever the cache returns for it is cast, so a
                // value of another type throws ClassCastException.
                instances!!.get(logEvent) as FirebaseLogger
            }
        } else {
            val sb = java.lang.StringBuilder()
            if ((setFlags.toInt() and 1) == 0) {
                sb.append(" enableFirelog")
            }
            if ((setFlags.toInt() and 2) == 0) {
                sb.append(" firelogEventType")
            }

            throw IllegalStateException("Missing required properties:" + java.lang.String.valueOf(sb))
        }
    }

}
