package app.binding

import androidx.databinding.ObservableField

/** Checks on the text held by form fields. */
object ObservableChecks {
    /** True when [field] holds a non-empty text. */
    @JvmStatic
    fun hasValue(field: ObservableField<String>): Boolean = !field.get().isNullOrEmpty()
}
