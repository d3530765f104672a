/*
 * Validates a biller's phone number or amount for PaybillBillerDetailsViewModel, and every path
 * ends with refreshState. Phone mode first sets the loading flag and the registered-number flag,
 * and shows or hides the number. It then regex-checks the number without prefix held in
 * numberInformation. A match clears the error and returns; anything else falls through to the
 * invalid or empty label. Amount mode writes its error label into amountVisibleObservable and the
 * formatted bound into amountErrorObservable.
 */
package app.addmoney.flow

import android.text.InputFilter
import androidx.databinding.ObservableField
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import app.binding.TextFormat
import java.util.regex.Pattern

/** Mode 0 validates the entered phone number, any other mode validates the entered amount. */
class PhoneNumberInputHandler(
    val viewModel: PaybillBillerDetailsViewModel,
    val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Throws ClassCastException unless p1 is an ObservableField.
        val observable = p1 as ObservableField<*>

        when (this.mode) {
            0 -> {
                val enteredNumber = observable.get() as String?
                if (!enteredNumber.isNullOrEmpty()) {
                    viewModel.isPhoneLoading.set(true)
                    val registeredNumberFlag = viewModel.isRegisteredNumber
                    val registeredNumber = AppUtils.getRegisteredNumber()
                    // This is an exact comparison of the untrimmed text, so "0801 " with a
                    // trailing space does not equal "0801".
                    registeredNumberFlag.set(enteredNumber == registeredNumber)
                    val info = viewModel.numberInformation
                    // Visibility depends on the stored mobile number in numberInformation, not on
                    // the typed text; zeroCheck is null when either is null.
                    val mobileNumber = info?.mobileNumberObservable?.get() as String?
                    val zeroCheck = if (mobileNumber != null) mobileNumber.startsWith("0") else null
                    if (BooleanUtils.orFalse(zeroCheck)) {
                        viewModel.isNumberVisible.set(viewModel.visibleValue)
                    } else {
                        viewModel.isNumberVisible.set(viewModel.hiddenValue)
                    }
                } else {
                    // Empty input clears both flags, but validation below still runs and ends with
                    // the empty-number label.
                    viewModel.isPhoneLoading.set(false)
                    viewModel.isRegisteredNumber.set(false)
                }

                val phone = (observable.get() as String?)?.trim()

                // Whitespace-only input skips the regex and gets the empty-number label below.
                if (!phone.isNullOrEmpty()) {
                    val config = StringUtils.getCountryConfig()
                    val billPayRegex = config?.phoneNumberRegex
                    config?.optionalPhoneNumberRegex
                    config?.agentNumberRegex
                    config?.tillNumberRegex

                    val countryConfigLocal = StringUtils.getCountryConfig()
                    var valid = false
                    val maxLen = countryConfigLocal?.phoneNumberLength?.let { Integer.parseInt(it) } ?: 0
                    InputFilter.LengthFilter(maxLen)
                    config?.voutcherScratchRegex
                    config?.phoneNumberLength

                    val info = viewModel.numberInformation
                    // The regex is applied to numberWithoutPrefix from numberInformation, not to
                    // the typed text; a null info gives "".
                    val numberWithoutPrefix = info?.numberWithoutPrefix ?: ""
                    // A null or empty regex leaves valid false, so any non-empty number gets the
                    // invalid label.
                    if (!StringUtils.isEmptyOrNull(billPayRegex)) {
                        valid = Pattern.compile(billPayRegex!!).matcher(numberWithoutPrefix).matches()
                    }

                    if (valid) {
                        // Success sets an empty string rather than null, then returns early so no
                        // error label is set.
                        viewModel.errorObservable.set("")
                        viewModel.refreshState()
                        return
                    }
                }

                // The text is read and trimmed again to tell a non-matching number, which gets the
                // invalid label, from a blank one, which gets the empty label.
                val trimmed = (observable.get() as String?)?.trim()
                if (!trimmed.isNullOrEmpty()) {
                    viewModel.errorObservable.set(viewModel.getInvalidNumberLabel().get())
                } else {
                    viewModel.errorObservable.set(viewModel.getEmptyNumberLabel().get())
                }

                viewModel.refreshState()
            }

            else -> {
                val text = observable.get() as CharSequence?
                if (text.isNullOrEmpty()) {
                    // Empty amount sets the invalid label and leaves amountErrorObservable as it
                    // was.
                    viewModel.amountVisibleObservable.set(viewModel.getInvalidAmountLabel().get())
                } else {
                    // Unparseable text gives null, and "NaN" gives NaN; both take the
                    // invalid-label branch.
                    val s = (observable.get() as String?)?.toDoubleOrNull()
                    if (s != null && !s.isNaN()) {
                        val inputAmount = (observable.get() as String?)?.toDouble() ?: throw NullPointerException()
                        val minAmount = DoubleUnboxer.orZero(viewModel.minAmountValue)
                        val amountErrorObs = viewModel.amountErrorObservable
                        val amountVisibleObs = viewModel.amountVisibleObservable

                        // Strict comparison, so an amount equal to the minimum passes; with min
                        // 100, input 99.5 sets the less-than label and the formatted "100.0".
                        if (inputAmount < minAmount) {
                            amountVisibleObs.set(viewModel.amountLessErrorLabel.get())
                            val formattedMin = TextFormat.formatAmountWithDecimals(DoubleUnboxer.orZero(viewModel.minAmountValue).toString())
                            amountErrorObs.set(formattedMin)
                        } else {
                            val curInput = (observable.get() as String?)?.toDouble() ?: throw NullPointerException()
                            // Also strict, so an amount equal to the maximum is accepted.
                            if (curInput > DoubleUnboxer.orZero(viewModel.maxAmountValue)) {
                                amountVisibleObs.set(viewModel.amountGreaterErrorLabel.get())
                                val formattedMax = TextFormat.formatAmountWithDecimals(DoubleUnboxer.orZero(viewModel.maxAmountValue).toString())
                                amountErrorObs.set(formattedMax)
                            } else {
                                // A valid amount clears only the label; amountErrorObservable
                                // keeps any earlier formatted bound.
                                amountVisibleObs.set("")
                            }
                        }
                    } else {
                        viewModel.amountVisibleObservable.set(viewModel.getInvalidAmountLabel().get())
                    }
                }
                // Runs for every amount outcome, including empty and unparseable input.
                viewModel.refreshState()
            }
        }
    }
}
