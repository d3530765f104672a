package app.analytics

/** Analytics feature flags with their default values. */
object AnalyticsFlags {
    class Flag<T>(@JvmField val name: String, @JvmField val defaultValue: T)

    @JvmField val backgroundSessionFlag = Flag("measurement.sessions.background_session_flag", true)
    @JvmField val sessionSourceFlag = Flag("measurement.sessions.session_source", false)
    /** How long a cached deep-link URI stays valid, in milliseconds. */
    @JvmField val cachedUriTtl = Flag("measurement.cached_uri_ttl_millis", 3_600_000L)
    @JvmField val resetOnNewSession = Flag("measurement.sessions.reset_on_new_session", false)
}
