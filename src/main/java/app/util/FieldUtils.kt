package app.util

import androidx.databinding.ObservableField

/** Helpers for bindable input fields. */
object FieldUtils {

    /** Empties a text field, for example the PIN entry after a failed attempt. */
    @JvmStatic
    fun clearText(field: ObservableField<in String>) {
        field.set("")
    }
}
