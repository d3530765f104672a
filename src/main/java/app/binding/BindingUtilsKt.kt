package app.binding

import androidx.databinding.ObservableBoolean
import binding.ObservableValue

fun ObservableValue<*>.hasText(): Boolean {
    // A non-String value throws ClassCastException here.
    return TextFormat.isNotEmpty(value as String?)
}

fun ObservableValue<in String>.clearText() {
    // An empty string is stored rather than null.
    set("")
}

fun ObservableBoolean.isTrue(): Boolean {
    // get() returns a non-null Boolean, so this is just its value.
    return get() == true
}

/** Extension form of TextFormat.isNotNullOrEmpty: true when the text is neither null nor "". */
fun String?.isNotNullOrEmpty(): Boolean = TextFormat.isNotNullOrEmpty(this)
