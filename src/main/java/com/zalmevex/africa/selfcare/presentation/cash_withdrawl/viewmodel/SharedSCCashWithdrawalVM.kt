/*
 * Holds the lazily created withdraw-cash label and registers it with the base view model under the
 * "withdraw_cash" key in emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel

import androidx.databinding.ObservableField
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class SharedSCCashWithdrawalVM(
    database: AppDatabase
) : HomeViewModel() {

    val withdrawCashText by lazy {
        ObservableField("")
    }

    override fun emptyMap(): Map<String, ObservableField<*>> {
        return mapOf(
            "withdraw_cash" to withdrawCashText
        )
    }
}
