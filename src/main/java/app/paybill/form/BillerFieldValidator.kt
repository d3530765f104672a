/*
 * Validates a pay-bill input or amount field when its observed value changes, then refreshes the
 * submit state on the view model. An instance is itself a function of the ObservableField, so it
 * can serve as the change callback. invoke picks the handler by type.
 */
package app.paybill.form

import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import androidx.databinding.ObservableField

/**
 * field must match type: a PayBillInputFieldData for 0, otherwise a PayBillAmountFieldData. If it
 * does not, the cast in invoke throws ClassCastException.
 */
class BillerFieldValidator(
    private val field: Any,
    private val viewModel: PaybillBillerFormViewModel,
    private val type: Int
) : (ObservableField<*>) -> Unit {
    // type 0 handles an input field, any other value an amount field
    override fun invoke(v: ObservableField<*>) {
        when (type) {
            0 -> handleInputField(field as PayBillInputFieldData, v, viewModel)
            else -> handleAmountField(field as PayBillAmountFieldData, v, viewModel)
        }
    }

    private fun handleInputField(
        inputField: PayBillInputFieldData,
        v: ObservableField<*>,
        viewModel: PaybillBillerFormViewModel
    ) = when {
        // A field that is not both shown and mandatory counts as optional. For example, with
        // show=true, mandatory=false and the text cleared, the error is hidden and no validation
        // runs. A shown mandatory field is always validated, even when empty. The value must be a
        // CharSequence or null.
        inputField.fieldsInfo?.show != true || inputField.fieldsInfo?.mandatory != true ->
            when {
                (v.get() as CharSequence?).isNullOrEmpty() -> inputField.errorVisibility.set(false)
                else -> viewModel.validateInput(inputField)
            }

        else -> viewModel.validateInput(inputField)
    }.also {
        // This runs after either branch, so the submit state reflects the latest validation.
        viewModel.updateSubmitEnabled()
    }

    private fun handleAmountField(
        amountField: PayBillAmountFieldData,
        v: ObservableField<*>,
        viewModel: PaybillBillerFormViewModel
    ) = when {
        // The rule is the same as for input fields, with validateAmountRange in place of
        // validateInput.
        amountField.fieldsInfo?.show != true || amountField.fieldsInfo?.mandatory != true ->
            when {
                (v.get() as CharSequence?).isNullOrEmpty() -> amountField.errorVisibility.set(false)

                else -> viewModel.validateAmountRange(amountField)
            }

        else -> viewModel.validateAmountRange(amountField)
    }.also {
        viewModel.updateSubmitEnabled()
    }
}
