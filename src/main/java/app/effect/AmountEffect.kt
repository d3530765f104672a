package app.effect

import android.os.Bundle

/** One-off results of the amount-input screen's request. */
sealed interface AmountEffect

/** The request went through; [args] are the thank-you screen's arguments. */
data class ShowSuccessEffect(val args: Bundle) : AmountEffect

/** The request failed with [message]. */
data class ShowErrorEffect(val message: String) : AmountEffect
