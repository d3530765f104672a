package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.config.CountryLimits
import app.favourites.viewmodel.FavouritesViewModel
import app.binding.TextFormat
import app.notify.ObservableBinder
import app.strings.StringResourceKeys
import transaction.TransactionType
import app.settings.ViewModelFunctionAdapter
import app.labels.LabelInitializer
import com.zalmevex.africa.selfcare.R
import app.settings.StateFactory
import app.settings.TransferScToScAction

class TransferScToScViewModel(database: AppDatabase? = null) : FavouritesViewModel() {

    var recipientName: String? = null
    var recipientNumber: String? = null

    val transferLabel = lazy(StateFactory(1))

    val customerLabel = lazy(StateFactory(2))

    val walletLabel = lazy(StateFactory(3))

    val purposeLabel = lazy(StateFactory(4))

    val enterAmountLabel = lazy(StateFactory(5))

    val customerCareLabel = lazy(StateFactory(6))

    val invalidNumberLabel = lazy(StateFactory(7))

    val minAmountLabel = lazy(StateFactory(8))

    val maxAmountLabel = lazy(StateFactory(9))

    private val continueLabel = lazy(LabelInitializer(31))

    // --- Phone Input State ---
    val phoneInput = ObservableValue("")
    val amountInput = ObservableValue(0)
    // The typed amount text; the binding writes it from the amount field and reads it back.
    @JvmField val amount = ObservableValue("")
    val nameInput = ObservableValue("")
    val noteInput = ObservableValue("")
    /** The amount and the note under the names ScToScActionHandler reads them by. */
    val amountField get() = amount
    val commentsField get() = noteInput

    val maxPhoneLength: Int

    val maxAgentNumberLength: Int

    val phoneLength: ObservableValue<Int>

    init {
        // Only the phone number lengths are kept from the country config
        val phoneConfig = StringUtils.getCountryConfig()
        phoneConfig?.phoneNumberRegex
        phoneConfig?.optionalPhoneNumberRegex
        phoneConfig?.agentNumberRegex
        phoneConfig?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        phoneConfig?.voutcherScratchRegex
        // A missing config or missing length gives 0. A length that is not a whole number makes
        // toInt throw a NumberFormatException during construction.
        maxPhoneLength = (phoneConfig?.phoneNumberLength ?: "0").toInt()

        val agentConfig = StringUtils.getCountryConfig()
        agentConfig?.phoneNumberRegex
        agentConfig?.optionalPhoneNumberRegex
        agentConfig?.agentNumberRegex
        agentConfig?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        agentConfig?.voutcherScratchRegex
        // Agent numbers allow one more digit than phone numbers. A configured length of "9" gives
        // 10, and a missing one gives 1.
        maxAgentNumberLength = (agentConfig?.phoneNumberLength ?: "0").toInt() + 1

        val lengthConfig = StringUtils.getCountryConfig()
        lengthConfig?.phoneNumberRegex
        lengthConfig?.optionalPhoneNumberRegex
        lengthConfig?.agentNumberRegex
        lengthConfig?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        lengthConfig?.voutcherScratchRegex
        // phoneLength starts from the same configured length as maxPhoneLength, wrapped so bound
        // views can observe it.
        phoneLength = ObservableValue((lengthConfig?.phoneNumberLength ?: "0").toInt())
    }

    val isLoading = ObservableValue(false)
    val phoneLengthInt = ObservableValue(0)

    val phoneNumberInput = ObservableValue("")
    // Text of the account input, written back by the binding's inverse text listener.
    @JvmField val accountInputText = ObservableValue("")
    val isNumberValid = ObservableValue(false)

    val selectedBankId = ObservableValue<Int?>(0)
    val selectedBankName = ObservableValue<String?>("")

    val minP2P = CountryLimits.minP2P()
    val maxP2P = CountryLimits.maxP2P()

    val result = MutableLiveData<Any?>()
    val resultsLiveData: LiveData<*> = result.map(ViewModelFunctionAdapter(this, 5))

    // region number lookup (filled by validateNumberResponse)
    /** The looked-up account and its holder name; both are cleared when a lookup fails. */
    val validatedNuban = ObservableValue<ValidateNuban?>()
    val accountName: ObservableValue<String?> = ObservableValue("")
    /** The inline error under the number field; null when the number was found. */
    val numberError = ObservableValue<Any?>()
    /** Gets the message of a lookup answered with status code "-150". */
    val statusErrorEvent = SingleLiveEvent<Any?>()
    /** The "enter a valid number" text, used when a failed lookup carries no message. */
    val defaultNumberError: ObservableValue<*>
        get() = invalidNumberLabel.value as ObservableValue<*>
    // endregion

    val selectedWalletId = ObservableValue(0)
    val selectedEvent = SingleLiveEvent<Any?>()

    // --- Main Active Button ---
    val isContinueEnabled = ObservableValue<Boolean?>(false)

