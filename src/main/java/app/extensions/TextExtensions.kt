@file:JvmName("TextExtensions")

package app.extensions

import app.binding.TextFormat

/** True when the text is neither null nor empty. */
fun CharSequence?.isNotEmpty(): Boolean = !this.isNullOrEmpty()

/** The amount with thousands separators and at least two decimals: "1234.5" -> "1,234.50". */
fun String?.formatAmountWithDecimals(): String = TextFormat.formatAmountWithDecimals(this)

/** A null flag counts as false. */
fun Boolean?.isTrueOrFalse(): Boolean = this == true
