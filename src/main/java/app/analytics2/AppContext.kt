/*
 * Groups the analytics parts behind one object. Typed wrappers read and write a private
 * "app_analytics" preferences file. Leveled log channels are grouped in one holder. A sink writes
 * events and user properties to the verbose log. Flag values are overrides that fall back to each
 * flag's default. A session clock records when the session started. Components get these through
 * the public fields and accessors; the enabled switch is only stored and returned here.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsFlags
import app.analytics.BaseRefreshBinding
import app.shared.LogChannel

/**
 * The app's analytics runtime: stored session state, log channels, the event sink and flags.
 * Analytics is a service that is not rebuilt here, so events only go to the log.
 */
class AppContext(context: Context) {
    /**
     * Starts true and changes only through setEnabled.
     */
    private var enabled = true

    @JvmField val prefs = Prefs(context.getSharedPreferences("app_analytics", Context.MODE_PRIVATE))
    @JvmField val log = LogService()
    @JvmField val events = EventSink()
    @JvmField val config = Config()
    /**
     * The scheduler is built with this context as its owner, so it is created together with the
     * other parts.
     */
    @JvmField val scheduler = BaseRefreshBinding(this)
    private val tracker = SessionTracker()

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun sessionTracker(): SessionTracker = tracker

    /**
     * Each wrapper reads with a fixed default (0 here, false and null in the others) and writes
     * with apply(), which updates the in-memory value at once and saves to disk in the background.
     */
    class LongPref(private val store: SharedPreferences, private val key: String) {
        fun get(): Long = store.getLong(key, 0L)
        fun set(value: Long) = store.edit().putLong(key, value).apply()
    }

    class BooleanPref(private val store: SharedPreferences, private val key: String) {
        fun get(): Boolean = store.getBoolean(key, false)
        fun set(value: Boolean) = store.edit().putBoolean(key, value).apply()
    }

    class StringPref(private val store: SharedPreferences, private val key: String) {
        fun get(): String? = store.getString(key, null)
        fun set(value: String?) = store.edit().putString(key, value).apply()
    }

    class Prefs(store: SharedPreferences) {
        @JvmField val lastActivityTime = LongPref(store, "last_pause_time")
        @JvmField val sessionPending = BooleanPref(store, "start_new_session")
        @JvmField val sessionSource = StringPref(store, "session_source")
        @JvmField val cachedUri = StringPref(store, "cached_uri")
        @JvmField val cachedUriTime = LongPref(store, "cached_uri_time")
        /**
         * Thirty minutes in milliseconds, held in memory and not in the file. Expiry needs the gap
         * to exceed it: with the last activity at 1,000, a now of 1,801,000 is not expired but
         * 1,801,001 is.
         */
        @JvmField var sessionTimeoutMillis = 1_800_000L

        /** A session ends after sessionTimeoutMillis without activity. */
        fun isSessionExpired(now: Long): Boolean = now - lastActivityTime.get() > sessionTimeoutMillis
    }

    /**
     * The internal and service channels use the same WARN or ERROR level as the plain ones, so
     * they differ only as separate objects.
     */
    class LogService {
        @JvmField val verbose = LogChannel(Log.VERBOSE)
        @JvmField val debug = LogChannel(Log.DEBUG)
        @JvmField val info = LogChannel(Log.INFO)
        @JvmField val warn = LogChannel(Log.WARN)
        @JvmField val internalWarn = LogChannel(Log.WARN)
        @JvmField val serviceWarn = LogChannel(Log.WARN)
        @JvmField val error = LogChannel(Log.ERROR)
        @JvmField val internalError = LogChannel(Log.ERROR)
        @JvmField val serviceError = LogChannel(Log.ERROR)
    }

    class EventSink {
        fun setUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
            Log.v("FA", "Setting user property ($origin) $name = $value at $timestamp")
        }

        fun logEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
            Log.v("FA", "Logging event ($origin) $name $params at $timestamp")
        }
    }

    class Config {
        private val overrides = HashMap<String, Any>()

        /**
         * Overrides are keyed by flag name, so a later set for the same flag replaces the earlier
         * value.
         */
        fun set(flag: AnalyticsFlags.Flag<*>, value: Any) {
            overrides[flag.name] = value
        }

        /**
         * Without an override the flag's default is returned, so backgroundSessionFlag gives true
         * and sessionSourceFlag gives false.
         */
        fun isFlagEnabled(appId: String?, flag: AnalyticsFlags.Flag<Boolean>): Boolean =
            overrides[flag.name] as Boolean? ?: flag.defaultValue

        fun getFlagLong(appId: String?, flag: AnalyticsFlags.Flag<Long>): Long =
            overrides[flag.name] as Long? ?: flag.defaultValue
    }

    /** Measures engagement time within the current session. */
    class SessionTracker {
        /**
         * Taken when the tracker is built together with its AppContext; restart() moves it to the
         * current time.
         */
        @JvmField var sessionStart = System.currentTimeMillis()

        fun restart() {
            sessionStart = System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * A null component throws IllegalStateException with "Component not created"; the three
         * public checks below differ only in name.
         */
        private fun require(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic fun checkStore(component: Any?) = require(component)

        @JvmStatic fun checkService(component: Any?) = require(component)

        @JvmStatic fun checkComponent(component: Any?) = require(component)
    }
}
