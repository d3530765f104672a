/*
 * Drives the own-account transfer form: it keeps the amount, e-mail and recipient inputs, checks
 * them, and turns the result into the Continue button's enabled state. A TransferOwnAccAction
 * bound in init reacts to changes of the amount observable. validateForm combines validateAmount
 * and validateEmail, and each one shows errors only when its field's changed flag is set.
 * fetchAccounts posts the accounts request into accountsInfoLiveData, and accountsListState maps
 * it through a ViewModelFunctionAdapter. The lazily built labels are paired with string resource
 * keys in emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

import androidx.lifecycle.map
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.transfer.api.TransferMoneyApi
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.PGDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.TransactionChargesResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.binding.TextFormat
import app.labels.LabelInitializer
import app.di2.LiveDataUtils
import app.notify.DoubleUnboxer
import app.notify.ObservableBinder
import de.LiveDataHolder
import app.strings.StringResourceKeys
import app.settings.ViewModelFunctionAdapter
import app.settings.StateFactory
import app.settings.TransferOwnAccAction

class TransferOwnAccViewModel : HomeViewModel() {

    var transactionCharges: TransactionChargesResponse? = null
    var pgDetails: PGDetailsResponse? = null
    /**
     * Together with showErrors, this gates handleResultError: errors surface only while both are
     * true. fetchAccounts clears both before each request.
     */
    var isRequestPending = false
    var showErrors = false

    val nextEvent = SingleLiveEvent<Any?>()
    val backEvent = SingleLiveEvent<Any?>()
    val retryEvent = SingleLiveEvent<Any?>()

    /**
     * validateForm reads accountNumber here whenever isAccountRequired is set. A null number keeps
     * Continue disabled.
     */
    var accountsData = AccountsData()

    /**
     * These are the bounds validateAmount compares the typed amount against, after unboxing them
     * through DoubleUnboxer.
     */
    var minAmount: Double? = null
    var maxAmount: Double? = null

    /**
     * Each label is built on first access. The private getter below casts the lazy value to
     * ObservableValue on every read, so a value of another type fails at that read.
     */
    val minAmountMsg = lazy(LabelInitializer(24))

    private val minAmountMessage: ObservableValue<*>
        get() = minAmountMsg.value as ObservableValue<*>

    val maxAmountMsg = lazy(LabelInitializer(25))

    private val maxAmountMessage: ObservableValue<*>
        get() = maxAmountMsg.value as ObservableValue<*>

    val accountNumberMsg = lazy(LabelInitializer(26))

    private val accountNumberTitle: ObservableValue<*>
        get() = accountNumberMsg.value as ObservableValue<*>

    val emailMsg = lazy(LabelInitializer(27))

    private val emailError: ObservableValue<*>
        get() = emailMsg.value as ObservableValue<*>

    val amountMsg = lazy(LabelInitializer(28))

    private val amountError: ObservableValue<*>
        get() = amountMsg.value as ObservableValue<*>

    // region EventsMessages
    val accountsEvent = SingleLiveEvent<Any?>()
    // endregion

    var recipientName = ""
    var recipientNumber = ""
    var recipientEmail = ""
    var recipientNote = ""

    val genericErrorMsg = lazy(LabelInitializer(29))

    private val ongoingRequestText = lazy(LabelInitializer(30))

    private val genericErrorMessage: ObservableValue<*>
        get() = genericErrorMsg.value as ObservableValue<*>

    // region State
    val continueEnabled = ObservableValue(false)

    /** The text of the submit button. */
    val buttonText = ObservableValue(com.zalmevex.africa.selfcare.App.appContext.getString(R.string.proceed))

    /**
     * Holds the amount error text that validateAmount sets when asked to notify. An empty string
     * marks an amount that passed.
     */
    val amountErrorField = ObservableValue<Any?>(0)

    /**
     * The min or max limit, formatted with decimals, for the text in amountErrorField.
     */
    val amountErrorMessage = ObservableValue("")

    val emailErrorField = ObservableValue<Any?>(0)

    val numberInformation = NumberInformation()

    val emailField = ObservableValue("")

    val stateFactory = lazy(StateFactory(0))

    val isRequestPendingField = ObservableValue(true)

    val amountValidField = ObservableValue(false)

    val amountEnteredField = ObservableValue(false)

    val accountNumberEnteredField = ObservableValue(false)

    val isOptionalField = ObservableValue(false)
    // endregion

    // region Account Lists
    val accountsInfoLiveData = MutableLiveData<Any?>()

    /**
     * Each value that fetchAccounts enqueues into accountsInfoLiveData, starting with the Loading
     * state, is transformed by ViewModelFunctionAdapter(this, 4).
     */
    val accountsListState: LiveData<*> = accountsInfoLiveData.map(ViewModelFunctionAdapter(this, 4))

    val accountsList = ObservableList<Any?>()

    val accountsRecyclerState = LiveDataHolder.of(R.layout.item_accounts).bindExtra(
        BR.viewModel,
        this
    )

    /**
     * When true, validateForm also requires accountsData.accountNumber to be non-null.
     */
    var isAccountRequired = false
    // endregion

    // region Chip List
    /** Set when the amount was put in by tapping a chip. */
    val amountChipSelected = ObservableValue(false)
    val chipAmounts = ObservableList<Any>().apply {
        // The chips are read once, at construction. If no chip list is found for that key, the
        // list stays empty.
        AppUtils.getAmountChips("common_money_chips")?.let { addAll(it) }
    }
    val chipsRvState = LiveDataHolder.of(R.layout.item_amount_chips).bindExtra(
        BR.viewModel, this
    )
    // endregion

    val transferDetailsState: LiveData<*> = MutableLiveData<Any?>().map(ViewModelFunctionAdapter(this, 2))

    // region screen arguments (TransferOwnAccFragment)
    /** The screen title label, posted to the shared transfer view model when it holds a value. */
    val prefilledValue = lazy(LabelInitializer(32))

    /** Set for deeplink and CARD_TO_WALLET entry: the payment then takes its receiver from accountsData. */
    var isFromDeeplink = false

    /** The FLOW_TYPE, transaction type and payment mode arguments, passed on to the charges confirmation. */
    var flowType = ""
    var transactionAType = ""
    var transactionWType = ""
    var paymentMode = ""
    // endregion

    // region Bank Name
    /** The payment gateway details request that parseTransactionChargesDataResponse starts. */
    val pgDetailsLiveData = MutableLiveData<Any?>()

    /**
     * Mirrors pgDetailsLiveData through ViewModelFunctionAdapter(this, 3).
     */
    val bankNameState: LiveData<*> = pgDetailsLiveData.map(ViewModelFunctionAdapter(this, 3))

    /** Fires once the payment gateway details are parsed into pgDetails. */
    val pgDetailsEvent = SingleLiveEvent<Any?>()
    // endregion

    init {
        // No binding is made when amountObservable is null.
        numberInformation.amountObservable?.let { amountField ->
            ObservableBinder.bind(amountField, TransferOwnAccAction(this, 1))
        }
    }

    /**
     * The checks run in order: empty, not a number, below minAmount, above maxAmount. The first
     * failing check returns false. With notify false, only amountValidField changes. Example with
     * min 100 and max 5000: "50" fails the minimum check and, when notifying, puts the formatted
     * 100.0 into amountErrorMessage. "700" passes.
     */
    fun validateAmount(notify: Boolean): Boolean {
        val amount = numberInformation.amountObservable?.value as String?

        if (amount.isNullOrEmpty()) {
            if (notify) amountErrorField.set(amountError.value)
            amountValidField.set(false)
            return false
        }

        val numericAmount = (numberInformation.amountObservable?.value as String?)?.toDoubleOrNull()
        if (numericAmount == null) {
            if (notify) amountErrorField.set(amountError.value)
            amountValidField.set(false)
            return false
        }

        // This comparison is reached only after the parse above succeeded, so the non-null
        // assertion holds.
        if ((numberInformation.amountObservable?.value as String?)?.toDouble()!! < DoubleUnboxer.unbox(minAmount)) {
            if (notify) {
                amountErrorField.set(minAmountMessage.value)
                amountErrorMessage.set(TextFormat.formatAmountWithDecimals(DoubleUnboxer.unbox(minAmount).toString()))
            }
            amountValidField.set(true)
            return false
        }

        if ((numberInformation.amountObservable?.value as String?)?.toDouble()!! > DoubleUnboxer.unbox(maxAmount)) {
            if (notify) {
                amountErrorField.set(maxAmountMessage.value)
                amountErrorMessage.set(TextFormat.formatAmountWithDecimals(DoubleUnboxer.unbox(maxAmount).toString()))
            }
            amountValidField.set(true)
            return false
        }

        // An empty string clears the shown error.
        if (notify) amountErrorField.set("")
        amountValidField.set(true)
        return true
    }

    /**
     * When isOptionalField is true, no check runs and the e-mail always passes. Otherwise an empty
     * value, or one that the platform EMAIL_ADDRESS pattern rejects, fails.
     */
    fun validateEmail(notify: Boolean): Boolean {
        // The e-mail is only checked when it is not optional
        if (isOptionalField.value == false) {
            val emailValue: CharSequence? = emailField.value
            if (emailValue.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                    emailField.value.toString()
                ).matches()
            ) {
                val enteredEmail: CharSequence? = emailField.value
                if (!enteredEmail.isNullOrEmpty()) {
                    amountEnteredField.set(true)
                } else {
                    amountEnteredField.set(false)
                }
                if (notify) {
                    emailErrorField.set(emailError.value)
                }
                return false
            }
        }

        if (notify) emailErrorField.set("")
        return true
    }

    /**
     * The flags and state are reset and loading is shown before the request. The API object is
     * created against accountsInfoLiveData with a Loading(AccountsResponse()) placeholder as its
     * first value.
     */
    fun fetchAccounts() {
        isRequestPending = false
        showErrors = false
        resetState()

        setLoading(true)
        val baseUrl = AppUtils.getBaseUrl(R.string.base_url_account)
        val api = LiveDataUtils.createApi(
            accountsInfoLiveData,
            ResultState.Loading(AccountsResponse()),
            TransferMoneyApi::class.java,
            "create(...)"
        ) as TransferMoneyApi
        // getAccounts takes the account base URL. The non-null assertion throws if
        // AppUtils.getBaseUrl returned null.
        LiveDataUtils.enqueue(accountsInfoLiveData, api.getAccounts(baseUrl!!))
    }

    /** Whether the user has edited the email (first) and the amount (second) field. */
    @JvmField var firstFieldChanged = false
    /**
     * The two flags are set by the setters below. validateForm passes them as the notify
     * arguments, so errors appear only on fields the user has touched.
     */
    @JvmField var secondFieldChanged = false

    fun setFirstFieldChanged(changed: Boolean) {
        firstFieldChanged = changed
    }

    fun setSecondFieldChanged(changed: Boolean) {
        secondFieldChanged = changed
    }

    /**
     * Continue is enabled only when the amount is valid, the e-mail is valid, and either no
     * account is required or an account number is present.
     */
    fun validateForm() {
        // validateAmount runs on every call, which keeps amountValidField current even when the
        // e-mail is invalid.
        val amountValid = validateAmount(secondFieldChanged)

        // Because of the short-circuit, validateEmail is skipped while the amount is invalid, so
        // the e-mail error is not refreshed then.
        if (amountValid && validateEmail(firstFieldChanged)) {
            if (isAccountRequired && accountsData.accountNumber == null) {
                continueEnabled.set(false)
            } else {
                continueEnabled.set(true)
            }
        } else {
            continueEnabled.set(false)
        }
    }

    /**
     * Does nothing unless isRequestPending is true. Loading then stops, and the error is shown
     * only when showErrors is also true. A null message falls back to the generic error string,
     * and a null error becomes an empty string.
     */
    fun handleResultError(message: Any?, error: String?) {
        if (isRequestPending) {
            setLoading(false)
            if (showErrors) {
                if (message != null) {
                    showError(message, error ?: "")
                } else {
                    showErrorMessage(R.string.general_error_txt)
                }
            }
        }
    }

    /**
     * Each string resource key is looked up by resource id and paired with the observable that
     * holds that text. ongoingRequestText supplies the ongoing-request entry.
     */
    override fun emptyMap(): Map<*, *> {
        // Keys come from looking up R.string ids. If two ids give the same key, mapOf keeps only
        // the last pair.
        val resourceKeys = StringResourceKeys.resourceKeys
        return mapOf(
            resourceKeys[R.string.min_topup_text_AF] to minAmountMessage,
            resourceKeys[R.string.max_topup_text_AF] to maxAmountMessage,
            resourceKeys[R.string.account_number_title_AF] to accountNumberTitle,
            resourceKeys[R.string.string_generic_error_message] to genericErrorMessage,
            resourceKeys[R.string.transfer_enter_amount] to amountError,
            resourceKeys[R.string.error_email_address_invalid] to emailError,
            resourceKeys[R.string.ongoing_request_text] to ongoingRequestText.value
        )
    }
}
