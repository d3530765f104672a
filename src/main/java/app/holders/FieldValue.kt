package app.holders

/** One selectable value of a [MissingField]. */
data class FieldValue(
    val displayText: String? = null,
    val key: String? = null,
    val state: String? = null,
    val value: String? = null,
    val isNationalIdRequired: Boolean? = null,
    val hasChild: Boolean? = false,
    val id: Int? = null
)