    // --- Events ---
    val fetchEvent = SingleLiveEvent<Any?>()
    val submitEvent = SingleLiveEvent<Any?>()

    // region number and amount validation (filled by TransferScToScAction)
    /** True while the number field holds text. */
    val isNumberEntered = ObservableValue(false)
    /** The number being typed; a leading zero selects [lengthWithLeadingZero]. */
    val numberPrefix: ObservableValue<String>
        get() = phoneInput
    /** The length the typed number must have, chosen from the two lengths below. */
    val expectedNumberLength = ObservableValue<Int?>()
    val lengthWithLeadingZero: Int
        get() = maxAgentNumberLength
    val lengthWithoutLeadingZero: Int
        get() = maxPhoneLength
    /** The agent-code length the screen stores; a number of this length is accepted too. */
    val agentCodeLengthState: ObservableValue<Int?>? = ObservableValue<Int?>()
    val alternateNumberLength: ObservableValue<Int?>?
        get() = agentCodeLengthState
    /** Shown under an empty number field: the field's own "enter account/phone number" label. */
    val emptyNumberMessage = lazy { customerLabel.value as ObservableValue<*> }
    /** The inline error under the amount field; null when the amount is within the limits. */
    val amountError = ObservableValue<Any?>()
    val isAmountEntered = ObservableValue(false)
    /** The limit (min or max) that the amount broke, formatted for the error text. */
    val amountLimitText = ObservableValue<String?>()
    val minAmount: Double?
        get() = minP2P
    val maxAmount: Double?
        get() = maxP2P
    val minAmountMessage = lazy { minAmountLabel.value as ObservableValue<*> }
    val maxAmountMessage = lazy { maxAmountLabel.value as ObservableValue<*> }

    fun emptyAmountMessage(): ObservableValue<*> = enterAmountLabel.value as ObservableValue<*>
    // endregion

    init {
        ObservableBinder.bind(phoneInput, TransferScToScAction(this, 0))
        ObservableBinder.bind(phoneNumberInput, TransferScToScAction(this, 1))
        ObservableBinder.bind(amount, TransferScToScAction(this, 2))
        // The filter key is set before fetchFavourites runs, so the first load already uses the
        // transfer-money type.
        filterKey = TransactionType.TRANSFER_MONEY.value
        this.fetchFavourites()
    }

    /** Continue needs the looked-up holder (validatedNuban) and an amount typed within the limits. */
    fun updateContinueEnabled() {
        val walletIdValue = validatedNuban.value
        val numberInputValue = amount.value

        isContinueEnabled.set(
            walletIdValue != null && TextFormat.isNotEmpty(numberInputValue) && amountError.value == null
        )
    }

    /**
     * Most keys are literal strings. Only the min and max amount keys go through resourceKeys, so
     * those two follow the resource lookup while the rest must match the literals exactly.
     */
    override fun emptyMap(): Map<*, *> {
        val resourceKeys = StringResourceKeys.resourceKeys
        return mapOf(
            "transfer_money" to transferLabel.value as ObservableValue<*>,
            "enter_account_phone_number_title" to customerLabel.value as ObservableValue<*>,
            "wallet_holder_name_text" to walletLabel.value as ObservableValue<*>,
            "purpose_of_transfer_optional" to purposeLabel.value as ObservableValue<*>,
            "enter_amount" to enterAmountLabel.value as ObservableValue<*>,
            "enter_a_valid_number" to invalidNumberLabel.value as ObservableValue<*>,
            "continue_text" to continueLabel.value,
            "customer_care" to customerCareLabel.value as ObservableValue<*>,
            resourceKeys[R.string.min_topup_text_AF] to minAmountLabel.value as ObservableValue<*>,
            resourceKeys[R.string.max_topup_text_AF] to maxAmountLabel.value as ObservableValue<*>
        )
    }

    // region screen state and events (TransferScToScFragment)
    /** Subtitle and hint the screen shows, taken from the shared settings view model. */
    var subtitle: String? = null
    var hint: String? = null

    /** The number last picked from the contacts; the screen hands it on when its view is made again. */
    val contactValue = lazy { ObservableValue<Any?>() }

    /** The text of the toast shown when a picked contact has no valid number. */
    val pickedContact = lazy { ObservableValue<Any?>(R.string.invalid_number) }

    /** Puts a number picked from the contacts into the number field, which validates it. */
    val phoneNumberHandler = PhoneNumberHandler()

    inner class PhoneNumberHandler {
        fun handle(msisdn: String) {
            contactValue.value.set(msisdn)
            phoneInput.set(msisdn)
        }
    }

    /** A navigation destination id for the screen to open. */
    val openScreenEvents = SingleLiveEvent<Int>()
    /** An error the screen shows in an alert. */
    val errorEvents = SingleLiveEvent<TransferErrorEvent?>()
    /** A string resource id the screen shows in an alert; closing it leaves the screen. */
    val successEvents = SingleLiveEvent<Int>()
    // endregion
}
