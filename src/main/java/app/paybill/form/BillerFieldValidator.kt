package app.paybill.form

import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import androidx.databinding.ObservableField as o_2

class BillerFieldValidator(
    private val field: Any,
    private val viewModel: PaybillBillerFormViewModel,
    private val type: Int
) : (o_2) -> Unit {
    // type 0 handles an input field, any other value an amount field
    override fun invoke(v: o_2) {
        // If the field's class does not match type, the cast throws ClassCastException.
        when (type) {
            0 -> handleInputField(field as PayBillInputFieldData, v, viewModel)
            else -> handleAmountField(field as PayBillAmountFieldData, v, viewModel)
        }
    }

    private fun handleInputField(
        inputField: PayBillInputFieldData,
        v: o_2,
        viewModel: PaybillBillerFormViewModel
    ) = when {
        // A null fieldsInfo, show or mandatory counts as false and takes this branch. Empty text
        // then skips validation, and other text is validated.
        inputField.fieldsInfo?.show != true || inputField.fieldsInfo?.mandatory != true ->
            when {
                (v.b as CharSequence?).isNullOrEmpty() -> inputField.errorVisibility.h(false)
                else -> viewModel.validateInput(inputField)
            }

        else -> viewModel.validateInput(inputField)
    }.also {
        // Runs after every branch, so submit state is recomputed even when validation was skipped.
        viewModel.updateSubmitEnabled()
    }

    private fun handleAmountField(
        amountField: PayBillAmountFieldData,
        v: o_2,
        viewModel: PaybillBillerFormViewModel
    ) = when {
        amountField.fieldsInfo?.show != true || amountField.fieldsInfo?.mandatory != true ->
            when {
                (v.b as CharSequence?).isNullOrEmpty() -> amountField.errorVisibility.h(false)

                else -> viewModel.validateAmountRange(amountField)
            }

        else -> viewModel.validateAmountRange(amountField)
    }.also {
        viewModel.updateSubmitEnabled()
    }
}
