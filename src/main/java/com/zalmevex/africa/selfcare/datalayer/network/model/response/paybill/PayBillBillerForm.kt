package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import binding.ObservableValue

/**
 * Provides an observable field for each attribute of a bill form.
 * */
data class PayBillBillerForm(
    var visibility: ObservableValue<Boolean> = ObservableValue(true)
)
