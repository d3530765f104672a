/*
 * Holds the next-of-kin form state: three text fields, their error messages, phone length limits,
 * the kin details already on record and the submit flag. At construction, each field is bound to a
 * KinFieldObserver. The observer writes that field's error and, on success, calls validateAlleRix
 * to recompute isSubmitEnabled from all three fields. The label observables start empty and are
 * exposed under string keys by emptyMap. Phone checks and comparisons go through normalizedMsisdn,
 * which drops one leading zero.
 */
package app.kin

import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import app.binding.TextFormat
import app.notify.ObservableBinder
import app.purchase.BundlePurchaseListResponse
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.utils.StringUtils
import java.util.regex.Pattern

class NextOfKinViewModel : HomeViewModel() {

    // Reads the country's phone input rules; only the length is used here.
    val minPhoneLength: Int = run {
        val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt()
    }

    /**
     * One more than minPhoneLength, to leave room for a leading 0: phoneNumberLength "9" gives 9
     * and 10. A missing config gives 0 and 1. A length that is not an integer makes toInt throw
     * during construction.
     */
    val maxPhoneLength: Int = run {
        val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt() + 1
    }
    /**
     * Starts at the length without a leading 0. The msisdn observer then switches it between
     * minPhoneLength and maxPhoneLength as the first character changes.
     */
    val currentMaxLength = ObservableValue(
        run {
            val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
            config?.phoneNumberRegex
            config?.optionalPhoneNumberRegex
            config?.agentNumberRegex
            config?.tillNumberRegex
            InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
            config?.voutcherScratchRegex
            (config?.phoneNumberLength ?: "0").toInt()
        }
    )

    val firstName = ObservableValue<String>()
    val lastName = ObservableValue<String>()
    /**
     * Stored as typed. It may carry a leading 0, which normalizedMsisdn strips for matching and
     * comparison.
     */
    val msisdn = ObservableValue<String>()

    /**
     * null while the field passes; otherwise it holds blankMessage or invalidMessage.
     */
    val firstNameError = ObservableValue<String?>()

    val lastNameError = ObservableValue<String?>()

    val msisdnError = ObservableValue<String?>()

    /**
     * Starts null. When it is set, validateAlleRix keeps submit off while the form equals these
     * details.
     */
    val alleRix = ObservableValue<FetchAlleRixResponse?>()

    val bundleOptions: SingleLiveEvent<List<BundlePurchaseListResponse.Bundle>> = SingleLiveEvent()
    val amountOptions: SingleLiveEvent<List<String>> = SingleLiveEvent()

    val isSubmitEnabled = ObservableBoolean(false)

    val nextOfKinTitle by lazy {
        ObservableValue("")
    }

    val pleaseEnterTitle by lazy {
        ObservableValue("")
    }

    val msisdnLabel by lazy {
        ObservableValue("")
    }

    val firstNameLabel by lazy {
        ObservableValue("")
    }

    val lastNameLabel by lazy {
        ObservableValue("")
    }

    val editLabel by lazy {
        ObservableValue("")
    }

    /**
     * Both messages start empty and are created on first read. The observers copy whichever one
     * applies into a field's error.
     */
    val invalidMessage by lazy {
        ObservableValue("")
    }

    val blankMessage by lazy {
        ObservableValue("")
    }

    /**
     * While false, the observers skip the name format check, so any non-blank name clears its
     * error. Submit still depends on isValidName through validateAlleRix.
     */
    val isValidationEnabled = ObservableBoolean(false)

    /**
     * Reading the lazy labels here creates them on the first call.
     */
    override final fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "next_of_kin_details" to nextOfKinTitle,
            "please_enter_following_details" to pleaseEnterTitle,
            "msisdn" to msisdnLabel,
            "continue_text" to continueText(),
            "first_name" to firstNameLabel,
            "last_name" to lastNameLabel,
            "edit" to editLabel
        )
    }

    /**
     * init follows the field declarations, so the three observables already exist when they are
     * bound.
     */
    init {
        ObservableBinder.bind(firstName, KinFieldObserver(this, 0))
        ObservableBinder.bind(lastName, KinFieldObserver(this, 1))
        ObservableBinder.bind(msisdn, KinFieldObserver(this, 2))
    }

    /**
     * Removes one leading 0 only: "0801" gives "801", "00801" gives "0801", and null stays null.
     */
    fun normalizedMsisdn(): String? {
        val raw = msisdn.value.orEmpty()
        return if (raw.startsWith("0")) {
            msisdn.value?.removePrefix("0")
        } else {
            msisdn.value
        }
    }
    /**
     * Works from the current values of all three fields, so the result does not depend on which
     * field changed last.
     */
    fun validateAlleRix() {
        // Names are checked with StringUtils.isValidName here whether or not isValidationEnabled
        // is set.
        val isFirstNameValid = TextFormat.hasText(firstName.value) && StringUtils.isValidName(firstName.value)
        val isLastNameValid = TextFormat.hasText(lastName.value) && StringUtils.isValidName(lastName.value)

        // Reads the country's phone input rules; only the regex is used here.
        val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
        val phoneNumberRegex = config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        config?.phoneNumberLength

        val normalizedNumber = normalizedMsisdn().orEmpty()

        // Same rule as the msisdn observer: without a regex no number is valid.
        val isMsisdnValid = if (!StringUtils.isNullOrEmpty(phoneNumberRegex)) {
            Pattern.compile(phoneNumberRegex!!).matcher(normalizedNumber).matches()
        } else {
            false
        }

        // Submit also stays off when all three fields equal the fetched kin details, so unchanged
        // details cannot be resubmitted. The stored msisdn is compared against the number without
        // its leading zero. With no alleRix, valid non-null names always differ and never block
        // submit.
        isSubmitEnabled.set(
            isFirstNameValid &&
                    isLastNameValid &&
                    isMsisdnValid &&
                    !(
                            firstName.value == alleRix.value?.firstName &&
                                    lastName.value == alleRix.value?.lastName &&
                                    normalizedMsisdn() == alleRix.value?.msisdn
                            )
        )
    }
}
