/*
 * Validates one next-of-kin form field each time its value changes, writing the result into the
 * owning NextOfKinViewModel. NextOfKinViewModel creates one instance per field in its init: kind 0
 * for firstName, 1 for lastName and 2 for msisdn. A failing field gets an error message, and the
 * observer switches submit off. A passing field clears its error and calls validateAlleRix, which
 * decides submit from all three fields. This observer itself only ever turns submit off.
 */
package app.kin

import android.text.InputFilter
import app.notify.BooleanUtils
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.utils.StringUtils
import java.util.regex.Pattern

/**
 * kind 0 checks firstName, kind 1 checks lastName, and any other value runs the phone check; owner
 * supplies the messages, flags and error observables.
 */
class KinFieldObserver(
    private val owner: NextOfKinViewModel,
    private val kind: Int,
) : Function1<ObservableValue<String?>, Unit> {

    override fun invoke(observable: ObservableValue<String?>) {
        when (kind) {
            0 -> {
                // Blank is checked first. The format check runs only while isValidationEnabled is
                // set. Only a passing field calls validateAlleRix, which recomputes submit from
                // all fields.
                if (observable.value.isNullOrBlank()) {
                    owner.isSubmitEnabled.set(false)
                    owner.firstNameError.setValue(owner.blankMessage.value)
                } else if (owner.isValidationEnabled.get() &&
                    !StringUtils.isValidName(observable.value)
                ) {
                    owner.isSubmitEnabled.set(false)
                    owner.firstNameError.setValue(owner.invalidMessage.value)
                } else {
                    owner.firstNameError.setValue(null)
                    owner.validateAlleRix()
                }
            }
            1 -> {
                if (observable.value.isNullOrBlank()) {
                    owner.isSubmitEnabled.set(false)
                    owner.lastNameError.setValue(owner.blankMessage.value)
                } else if (owner.isValidationEnabled.get() &&
                    !StringUtils.isValidName(observable.value)
                ) {
                    owner.isSubmitEnabled.set(false)
                    owner.lastNameError.setValue(owner.invalidMessage.value)
                } else {
                    owner.lastNameError.setValue(null)
                    owner.validateAlleRix()
                }
            }
            else -> {
                if (observable.value.isNullOrBlank()) {
                    owner.isSubmitEnabled.set(false)
                    owner.msisdnError.setValue(owner.blankMessage.value)
                } else {
                    // owner.msisdn is the field bound with kind 2. Example with phoneNumberLength
                    // "9": "0801..." sets the cap to 10 (maxPhoneLength) and "801..." sets it to 9
                    // (minPhoneLength).
                    val startsWithZero = BooleanUtils.isTrue(owner.msisdn.value?.startsWith("0"))
                    if (startsWithZero) {
                        owner.currentMaxLength.setValue(owner.maxPhoneLength)
                    } else {
                        owner.currentMaxLength.setValue(owner.minPhoneLength)
                    }

                    // Reads the country's phone input rules; only the regex is used here.
                    val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
                    val phoneNumberRegex = config?.phoneNumberRegex
                    config?.optionalPhoneNumberRegex
                    config?.agentNumberRegex
                    config?.tillNumberRegex
                    InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
                    config?.voutcherScratchRegex
                    config?.phoneNumberLength

                    // The regex is matched against the number without its leading zero, so
                    // "0801234567" and "801234567" are checked as the same digits.
                    val normalizedNumber = owner.normalizedMsisdn().orEmpty()

                    // matches() must cover the whole string. A missing or empty regex counts as
                    // invalid, so with no country config every number is rejected.
                    val isValid = if (!StringUtils.isNullOrEmpty(phoneNumberRegex)) {
                        Pattern.compile(phoneNumberRegex!!).matcher(normalizedNumber).matches()
                    } else {
                        false
                    }

                    // A valid number still does not enable submit here; validateAlleRix repeats
                    // the regex check together with the name checks.
                    if (isValid) {
                        owner.msisdnError.setValue(null)
                        owner.validateAlleRix()
                    } else {
                        owner.isSubmitEnabled.set(false)
                        owner.msisdnError.setValue(owner.invalidMessage.value)
                    }
                }
            }
        }
    }
}
