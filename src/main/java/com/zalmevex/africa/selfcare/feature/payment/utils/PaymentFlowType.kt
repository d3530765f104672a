package com.zalmevex.africa.selfcare.feature.payment.utils

/**
 * Represents the various payment flow types supported by the application.
 *
 * Each flow type is associated with a unique integer value.
 *
 * Example usage:
 * ```
 * val flow = PaymentFlowType.FINAL_PAYMENT
 * println(flow.value) // Output: 1
 * ```
 *
 * @property value The unique integer identifier for each payment flow type.
 */
enum class PaymentFlowType(val value: Int) {
    /** Represents a final payment flow. */
    FINAL_PAYMENT(1),

    /** Represents a FAQ SR submission flow. */
    FAQ_SR_SUBMIT(2),

    /** Represents a GSM loans flow. */
    GSM_LOANS(3),

    /** Represents a transaction details flow. */
    TRANSACTION_DETAILS(4),

    /** Represents a tariff migration flow. */
    TARIFF_MIGRATION(5),

    /** Represents an IMT flow. */
    IMT(6),

    /** Represents a Me2U flow. */
    Me2U(7),

    /** Represents an AM loans flow. */
    AM_LOANS(8),

    /** Represents a reversal flow. */
    REVERSAL(9),

    /** Represents a merchant payment flow. */
    MERCHANT_PAYMENT(10),

    /** Represents a cash-out payment flow. */
    CASHOUT_PAYMENT(11),

    /** Represents an agent cash-out payment flow. */
    AGENT_CASHOUT_PAYMENT(12),

    /** Represents an ATM withdrawal payment flow. */
    ATM_WITHDRAWAL_PAYMENT(13),

    /** Represents an AM statement flow. */
    AM_STATEMENT(14),

    /** Represents a money transfer flow. */
    TRANSFER_MONEY(15),

    /** Represents a savings account opening flow. */
    SAVINGS_ACCOUNT_OPENING(16);

    /**
     * Values run from 1 to 16 with no gaps. Any new flow needs a value not already used, or
     * getByValue will only ever return the earlier entry.
     */
    companion object {
        /**
         * Retrieves a [PaymentFlowType] instance based on the given integer value.
         *
         * @param value The integer identifier of the payment flow.
         * @return The matching [PaymentFlowType], or `null` if no match is found.
         */
        fun getByValue(value: Int): PaymentFlowType? {
            // Checks every entry in order. Numbers with no entry, such as 0 or 16, return null.
            return entries.firstOrNull { it.value == value }
        }
    }
}
