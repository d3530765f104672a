/*
 * Groups a mobile number, an operator and an amount as observable values for a form, and exposes
 * the number with its leading zeros removed.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import binding.ObservableValue
import app.notify.isTrue

data class NumberInformation(
    val mobileNumberObservable: ObservableValue<String> = ObservableValue(""),
    val networkOperatorObservable: ObservableValue<Biller> = ObservableValue(Biller()),
    var amountObservable: ObservableValue<String> = ObservableValue("")
) {
    val numberWithoutPrefix get() =
        if (mobileNumberObservable.value?.startsWith("0").isTrue())
            /**
             * trimStart strips every leading zero, so "00712" becomes "712".
             */
            mobileNumberObservable.value?.trimStart('0')
        else
            mobileNumberObservable.value
}
