package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import android.text.InputType
import binding.ObservableValue

/**
 * Provides an observable field for each attribute of a bill form input field.
 */

data class PayBillInputFieldData(
    var fieldsInfo: Fields? = null,
    var value: ObservableValue<String> = ObservableValue(""),
    var errorVisibility: ObservableValue<Boolean> = ObservableValue(false),
    var inputType: Int = InputType.TYPE_CLASS_TEXT
)
