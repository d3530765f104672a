package app.propertycallbacks

import androidx.databinding.Observable
import app.binding.TextFormat
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel

/**
 * Property callback of the cash-withdrawal list form. Kind 0 (the amount's currency changed)
 * marks the form ready once a number and an amount are entered.
 */
class ListPropertyCallback(
    private val owner: SCCashWithdrawalListViewModel,
    private val kind: Int
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        when (kind) {
            0 -> owner.isFormReady.set(
                TextFormat.hasText(owner.numberInput.get()) && TextFormat.hasText(owner.amountInput.get())
            )
        }
    }
}
