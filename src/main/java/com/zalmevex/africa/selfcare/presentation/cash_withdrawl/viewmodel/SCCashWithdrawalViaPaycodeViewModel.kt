package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel

import androidx.databinding.ObservableField
import binding.ObservableValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.purchase.BundlePurchaseViewModel

/**
 * Cash withdrawal via paycode ViewModel.
 */
@HiltViewModel
class SCCashWithdrawalViaPaycodeViewModel @Inject constructor() : BundlePurchaseViewModel() {

    /**
     * Starts false, so the amount counts as invalid until something sets it.
     */
    @JvmField var amountValid = false

    @JvmField var paycodeText : String? = null

    // The screen takes an amount: its row (view_select_operator) shows the amount field.
    init { isAmountSelected.setValue(true) }

    /** Called once a field passes its check (the base clears Continue on a failing one): Continue follows the form. */
    override fun onContinue() = updateSubmitEnabled()

    /** Continue's text, "continue_text". */
    fun getButtonText(): ObservableValue<Any?> = continueText()

    /**
     * Each key is paired with the field that shows its text; all five fields are inherited from
     * the base view model.
     */
    override fun emptyMap(): Map<String, ObservableField<*>> {
        return mapOf(
            "continue_text" to continueText(),
            "enter_amount" to enterAmount,
            "network_operator_error" to networkErrorSource.value,
            "amount_less_error" to amountLessError,
            "amount_greater_error" to amountGreaterError,
        )
    }

}
