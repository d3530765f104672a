package app.addmoney

/** Where the add-money enter-details screen goes next. */
sealed class EnterDetailsNavigation {
    /** Ask the user whether to abandon the request. */
    object ShowAbortConfirmation : EnterDetailsNavigation()

    /** The details are complete: open the payment details. */
    object NavigateContinueButton : EnterDetailsNavigation()
}

/** Deep-link path of the add-money payment-details screen. */
const val NAV_ADD_MONEY_PAYMENT_DETAILS = "add_money_payment_details"
