/*
 * Holds the state of one transfer recipient as observable values for the entered number, contact
 * pick, operator, amount and amount-limit errors, plus a plain list of operators and the last one
 * chosen. The class has no methods, so callers read and set these fields directly.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import binding.ObservableValue
import java.util.ArrayList
import java.util.UUID

/**
 * Only position must be passed; every other field has a default. srcTxnId comes from a new random
 * UUID for each instance unless one is passed in, so separately built items get different ids.
 * autoCompleteFilterLength and errorNumber are var, so their whole holder can be replaced.
 */
class LocalPersonItem(
    val position : ObservableValue<Int>,
    val showContacts: ObservableValue<Boolean> = ObservableValue(false),
    val contactSelected: ObservableValue<Boolean> = ObservableValue(false),
    var autoCompleteFilterLength: ObservableValue<Int> = ObservableValue(0),
    val recipientNumberText: ObservableValue<String> = ObservableValue(""),
    val recipientName : ObservableValue<String> = ObservableValue(""),
    val operatorVisibility: ObservableValue<Boolean> = ObservableValue(false),
    val proceedEnabled: ObservableValue<Boolean> = ObservableValue(false),
    val operatorName : ObservableValue<String> = ObservableValue(""),
    val operatorLogo: ObservableValue<String> = ObservableValue(""),
    val amount: ObservableValue<String> = ObservableValue(""),
    val enterAmountFocused: ObservableValue<Boolean> = ObservableValue(false),
    val minCurrencyLimitError: ObservableValue<Boolean> = ObservableValue(false),
    val maxCurrencyLimitError: ObservableValue<Boolean> = ObservableValue(false),
    var errorNumber : ObservableValue<Any> = ObservableValue(),
    val recipientNumber : ObservableValue<String> = ObservableValue(""),
    val numberOperational : ObservableValue<Boolean> = ObservableValue(false),
    val operators : ArrayList<Operator> = java.util.ArrayList(),
    val firstName: ObservableValue<String> = ObservableValue(""),
    val lastName: ObservableValue<String> = ObservableValue(""),
    var lastOperatorSelected : Operator? = null,
    val srcTxnId: String = UUID.randomUUID().toString()
) {

}
