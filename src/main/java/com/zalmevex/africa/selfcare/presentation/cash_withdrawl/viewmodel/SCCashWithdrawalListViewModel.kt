/*
 * Backs the cash-withdrawal list screen, holding the form's observable inputs, labels and
 * visibility flags. Phone-number length limits are read from the country config while the object
 * is built. Construction also requests the withdraw-cash config, whose state is mapped into
 * withdrawCashConfigState. submitCashWithdrawal builds a bank lookup request into
 * bankLookupLiveData, which is mapped into validateOrderLiveData, and completeValidation passes
 * validated details to the screen through navigationEvent. The members near the end re-expose this
 * state under the names the binding and the fragment use.
 */
package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.addmoney.flow.ResultStateCallback
import app.binding.TextFormat
import app.binding.ValueChangeCallback
import app.bundle.ViewActionCallback
import app.cashwithdrawal.WithdrawCashService
import app.di2.LiveDataUtils
import requests.RequestDispatcher
import app.network5.LiveDataCallback
import app.propertycallbacks.ListPropertyCallback
import app.purchase.LazyStringFactory
import binding.ObservableValue
import com.google.gson.JsonObject
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import de.LiveDataHolder
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashOptions
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

class SCCashWithdrawalListViewModel(
    database: AppDatabase?
) : HomeViewModel() {

    /**
     * Set from outside this class; completeValidation acts only when both flags are true.
     */
    var isNameValid = false
    var isPhoneValid = false
    /**
     * Tried by submitCashWithdrawal, agent pattern first and then this one; a number matching
     * neither is sent with type BOTH.
     */
    var nubanRegex: String? = null
    var agentRegex: String? = null
    val toastEvent = SingleLiveEvent<Any>()

    private val invalidNumberError = lazy(LazyStringFactory(11))

    /**
     * Each of these lazies runs its LazyStringFactory on the first .value read and keeps that
     * result afterwards.
     */
    val titleState = lazy(LazyStringFactory(12))

    val invalidAmountError = lazy(LazyStringFactory(13))

    val invalidNameError = lazy(LazyStringFactory(14))

    val numberInput = ObservableValue("")

    val amountInput = ObservableField("")

    val pinInput = ObservableField("")

    val referenceInput = ObservableField("")

    val currencySymbol = ObservableField("\u20a6")

    val isSubmitting = ObservableField(false)

    val stepIndex = ObservableField<Any?>(0)

    /** Error shown under the number field when its length is not the expected one. */
    val numberError = ObservableField<Any?>()

    /**
     * Derived in the init block below from the config's phoneNumberLength: the minimum is the
     * length itself and the maximum is one more, so "10" gives 10 and 11, and a missing config
     * gives 0 and 1.
     */
    val minPhoneNumberLength: Int
    val maxPhoneNumberLength: Int

    /**
     * Filled from the same phoneNumberLength string, so "10" gives 10; a non-numeric length throws
     * NumberFormatException during construction.
     */
    val maxAmount: ObservableField<Int>

    init {
        // Only the configured phone number length is used; the other config values are read without effect.
        val config = StringUtils.getCountryConfig()
        val phoneRegex = config?.phoneNumberRegex
        val optionalPhoneRegex = config?.optionalPhoneNumberRegex
        val agentNumberRegex = config?.agentNumberRegex
        val tillRegex = config?.tillNumberRegex
        val mobileDigits = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        val maxlengthfilteroptionalPhoneFilter = InputFilter.LengthFilter(mobileDigits)
        val pinPattern = config?.voutcherScratchRegex

        val minLength = config?.phoneNumberLength ?: "0"
        minPhoneNumberLength = minLength.toInt()
        val config2 = StringUtils.getCountryConfig()
        val phoneRegex2 = config2?.phoneNumberRegex
        val optionalPhoneRegex2 = config2?.optionalPhoneNumberRegex
        val agentNumberRegex2 = config2?.agentNumberRegex
        val tillRegex2 = config2?.tillNumberRegex
        val mobileDigits2 = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        val maxlength2 = InputFilter.LengthFilter(mobileDigits2)

        val pinPattern2 = config2?.voutcherScratchRegex
        val maxLength2 = config2?.phoneNumberLength ?: "0"
        maxPhoneNumberLength = maxLength2.toInt() + 1

        val config3 = StringUtils.getCountryConfig()
        val phoneRegex3 = config3?.phoneNumberRegex
        val optionalPhoneRegex3 = config3?.optionalPhoneNumberRegex
        val agentNumberRegex3 = config3?.agentNumberRegex
        val tillRegex3 = config3?.tillNumberRegex
        val mobileDigits3 = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        val maxlength3 = InputFilter.LengthFilter(mobileDigits3)
        val pinPattern3 = config3?.voutcherScratchRegex
        val currentPhoneNumlength = config3?.phoneNumberLength ?: "0"

        maxAmount = ObservableField(currentPhoneNumlength.toInt())
    }

    /**
     * submitCashWithdrawal turns this off when the number is empty or shorter than the configured
     * length.
     */
    val isLookupEnabled = ObservableField(false)
    val showButton = ObservableBoolean(true)
    val isAmountVisible = ObservableBoolean(false)

    val cashType = ""
    private val bankLookupLiveData = MutableLiveData<Any?>()
    /**
     * As a map result, the ResultStateCallback runs only while this LiveData has an active
     * observer; bankLookupState exposes it to the fragment.
     */
    val validateOrderLiveData = bankLookupLiveData.map(ResultStateCallback(this, 22))

    val selectedPageIndex = ObservableValue<Any?>(0)
    val navigationEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val accountType = ObservableField(0)
    val selectedBank = ObservableField<Any>(0)
    val errorEvent = SingleLiveEvent<Any>()
    val isLoading = ObservableField(false)
    val isVerified = ObservableField(false)
    val adapterState = filter.FilterState()
    /**
     * Binds the bs_select_bank layout with this view model as its BR.viewModel variable.
     */
    val bindingExtra = LiveDataHolder.of(R.layout.bs_select_bank).bindExtra(BR.viewModel, this)

    val withdrawCashConfigState: LiveData<*>

    private val addAccountLiveData: MutableLiveData<Any?>
    val addAccountState: LiveData<*>

    val isFormReady: ObservableBoolean

    /** Whether the withdraw-cash config offers the agent-number option. */
    val showAgentOption = ObservableBoolean(false)

    val errorMessage3: ObservableField<Boolean>

    /**
     * Kotlin runs initializers and init blocks in textual order, so everything declared above is
     * already set when this block starts; properties declared further down are not.
     */
    init {
        val withdrawCashConfigLiveData = MutableLiveData<Any?>()
        withdrawCashConfigState = withdrawCashConfigLiveData.map(ResultStateCallback(this, 21))
        addAccountLiveData = MutableLiveData()
        addAccountState = addAccountLiveData.map(ResultStateCallback(this, 20))
        isFormReady = ObservableBoolean(false)
        errorMessage3 = ObservableField(false)

        // Loads the withdraw cash configuration into the config live data.
        val configUrl = AppUtils.getBaseUrl(R.string.endpoint_selfcare_voucher_API)
        // Receives the config live data and a Loading state wrapping an empty WithdrawCashConfig;
        // the cast to WithdrawCashService throws ClassCastException if anything else comes back.
        val service = LiveDataUtils.postLoadingAndCreate(
            withdrawCashConfigLiveData,
            ResultState.Loading(WithdrawCashConfig()),
            WithdrawCashService::class.java,
            "create(...)"
        ) as WithdrawCashService
        // configUrl!! throws NullPointerException during construction if the base URL lookup
        // returns null.
        LiveDataUtils.enqueue(withdrawCashConfigLiveData, service.fetchConfig(configUrl!!))

        val onNumberChanged = ViewActionCallback(this, 14)
        // Edits to numberInput reach onNumberChanged through a ValueChangeCallback that carries
        // its own Ref holder.
        numberInput.addOnPropertyChangedCallback(ValueChangeCallback(numberInput as ObservableValue<Any?>, Ref.ObjectRef<Any?>(), onNumberChanged as (Any) -> Unit))
        currencySymbol.addOnPropertyChangedCallback(ListPropertyCallback(this, 0))
    }

    fun completeValidation(
        details: Any?,
        paymentType: String?
    ) {

        // Loading is cleared on every call, even when the validity flags stop both branches below.
        setLoading(false)
        if (isNameValid && isPhoneValid) {
            if (details != null) {
                // A null paymentType is passed on as an empty string.
                routeToPaymentFlow(details, paymentType ?: "")
            } else {
                showError(
                    R.string.please_set_correct_amount, ""
                )
            }
        }
    }

    /**
     * Sends the bank lookup request once a long enough number and a bank are set;
     * otherwise disables the lookup.
     */
    fun submitCashWithdrawal() {
        // The request path needs text at least phoneNumberLength long: with "10", a 9-digit number
        // falls through and disables the lookup, while a 10-digit number returns early either way.
        val enteredNumber = numberInput.get()
        if (TextFormat.hasText(enteredNumber)) {
            val numberLength = (enteredNumber ?: "").length
            val config = StringUtils.getCountryConfig()
            val phoneRegex = config?.phoneNumberRegex
            val optionalPhoneRegex = config?.optionalPhoneNumberRegex
            val agentNumberRegex = config?.agentNumberRegex
            val tillRegex = config?.tillNumberRegex
            val mobileDigits = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
            val lengthFilter = InputFilter.LengthFilter(mobileDigits)
            val pinPattern = config?.voutcherScratchRegex
            val minLength = config?.phoneNumberLength ?: "0"
            if (numberLength >= minLength.toInt()) {
                // Precondition: selectedBank must hold a BankListData or null here, or the cast
                // throws.
                val bank = selectedBank.get() as BankListData?
                if (TextFormat.hasText(bank?.name)) {
                    isLoading.set(true)
                    setLoading(true)
                    val params = JsonObject()
                    val headerMap = DeviceUtils.getDeviceInfo()
                    // Device-info entries are added before the fixed fields, so a device key with
                    // the same name as a later field, such as "type", is overwritten by that
                    // field.
                    for (key in headerMap.keys) params.addProperty(key, headerMap[key])

                    // Because the agent pattern is checked first, a number matching both patterns
                    // is sent as CEVAAGENT.
                    val regexPattern = if (Pattern.compile(agentRegex ?: "").matcher(numberInput.get() ?: "").matches()) {
                        "CEVAAGENT"
                    } else if (Pattern.compile(nubanRegex ?: "").matcher(numberInput.get() ?: "").matches()) {
                        "NUBAN"
                    } else {
                        "BOTH"
                    }

                    params.addProperty("type", regexPattern)
                    // The registered number comes from preferences and is an empty string when it
                    // was never stored.
                    params.addProperty("msisdn", PrefUtils.getString("airtelappregisterednumber", ""))
                    params.addProperty("number", numberInput.get())
                    // selectedBank is read and cast again for each field, so all three come from
                    // its value at this moment.
                    params.addProperty("tenantId", (selectedBank.get() as BankListData?)?.tanentId)
                    params.addProperty("bankCode", (selectedBank.get() as BankListData?)?.code)
                    params.addProperty("isPsbBank", (selectedBank.get() as BankListData?)?.psbBank)
                    // Dispatched into bankLookupLiveData, the source that map turns into
                    // validateOrderLiveData.
                    RequestDispatcher.dispatch(bankLookupLiveData, params)
                }
                // This return also runs when no named bank is selected, so then no request is sent
                // and isLookupEnabled keeps its value.
                return
            }
        }
        isLookupEnabled.set(false)
    }

    /** Hands the validated details and the payment type to the screen, which opens the payment flow. */
    fun routeToPaymentFlow(details: Any, paymentType: String) {
        navigationEvent.value = Pair(details, paymentType)
    }

    // State of the list screen bound by CashWithdrawalListBinding2.
    /** The list's item layout and its items. */
    val itemBinder: LiveDataHolder get() = bindingExtra
    val items get() = adapterState
    val titleLabel = ObservableValue<Any?>()
    val hintLabel = ObservableValue<Any?>()
    private val submitLabel = ObservableValue<Any?>()
    fun labelValue(): ObservableValue<Any?> = submitLabel
    /** Text of the screen's inputs, written back by the binding's text listeners. */
    val inputText = ObservableValue("")
    val searchText = ObservableValue("")
    val detailText = ObservableValue("")
    val messageText = ObservableValue("")
    /** Maximum length of the input; 0 sets no limit. */
    val inputMaxLength = ObservableValue(0)
    val isSubmitVisible = ObservableValue(true)
    val isSubmitEnabled = ObservableValue(false)
    val isErrorVisible = ObservableValue(false)
    val isClearVisible = ObservableValue(false)
    val isMessageVisible = ObservableValue(false)
    val isContentVisible = ObservableBoolean(true)
    /** Taps on the action icon and the submit button. */
    val iconClickEvent = SingleLiveEvent<Any?>()
    val submitClickEvent = SingleLiveEvent<Any?>()

    // Members CashWithdrawalFragment observes and calls, under the names it uses.
    val messageEvent get() = messageEvents
    /** The config and the bank list are parsed only while observed (the screen's no-op observers). */
    val verifyState get() = withdrawCashConfigState
    val bankLookupState get() = validateOrderLiveData
    /** A picked option's uri (with its title and type), which the screen opens. */
    val deepLinkEvent = SingleLiveEvent<Triple<String?, String?, String?>>()
    /**
     * Only the option's uri, title and type are passed on, in that order.
     */
    fun onOptionSelected(option: WithdrawCashOptions) {
        deepLinkEvent.value = Triple(option.uri, option.title, option.type)
    }
    fun initData() = initialiseStaticDataListener()
    fun showLoader(show: Boolean) = setLoading(show)
    /** The bank list request (parseBankListResponse) and the number it is asked for. */
    val requestQueue get() = addAccountLiveData
    /**
     * Read on every access, so it gives the number as currently typed, not the one the last
     * request used.
     */
    val requestSource get() = numberInput.get()

    /**
     * Only one key is mapped here, and defaultErrorMessage is called again on each getLabelMap
     * call.
     */
    override fun getLabelMap(): Map<String, Any?> = mapOf(
        "something_seems_to_have_gone" to defaultErrorMessage()
    )
}
