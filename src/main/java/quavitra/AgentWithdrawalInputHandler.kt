/*
 * Validates the agent withdrawal screen's inputs as they change: one handler per field, selected
 * by kind, updates error text, length limits or the amount shown on the view model, and every call
 * ends by recomputing whether continuing is enabled.
 */
package quavitra

import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel

/**
 * Kind 0 handles the agent code field; any other kind handles the amount field.
 */
class AgentWithdrawalInputHandler(
    val viewModel: SCCashWithdrawalViaAgentViewModel,
    val kind: Int,
    ) : (ObservableValue<String>) -> Unit {

    override fun invoke(field: ObservableValue<String>) {
        when(kind) {
            0 -> {
                viewModel.agentCodeValue.set("")
                val isPhoneMode = viewModel.agentInputType.value?.contains("number") == true
                val maxLengthLiveData = viewModel.agentCodeMaxLength
                // In number mode the allowed length depends on a leading zero: input starting with
                // 0 takes maxAgentNumberLength, anything else minAgentNumberLength.
                if (isPhoneMode) {
                    if (BooleanUtils.isTrue(field.value?.startsWith("0"))) {
                        maxLengthLiveData?.set(viewModel.maxAgentNumberLength)
                    } else {
                        maxLengthLiveData?.set(viewModel.minAgentNumberLength)
                    }
                }

                // A complete code triggers the agent lookup; if both the text and the limit are
                // null they also compare equal and the lookup runs.
                if (field.value?.length == maxLengthLiveData?.value) {
                    viewModel.lookupAgent()
                } else {
                    viewModel.let { vm ->
                        if (vm.agentInputType.value?.contains("number") == true) {
                            vm.agentNumberError.set(vm.agentNumberErrorText.value.value)
                        }
                    }
                }
            }
            else -> if (!field.value.isNullOrEmpty() && field.value?.toDoubleOrNull() != null) {
                val value = field.value?.toDouble()!!
                    val min = DoubleUnboxer.unbox(viewModel.minAmount)
                    val limitText = viewModel.amountInput
                    val errorText = viewModel.amountError
                    // Out-of-range amounts set an error and replace amountInput with the formatted
                    // bound, e.g. with a minimum of 10 an input of 5 formats "10.0".
                    if (value < min) {
                        errorText.set(viewModel.mobileNumberError.value)
                        limitText.set(TextFormat.formatAmountWithDecimals(DoubleUnboxer.unbox(viewModel.minAmount).toString()))
                    } else {
                        if (field.value?.toDouble()!! > DoubleUnboxer.unbox(viewModel.maxAmount)) {
                            errorText.set(viewModel.networkError.value)
                            limitText.set(TextFormat.formatAmountWithDecimals(DoubleUnboxer.unbox(viewModel.maxAmount).toString()))
                        } else {
                            errorText.set("")
                        }
                    }

            } else {
                // Empty or non-numeric input shows the enter-amount prompt.
                viewModel.amountError.set(viewModel.getEnterAmountText().value as String?)
            }
        }

        viewModel.updateContinueEnabled()
    }
}
