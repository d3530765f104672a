@file:JvmName("TextChecks")

package app.extensions

import app.binding.TextFormat

/** True when [value] is neither null nor empty. */
fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

/** See [TextFormat.formatAmountWithDecimals]. */
fun formatAmountWithDecimals(value: String?): String = TextFormat.formatAmountWithDecimals(value)
