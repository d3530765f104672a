/*
 * Checks one kin-details input each time it changes and writes the outcome into the view model. In
 * every branch a null or blank value gets the required label as its error, a value that fails its
 * check gets the valid-X label, and a passing value clears the field's error and defers to
 * validateInputs. Every failure also sets continueEnabled to false, while a pass leaves that flag
 * to validateInputs.
 */
package app.wellanor

import android.text.InputFilter
import app.notify.BooleanUtils
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils
import java.util.regex.Pattern

/**
 * Validates the kin details fields: first name (kind 0), last name (kind 1) and phone number.
 */
class AlleRixFieldValidator(private val viewModel: SCAlleRixViewModel, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The argument must be an ObservableValue. Its value is read as nullable text, and the
        // name branches also cast it to String.
        val model = value as ObservableValue<*>
        when {
            // Kind 1 is tested before the kind != 0 branch, so the phone branch takes every kind
            // except 0 and 1. Kind 0 drops out of the when and reaches the first-name code at the
            // end.
            kind == 1 -> {
                val b = viewModel
                val v = model.value as CharSequence?
                val errorLiveData = b.lastNameError
                if (v == null || v.isBlank()) {
                    b.continueEnabled.set(false)
                    errorLiveData.set((b.xIsRequiredLabel as ObservableValue<*>).value)
                } else {
                    // The invalid-name error needs lastNameValid to be exactly true. When it is
                    // false or null, a name that fails isValidName still clears the error and
                    // reaches validateInputs.
                    val valid = b.lastNameValid.value == true
                    val nameValid = StringUtils.isValidName(model.value as String)
                    if (valid && !nameValid) {
                        b.continueEnabled.set(false)
                        errorLiveData.set((b.pleaseEnterValidXLabel as ObservableValue<*>).value)
                    } else {
                        errorLiveData.set(null)
                        b.validateInputs()
                    }
                }
                return
            }
            kind != 0 -> {
                val b = viewModel
                val v = model.value as CharSequence?
                val errorLiveData = b.phoneError
                if (v == null || v.isBlank()) {
                    b.continueEnabled.set(false)
                    errorLiveData.set((b.xIsRequiredLabel as ObservableValue<*>).value)
                } else {
                    // A kin phone starting with 0 gets maxPhoneLengthWithPrefix, and any other
                    // phone gets maxPhoneLength. For example, 0712345678 takes the prefixed limit
                    // and 712345678 takes the plain one.
                    val phone = b.kinPhone.value as String?
                    if (BooleanUtils.isTrue(phone?.startsWith("0"))) {
                        b.phoneLengthLimit.set(b.maxPhoneLengthWithPrefix)
                    } else {
                        b.phoneLengthLimit.set(b.maxPhoneLength)
                    }
                    val countryData: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
                    val regex = countryData?.phoneNumberRegex
                    val kinVerifyRegex = countryData?.optionalPhoneNumberRegex
                    val agent = countryData?.agentNumberRegex
                    val till = countryData?.tillNumberRegex
                    val phoneMaxLength = StringUtils.getCountryConfig()?.phoneNumberLength?.let { Integer.parseInt(it) } ?: 0
                    InputFilter.LengthFilter(phoneMaxLength)
                    val voucher = countryData?.voutcherScratchRegex
                    val len = countryData?.phoneNumberLength
                    val normalizedKinPhone = b.getNormalizedKinPhone() ?: ""
                    // The match runs against the normalized kin phone, or against an empty string
                    // when none is returned. When StringUtils.isEmpty reports no regex, the check
                    // is false and the field shows the valid-X error.
                    val phoneNumberCheck: Boolean = if (!StringUtils.isEmpty(regex)) {
                        Pattern.compile(regex!!).matcher(normalizedKinPhone).matches()
                    } else {
                        false
                    }
                    if (phoneNumberCheck) {
                        errorLiveData.set(null)
                        b.validateInputs()
                    } else {
                        b.continueEnabled.set(false)
                        errorLiveData.set((b.pleaseEnterValidXLabel as ObservableValue<*>).value)
                    }
                }
                return
            }
        }
        // Only kind 0 reaches this point, since both other branches return.
        val b = viewModel
        val v = model.value as CharSequence?
        val errorLiveData = b.firstNameError
        if (v == null || v.isBlank()) {
            b.continueEnabled.set(false)
            errorLiveData.set((b.xIsRequiredLabel as ObservableValue<*>).value)
        } else {
            val valid = b.firstNameValid.value == true
            val nameValid = StringUtils.isValidName(model.value as String)
            // The same rule as for the last name applies: the error needs firstNameValid to be
            // true as well as a name that fails isValidName.
            val showNameError = valid && !nameValid
            if (showNameError) {
                b.continueEnabled.set(false)
                errorLiveData.set((b.pleaseEnterValidXLabel as ObservableValue<*>).value)
            } else {
                errorLiveData.set(null)
                b.validateInputs()
            }
        }
    }
}
