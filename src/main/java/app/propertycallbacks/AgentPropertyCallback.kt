package app.propertycallbacks

import app.binding.TextFormat
import app.notify.DoubleUnboxer
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel

/**
 * Reacts to the inputs of the agent cash-withdrawal form: kind 0 to the agent number or code,
 * any other kind to the amount. Both end by refreshing the continue button.
 */
class AgentPropertyCallback(
    private val owner: SCCashWithdrawalViaAgentViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        owner.apply {
            when (kind) {
                0 -> {
                    // An agent number or code must have the length the screen set as its maximum
                    // (agentCodeMaxLength; agentCodeLength is the field's input type); an empty
                    // entry or an unset length shows no error.
                    val entered = agentNumber.get().orEmpty()
                    val isNumber = agentInputType.get().equals("number", ignoreCase = true)
                    val validLength = agentCodeMaxLength.get()
                    val valid = entered.isEmpty() || validLength == null || validLength == 0 || entered.length == validLength
                    val errorLabel = if (isNumber) agentNumberErrorText.value else agentCodeErrorText.value
                    agentNumberError.set(if (valid) "" else (errorLabel.get() as? String).orEmpty())
                }
                else -> {
                    // Both limits are inclusive; a missing limit counts as 0.
                    val amountValue = amount.get()
                    val value = amountValue?.toDoubleOrNull()
                    if (value == null) {
                        amountInput.value = null
                    } else {
                        val min = DoubleUnboxer.orZero(minAmount)
                        val max = DoubleUnboxer.orZero(maxAmount)
                        when {
                            value < min -> {
                                amountInput.value = null
                                amountError.value = TextFormat.formatAmountWithDecimals(min.toString())
                            }
                            value > max -> {
                                amountInput.value = null
                                amountError.value = TextFormat.formatAmountWithDecimals(max.toString())
                            }
                            else -> {
                                amountInput.value = ""
                                amountError.value = ""
                            }
                        }
                    }
                }
            }
            updateContinueEnabled()
        }
    }
}
