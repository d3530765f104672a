package com.zalmevex.africa.selfcare.feature.reversals.enums

enum class TransactionRequestDetailFlowType {
    INITIATE_REVERSAL,
    APPROVE_REVERSAL,
    REJECT_REVERSAL,

    /**
     * Values from here down are kept apart from the three reversal actions above them.
     */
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
    ASK_MONEY
}
