/*
 * Pairs an observable key, starting at 0, with an optional string value.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import binding.ObservableValue

data class PaymentDetailItem(val key: ObservableValue<Any?> = ObservableValue(0),
                             val value:String? = null)
