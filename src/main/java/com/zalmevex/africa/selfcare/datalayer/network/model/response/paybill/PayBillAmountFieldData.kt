package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import binding.ObservableValue

/**
 * Provides an observable field for each attribute of a bill form amount field.
 */

data class PayBillAmountFieldData(
    var fieldsInfo: Fields? = null,
    var value: ObservableValue<String> = ObservableValue(""),
     var errorMessage: ObservableValue<String> = ObservableValue(""),
    var errorArg: ObservableValue<String> = ObservableValue(""),
    var errorVisibility: ObservableValue<Boolean> = ObservableValue(false)
)
