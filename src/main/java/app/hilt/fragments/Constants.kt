package app.hilt.fragments

/** Keys used by the screens of this package. */
object Constants {
    /** Preference keys. */
    object Pref {
        /** Set (PrefUtils.getBoolean) once the user's session has been flagged as expired. */
        const val IS_EXPIRED = "is_expired"
    }
}
