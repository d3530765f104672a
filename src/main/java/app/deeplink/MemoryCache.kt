package app.deeplink

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide in-memory flags and values shared between the payment screens (for example the
 * "hideRetry" flag and the "selectedVoucher" token). Nothing is persisted; a missing key reads as
 * false or null.
 */
class MemoryCache private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }

    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun getString(key: String): String? = values[key] as? String

    companion object {
        @JvmStatic
        val instance = MemoryCache()

        /** Drops every value held in memory. */
        @JvmStatic
        fun clearCacheMemory() {
            instance.values.clear()
        }
    }
}
