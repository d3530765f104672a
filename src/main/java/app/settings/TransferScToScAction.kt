/*
 * Validates a transfer form's recipient number and amount as their observable values change,
 * writing errors, entered flags and limit text back into the view model. Kind 0 checks the number
 * against the expected lengths and the country config, and any other kind checks the amount
 * against the minimum and maximum. Every path ends in updateContinueEnabled. The alternate-length
 * match calls it before its early return, and the other paths call it after the when branch.
 */
package app.settings

import android.text.InputFilter
import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils

class TransferScToScAction (private val viewModel: TransferScToScViewModel, private val kind: Int) : (ObservableValue<Any?>) -> Unit {

    override fun invoke(m: ObservableValue<Any?>) {
        when(kind) {
            0 ->  {
                // Resets the validated account and its name before any check, so they never
                // reflect an earlier number.
                viewModel.validatedNuban.set(null)
                viewModel.accountName.set("")
                val recipientPrefixOrSR = m.value as String?
                val isChecked = viewModel.isNumberEntered
                val numberError = viewModel.numberError
                if (!recipientPrefixOrSR.isNullOrEmpty()) {

                    isChecked.set(true)

                    // A prefix starting with zero selects the length that includes the leading zero.
                    val hasLeadingZero = BooleanUtils.orFalse((viewModel.numberPrefix.value as String?)?.startsWith("0"))
                    val expectedLength = viewModel.expectedNumberLength
                    expectedLength.set(if (hasLeadingZero) viewModel.lengthWithLeadingZero else viewModel.lengthWithoutLeadingZero)

                    // A null expected length counts as a mismatch, so the alternate length and the
                    // zero-prefix checks still run.
                    val expected = expectedLength.value as Int?
                    if (expected == null || recipientPrefixOrSR.length != expected) {
                        val alternateLength = viewModel.alternateNumberLength
                        if (alternateLength != null) {
                            // A number whose length equals the alternate length is accepted
                            // outright, and the method returns early without reaching the country
                            // config checks.
                            val alternate = alternateLength.value as Int?
                            if (alternate != null && recipientPrefixOrSR.length == alternate) {
                                numberError.set(null)
                                viewModel.updateContinueEnabled()
                                return
                            }
                        }

                        // Only a mismatched number that starts with 0 gets another chance through
                        // the configured phone number length. Any other mismatch gets the default
                        // error.
                        if (recipientPrefixOrSR.startsWith("0")) {
                            val recipientPrefixOrSRSize = recipientPrefixOrSR.length
                            val spaceCountryModel = StringUtils.getCountryConfig()
                            val phoneNumberRegex = spaceCountryModel?.phoneNumberRegex
                            val optionalPhoneNumberRegex = spaceCountryModel?.optionalPhoneNumberRegex
                            val agentNumberRegex = spaceCountryModel?.agentNumberRegex
                            val tillNumberRegex = spaceCountryModel?.tillNumberRegex


                            val spaceCountryModel1 = StringUtils.getCountryConfig()
                            val phoneNumberLength = spaceCountryModel1?.phoneNumberLength
                            val maxLength =
                                if(phoneNumberLength != null) Integer.parseInt(phoneNumberLength) else 0
                            InputFilter.LengthFilter(maxLength)

                            val voucherScratchRegex = spaceCountryModel?.voutcherScratchRegex
                            val maxPhoneLength = spaceCountryModel?.phoneNumberLength ?: "0"
                            // A missing configured length becomes "0", so every non-empty number
                            // passes, and a non-integer value makes parseInt throw
                            // NumberFormatException. For example, with a length of "10",
                            // "0801234567" (10 characters) clears the error, while "080123456" (9
                            // characters) sets defaultNumberError.
                            if (recipientPrefixOrSRSize >= Integer.parseInt(
                                    maxPhoneLength
                                )
                            ) {
                                numberError.set(null)
                            } else {
                                numberError.set(viewModel.defaultNumberError.value)
                            }
                        } else {
                            numberError.set(viewModel.defaultNumberError.value)
                        }
                    } else {
                        numberError.set(null)
                    }
                } else {
                    // An empty or null number clears isNumberEntered and shows the empty-number
                    // message instead of the default error.
                    isChecked.set(false)
                    numberError.set(viewModel.emptyNumberMessage.value.value)
                }
                viewModel.updateContinueEnabled()
            }
            else ->  {
                // Empty or non-numeric text such as "12a" shows the empty-amount message and marks
                // that no amount is entered.
                if ((m.value as CharSequence?).isNullOrEmpty() || (m.value as String?)?.toDoubleOrNull() == null) {
                    viewModel.amountError.set(viewModel.emptyAmountMessage().value)
                    viewModel.isAmountEntered.set(false)
                } else {
                    val amount = (m.value as String?)!!.toDouble()
                    val min = DoubleUnboxer.orZero(viewModel.minAmount)
                    val max = DoubleUnboxer.orZero(viewModel.maxAmount)
                    // The minimum is checked before the maximum, so if min exceeds max, a low
                    // amount reports the minimum message. For example, with min 100.0 and max
                    // 5000.0, an amount of 50 sets the minimum message and formats "100.0" as the
                    // limit text.
                    when {
                        amount < min -> {
                            viewModel.amountError.set(viewModel.minAmountMessage.value.value)
                            viewModel.amountLimitText.set(TextFormat.formatAmount(min.toString()))
                            // isAmountEntered stays true even when the amount is out of range, so
                            // only amountError tells a valid amount from an invalid one.
                            viewModel.isAmountEntered.set(true)
                        }
                        amount > max -> {
                            viewModel.amountError.set(viewModel.maxAmountMessage.value.value)
                            viewModel.amountLimitText.set(TextFormat.formatAmount(max.toString()))
                            viewModel.isAmountEntered.set(true)
                        }
                        else -> {
                            // An in-range amount clears the error, but amountLimitText keeps
                            // whatever an earlier out-of-range entry set.
                            viewModel.amountError.set(null)
                            viewModel.isAmountEntered.set(true)
                        }
                    }
                }
                viewModel.updateContinueEnabled()
            }
        }
    }
}
