/*
 * Validates either a phone number or an amount each time a bound observable changes, writing error
 * text into the view model's error observables and updating the submit state. For the phone
 * number, the trimmed text must be non-empty and the normalized number must fully match the
 * country config's phone regex. A match clears the error and sends a JSON request, built from
 * device info plus fixed fields, through RequestDispatcher into validationLiveData. For the
 * amount, the text is parsed as a double and checked against the min and max bounds; on a failure
 * the bound is formatted into remarksText.
 */
package app.addmoney.flow

import android.text.InputFilter
import androidx.databinding.ObservableField
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import requests.RequestDispatcher
import app.notify.DoubleUnboxer
import app.binding.TextFormat
import com.google.gson.JsonObject
import java.util.regex.Pattern

/** Mode 0 validates the entered phone number, any other mode validates the entered amount. */
class EnterDetailsInputHandler(
    val model: AddMoneyEnterDetailsViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException unless p1 is an ObservableField; mode 0 never reads
        // its value and uses model.phoneNumberText instead.
        val observableValue = p1 as ObservableField<*>

        when (this.mode) {
            0 -> {
                // Runs before any check, so it happens even for empty input.
                model.updateMaxLength()

                // Validate Phone number
                val phoneNumber = (model.phoneNumberText.get() as String?)?.trim()
                // Trimming first means whitespace-only text like "   " counts as empty and gets
                // the empty-number label.
                val isPhoneNumberValid = !phoneNumber.isNullOrEmpty()
                val phoneErrorObservable = model.phoneNumberError

                if (!isPhoneNumberValid) {
                    phoneErrorObservable.set(model.getEmptyNumberLabel().get())
                    model.updateSubmitEnabled()
                    // Returning here skips the regex check and the request.
                    return
                }

                // Apply phone number regex validation
                val config = StringUtils.getCountryConfig()
                val phoneRegex = config?.phoneNumberRegex
                config?.optionalPhoneNumberRegex
                config?.agentNumberRegex
                config?.tillNumberRegex
                val countryConfig1 = StringUtils.getCountryConfig()
                var isValid = false
                val len = countryConfig1?.phoneNumberLength?.let { Integer.parseInt(it) } ?: 0
                InputFilter.LengthFilter(len)
                config?.voutcherScratchRegex
                config?.phoneNumberLength

                // The regex is matched against the normalized number, not the raw trimmed text; a
                // null result is checked as "".
                val numberToCheck = model.getNormalizedPhoneNumber() ?: ""
                // With a null or empty regex, isValid stays false, so the number is reported
                // invalid and no request is sent.
                if (!StringUtils.isEmptyOrNull(phoneRegex)) {
                    // matches() needs the whole string to match: with pattern \d{3}, "123" passes
                    // but "1234" fails.
                    isValid = Pattern.compile(phoneRegex!!).matcher(numberToCheck).matches()
                }

                if (isValid) {
                    phoneErrorObservable.set(null)

                    val msisdnParam = JsonObject()
                    val deviceProps = DeviceUtils.getDeviceInfo()
                    // Device entries are added first, so the fixed keys below replace any device
                    // property with the same name.
                    for ((key, value) in deviceProps) {
                        msisdnParam.addProperty(key, value)
                    }
                    msisdnParam.addProperty("type", "MSISDN")
                    msisdnParam.addProperty("number", model.getNormalizedPhoneNumber())
                    msisdnParam.addProperty("tenantId", "NG")
                    msisdnParam.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""))
                    msisdnParam.addProperty("isPsbBank", true)

                    // The outcome arrives through validationLiveData; unlike the other branches,
                    // this one does not call updateSubmitEnabled.
                    RequestDispatcher.dispatch(model.validationLiveData, msisdnParam)
                } else {
                    phoneErrorObservable.set(model.getInvalidNumberLabel().get())
                    model.updateSubmitEnabled()
                }
            }

            else -> {
                // Amount mode reads the value of the observable passed in, not a fixed model
                // field.
                val amountVal = observableValue.get() as CharSequence?
                if (amountVal.isNullOrEmpty()) {
                    model.amountError.set(model.getInvalidAmountLabel().get())
                    model.updateSubmitEnabled()
                    return
                }

                // Unparseable text such as "12a" gives null, and "NaN" parses to NaN; both get the
                // invalid-amount label.
                val amountStr = (observableValue.get() as String?)?.toDoubleOrNull()
                if (amountStr != null && !amountStr.isNaN()) {
                    val inputAmount = (observableValue.get() as String?)?.toDouble() ?: throw NullPointerException()
                    val minVal = DoubleUnboxer.orZero(model.minAmountValue)
                    val selectedObs = model.remarksText
                    val errorObs = model.amountError

                    // The comparison is strict, so an amount equal to the minimum passes; with min
                    // 100, input 50 sets the less-than label and the formatted minimum.
                    if (inputAmount < minVal) {
                        // Min error
                        errorObs.set(model.amountLessErrorLabel.get())
                        val formattedMin = TextFormat.formatAmountWithDecimals(model.minAmountValue.toString())
                        selectedObs.set(formattedMin)
                    } else {
                        val checkAmount = (observableValue.get() as String?)?.toDouble() ?: throw NullPointerException()
                        // Also strict: an amount equal to the maximum is valid and clears the
                        // error.
                        if (checkAmount > DoubleUnboxer.orZero(model.maxAmountValue)) {
                            // Max error
                            errorObs.set(model.amountGreaterErrorLabel.get())
                            val formattedMax = TextFormat.formatAmountWithDecimals(model.maxAmountValue.toString())
                            selectedObs.set(formattedMax)
                        } else {
                            // Valid
                            errorObs.set(null)
                        }
                    }
                } else {
                    // Invalid number
                    model.amountError.set(model.getInvalidAmountLabel().get())
                }

                // Runs for every amount outcome except empty input, which makes its own call
                // before returning.
                model.updateSubmitEnabled()
            }
        }
    }

}
