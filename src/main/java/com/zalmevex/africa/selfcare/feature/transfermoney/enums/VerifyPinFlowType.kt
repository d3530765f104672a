/*
 * Lists the PIN-verification flows, each tagged with an integer id that rises in declaration order
 * with gaps; NONE carries -1.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.enums

/**
 * id is a var, so reassigning it alters that constant app-wide.
 */
enum class VerifyPinFlowType(var id : Int) {
    NONE(-1),
    CHECK_BALANCE(2),
    CHECK_PIN(4),
    VERIFY_PIN(6),
    //Smart Cash
    FETCH_USER_SECURITY_QUESTION(17),

    SET_USER_SECURITY_QUESTION(18),
    SMARTCASH_PAYMENT(19),
    VIEW_BALANCE(20),

    //Transaction history
    TRANSACTION_HISTORY(21),

    FETCH_KIN_DETAILS(22),
    UPDATE_KIN_DETAILS(23),
    VERIFY_PIN_TRANSACTION(24),

    //Profile
    VIEW_PROFILE_DETAIL(25),

    //Bank
    VERIFY_BANK_PIN(26),

    REQUEST_MONEY(27),

    //Savings Account
    SAVINGS_ACCOUNT_DEPOSIT(28),
    SAVINGS_ACCOUNT_WITHDRAW(29),
    SAVINGS_ACCOUNT_CLOSE(30)

}
