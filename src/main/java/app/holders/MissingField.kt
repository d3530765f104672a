package app.holders

/**
 * A field the wallet profile still lacks, as kept in [CommonUserData]; copied from the
 * verify-OTP and wallet-initiate responses.
 */
data class MissingField(
    val name: String? = null,
    val placeholder: String? = null,
    val prefilledData: String? = null,
    val type: String? = null,
    val values: List<FieldValue?>? = null
)
