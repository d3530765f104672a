package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel

import app.shared.core.common.feature.cashwithdrawal.viewmodel.CashWithdrawalBaseViewModel
import app.resources4.SingleLiveEvent

import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

import binding.ObservableValue

/**
 * Cash Withdrawal ViewModel for SmartCash Process.
 *
 * Extends [CashWithdrawalBaseViewModel] and supplies [getLabels] for the enter-amount screen.
 *
 * @constructor Accepts Room database instance.
 */
class SCCashWithdrawalViewModel constructor(database: AppDatabase) :
    CashWithdrawalBaseViewModel() {
    val paymentDataEvent = SingleLiveEvent<PaymentData>()

    init {
        enabledFlag.q(true)
    }

    override fun onCleanup() {
        // Intentionally left empty
    }

    /**
     * Keys are the names the enter-amount screen looks up. All five values come from the base
     * class getters.
     */
    override fun getLabels(): Map<String, ObservableValue<Any>> = mapOf(
        "next" to getNextLabel(),
        "enter_amount" to getEnterAmountLabel(),
        "network_operator_error" to getNetworkOperatorErrorLabel(),
        "amount_less_error" to getAmountLessErrorLabel(),
        "amount_greater_error" to getAmountGreaterErrorLabel()
    )
}
