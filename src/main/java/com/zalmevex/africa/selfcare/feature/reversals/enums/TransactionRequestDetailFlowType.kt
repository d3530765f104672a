/*
 * Lists the flow kinds a transaction request detail can be opened in: three reversal actions, then
 * payment and cash-out channels, then flows of the payment review sheet. The enum holds only its
 * constants, with no data or behaviour.
 */
package com.zalmevex.africa.selfcare.feature.reversals.enums

enum class TransactionRequestDetailFlowType {
    INITIATE_REVERSAL,
    APPROVE_REVERSAL,
    REJECT_REVERSAL,

    MERCHANT,
    MERCHANT_PAYCODE,
    ATM_WITHDRAW,
    AGENT_CASHOUT,
    CASHOUT,
    SC_WALLET,
    SC_BANK,
    PAYMENT_OPTION,
    EXT_BANK,
    PAY_BILL,
    CASHOUT_AGENT,
    ASK_MONEY,

    // Review flows of the payment review sheet (PaymentReviewFragment).
    CONFIRM_BENEFICIARY,
    BANK_DEPOSIT,
    REJECT_PAYMENT,
    SI_ACCOUNT_NUMBER,
    SUMMARY,
    SC_AIRTIME,
    SC_TOP_UP,
    WAEC_SCRATCH_CARD,
    SC_BUNDLE_CODE,
    SC_DSTV,
    SC_GOTV,
    SC_2_SC,
    SWITCH_CASH
}
