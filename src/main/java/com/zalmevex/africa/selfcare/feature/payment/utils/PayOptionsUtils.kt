/*
 * Maps a multiple-account payment option's type to a string resource id for its subtitle. Airtime
 * balance and the money wallet each get their own label, and any other type falls back to the
 * generic payment label.
 */
package com.zalmevex.africa.selfcare.feature.payment.utils

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentOptions

object PayOptionsUtils {
    @JvmStatic
    fun getPayOptionSubtitle(option: PaymentOptions.MultipleAccountOptions): Int {
        if (option.type == OptionType.AIRTIME_BALANCE) {
            return R.string.airtime_balance
        } else if (option.type == OptionType.AIRTEL_MONEY_WALLET) {
            return R.string.am_balance
        }
        return R.string.payment
    }
}
