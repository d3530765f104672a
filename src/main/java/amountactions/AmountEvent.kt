package amountactions

/** The amount the user typed on the amount input screen, as entered. */
data class AmountEvent(val amount: String)
