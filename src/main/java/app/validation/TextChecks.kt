package app.validation

/** Null-safe checks on text typed or received by the app. */
object TextChecks {

    /** True when [value] is null or has no characters. */
    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value == null || value.length == 0

    /** True when [value] holds at least one non-whitespace character. */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()

    /** True when [value] holds some text (not null, not empty). */
    @JvmStatic
    fun isValid(value: CharSequence?): Boolean = !isNullOrEmpty(value)
}
