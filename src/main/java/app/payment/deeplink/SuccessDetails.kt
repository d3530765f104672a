package app.payment.deeplink

/**
 * Model of the rows on the payment result screen (image and text rows, tier rows): each row is
 * bound with this object and reads its texts from the payment view model it was made for.
 */
class SuccessDetails(@JvmField val parent: PaymentViewModel)
