/*
 * Holds the input state for the add-money details screen. init reads the app config once to fix
 * the phone-number length limits. It binds the phone and amount texts to EnterDetailsInputHandler
 * and mirrors every amount change into amountLiveData. updateMaxLength chooses the allowed phone
 * length by whether the number starts with "0", and getNormalizedPhoneNumber strips that "0".
 * updateSubmitEnabled enables submit from validatedNuban and the amount state. Results of the
 * account-number lookup arrive in validateNubanLiveData and are mapped through
 * ResultStateCallback.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import app.addmoney.flow.EnterDetailsInputHandler
import app.addmoney.flow.ResultStateCallback
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.utils.StringUtils
import labels.ResourceLabelFactory
import binding.ObservableValue
import app.binding.TextFormat

class AddMoneyEnterDetailsViewModel(
    database: AppDatabase
) : HomeViewModel() {

    private val selectContactLabel by lazy(ResourceLabelFactory(12))
    private val messageOptionalLabel by lazy(ResourceLabelFactory(13))
    private val sendRequestLabel by lazy(ResourceLabelFactory(14))
    private val fundViaQrLabel by lazy(ResourceLabelFactory(15))
    val amountLessErrorLabel by lazy(ResourceLabelFactory(16))
    val amountGreaterErrorLabel by lazy(ResourceLabelFactory(17))
    private val enterAmountLabel by lazy { ObservableValue<Any?>() }
    private val enterMobileNumberLabel by lazy { ObservableValue<Any?>() }
    private val invalidMobileNumberLabel by lazy { ObservableValue<Any?>() }

    /**
     * This is the config phone length plus one, so a local number with a leading "0" gets one
     * extra digit. A length of 10 gives 11, and a missing config gives 1.
     */
    val maxInputLength: Int

    val submitEnabled = ObservableBoolean(false)
    val contactLiveData = SingleLiveEvent<Any>()
    val validationLiveData = SingleLiveEvent<Any>()
    val requestLiveData = SingleLiveEvent<Any>()

    val validateNubanLiveData = MutableLiveData<ResultState<ValidateNuban>>()
    val validateNubanResult = validateNubanLiveData.map(ResultStateCallback(this, 2))

    /**
     * Set to 0 when the config or its phoneNumberLength is missing.
     */
    val phoneNumberLength: Int

    var minAmountValue: Double? = null
    var maxAmountValue: Double? = null

    val phoneNumberText = ObservableValue("")
    val amountText = ObservableValue("")
    val accountNumberText = ObservableValue("")
    /**
     * Both start at 0, not null. Because amountError is selectedContact, updateSubmitEnabled
     * treats the amount as invalid until something sets that value to null.
     */
    val selectedOption = ObservableValue<Any?>(0)
    val selectedContact = ObservableValue<Any?>(0)

    /**
     * The error shown under the phone number (a lookup failure lands here too) and the one under
     * the amount; updateSubmitEnabled treats a null amount error as a valid amount.
     */
    val phoneNumberError: ObservableValue<Any?> get() = selectedOption
    val amountError: ObservableValue<Any?> get() = selectedContact

    /** The texts the input checks show: no number, a malformed number, a missing or bad amount. */
    fun getEmptyNumberLabel(): ObservableValue<Any?> = enterMobileNumberLabel
    fun getInvalidNumberLabel(): ObservableValue<Any?> = invalidMobileNumberLabel
    fun getInvalidAmountLabel(): ObservableValue<Any?> = enterAmountLabel
    val remarksText = ObservableValue("")
    val selectedIndex = ObservableValue(0)


    /**
     * The starting 10 does not last: init's updateMaxLength replaces it, and with empty text that
     * gives phoneNumberLength.
     */
    val phoneNumberMaxLength = ObservableValue(10)

    /**
     * Starts as an empty ValidateNuban rather than null, so the account part of
     * updateSubmitEnabled passes before any lookup has run.
     */
    var validatedNuban: ValidateNuban? = ValidateNuban()

    /** The contact card the user picked, if any. */
    var uri: android.net.Uri? = null

    /** The amount as typed, for the shared add-money state. */
    val amountLiveData = SingleLiveEvent<String?>()
    /** Whether "show my number" is on, and its checkbox state. */
    val eventLiveData = SingleLiveEvent<Boolean>()
    val isCheck = ObservableBoolean(false)

    /** The banks of the request; the first is the one paid from. */
    val bankList = ArrayList<android.os.Parcelable>()
    /** Id of the favourite this request was opened from, 0 for none. */
    val favId = ObservableValue(0L)

    /** Where the screen goes next. */
    val detailsNavigation = SingleLiveEvent<app.addmoney.EnterDetailsNavigation>()

    init {
        val appConfig = StringUtils.getAppConfig()
        val phoneRegex = appConfig?.phoneNumberRegex
        val optioRegex = appConfig?.optionalPhoneNumberRegex
        val agentRegex = appConfig?.agentNumberRegex
        val tillRegex = appConfig?.tillNumberRegex
        // Parses the config phone length; a missing value becomes 0.
        val phoneLength = InputFilter.LengthFilter(StringUtils.getAppConfig()?.phoneNumberLength?.toInt() ?: 0)
        val voucherScratchRegex = appConfig?.voutcherScratchRegex
        phoneNumberLength = appConfig?.phoneNumberLength?.toInt() ?: 0
        val maxLengthConfig = StringUtils.getAppConfig()
        val maxPhoneRegex = maxLengthConfig?.phoneNumberRegex
        val maxOptioRegex = maxLengthConfig?.optionalPhoneNumberRegex
        val maxAgentRegex = maxLengthConfig?.agentNumberRegex
        val maxTillRegex = maxLengthConfig?.tillNumberRegex
        val maxPhoneLength = InputFilter.LengthFilter(StringUtils.getAppConfig()?.phoneNumberLength?.toInt() ?: 0)
        val maxVoucherScratchRegex = maxLengthConfig?.voutcherScratchRegex
        maxInputLength = (maxLengthConfig?.phoneNumberLength?.toInt() ?: 0) + 1
        // Each text field gets its own EnterDetailsInputHandler, told apart by the index passed to
        // it.
        ObservableBinder.bind(phoneNumberText, EnterDetailsInputHandler(this,0))
        ObservableBinder.bind(amountText, EnterDetailsInputHandler(this,1))
        // Every change to amountText posts the current amount text to amountLiveData.
        amountText.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                amountLiveData.postValue(amountText.get())
            }
        })
        // Runs after the bindings so the first limit matches the initial, empty phone text.
        updateMaxLength()
    }

    fun updateMaxLength() {
        // "0803…" uses maxInputLength and "803…" uses phoneNumberLength. If the config length is
        // 10, these are 11 and 10.
        val isLocal = BooleanUtils.isTrue(phoneNumberText.value?.startsWith("0"))
        if (isLocal){
            phoneNumberMaxLength.set(maxInputLength)
        } else {
            phoneNumberMaxLength.set(phoneNumberLength)
        }
    }

    fun updateSubmitEnabled() {
        val accountValid = validatedNuban != null
        // This part checks the amount, not remarksText: there must be amount text and no amount
        // error set.
        val remarksValid = TextFormat.hasText(amountText.value) && selectedContact.value == null
        val valid = accountValid && remarksValid
        submitEnabled.set(valid)
    }

    /**
     * Returns the phone text itself when it has no leading "0", and null when the text is null.
     * For example, "08031234567" becomes "8031234567".
     */
    fun getNormalizedPhoneNumber(): String? {
        // drop(1) removes the single leading "0". Numbers that don't start
        // with "0" are returned unchanged.
        val phone = if (BooleanUtils.isTrue(phoneNumberText.value?.startsWith("0"))) phoneNumberText.value?.drop(1) else phoneNumberText.value
        return phone
    }

    /**
     * Here the keys are literal strings, and each one maps to the label of the same meaning.
     */
    override fun emptyMap(): Map<Any?, Any?> = mapOf(
        "select_contact" to selectContactLabel,
        "enter_amount" to enterAmountLabel,
        "send_request" to sendRequestLabel,
        "fund_via_qr" to fundViaQrLabel,
        "enter_mobile_number" to enterMobileNumberLabel,
        "invalid_mobile_number" to invalidMobileNumberLabel,
        "amount_less_error" to amountLessErrorLabel,
        "amount_greater_error" to amountGreaterErrorLabel,
        "message_optional" to messageOptionalLabel
    )
}
