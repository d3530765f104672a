package status

/** Payment-gateway status as sent in a payment response's pgStatus. */
enum class PaymentStatus(val value: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    AMBIGUOUS("AMBIGUOUS"),
    PENDING("PENDING"),
}
