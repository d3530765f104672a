package transaction

/** Transaction flow a screen works in; value is the key the favourites and payment flows use. */
enum class TransactionType(val value: String) {
    TRANSFER_MONEY("TRANSFER_MONEY"),
    ADD_MONEY("ADD_MONEY"),
}
