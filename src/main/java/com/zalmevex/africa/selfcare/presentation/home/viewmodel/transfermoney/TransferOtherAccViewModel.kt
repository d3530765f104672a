/*
 * Holds the state of the screen for sending money to another bank account or wallet: the entered
 * numbers, the picked bank, the lookup results and the screen labels. Field lengths come from the
 * country config when the view model is built. Each edit of `enteredAccNo` is forwarded through a
 * property-changed callback. `checkAccountNumber` emits the number on `accountNumberEvent` only
 * when its length matches `accountLength`. Lookup results posted to `accountLookupLiveData` and
 * `walletdata` reach observers through `ViewModelFunctionAdapter` mappings. Saved favourites come
 * from `loadAccounts` and are capped at two by `transformResult`. Many getters only re-expose
 * fields under the names the layout and fragment read.
 */
package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import binding.ObservableValue
import callbacks.CountryCodeCallback
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import transaction.TransactionType
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.resources4.SingleLiveEvent
import app.binding.ValueChangeCallback
import app.validation.TextChecks
import app.favourites.viewmodel.FavouritesViewModel
import app.bundle.ViewActionCallback
import kotlin.jvm.internal.Ref
import app.labels.LabelInitializer
import app.settings.ViewModelFunctionAdapter

class TransferOtherAccViewModel(
    database: AppDatabase,
) : FavouritesViewModel() {

    var isViewActive = false
    var isErrorShown = false
    var selectedWallet: String? = null
    var selectedPsb: String? = null

    val accountNumberEvent = SingleLiveEvent<String?>()
    val navEvent = SingleLiveEvent<NavDirections?>()

    // region Lazy
    /** Lazy Properties */
    val lazyNubanLabel = lazy(LabelInitializer(20))
    val lazyTransferMoneyLabel = lazy(LabelInitializer(21))
    val lazyBeneficiaryLabel = lazy(LabelInitializer(22))
    val lazyWalletLabel = lazy(LabelInitializer(23))
    val accNumberLabel = lazy(LabelInitializer(24))
    val accWalletNumberLabel = lazy(LabelInitializer(25))
    val selectPsbLabel = lazy(LabelInitializer(26))
    val continueLabel = lazy(LabelInitializer(27))
    // endregion

    // region Data Members
    val isAccountSelected = ObservableValue(0)
    val isWalletSelected = ObservableValue(0)

    val enteredAccNo: ObservableValue<String?> = ObservableValue("")
    val enteredWalletNoData: ObservableValue<String?> = ObservableValue("")
    val enteredBeneficiaryMobile: ObservableValue<String?> = ObservableValue("")
    val isLoading: ObservableValue<Boolean?> = ObservableValue(false)
    val accountNumber: ObservableValue<String?> = ObservableValue("")
    val bankCode: ObservableValue<String?> = ObservableValue("")
    val countryCode: ObservableValue<String?> = ObservableValue("\u20A6")
    val isAccDialogShown = ObservableValue(false)
    val selectedBankPos = ObservableValue(0)
    /**
     * All three lengths are assigned in the first `init` block; a non-numeric `phoneNumberLength`
     * makes `toInt` throw while the view model is being built.
     */
    val maxLength: Int
    val maxLengthPlone: Int
    val accountLength: ObservableValue<Int?>

    // Each length reads the country config afresh; only the phone number length is kept.
    init {
        val countryData = StringUtils.getCountryConfig()
        countryData?.phoneNumberRegex
        countryData?.optionalPhoneNumberRegex
        countryData?.agentNumberRegex
        countryData?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        countryData?.voutcherScratchRegex
        // With `phoneNumberLength` "10", `maxLength` is 10; without a country config the "0"
        // default gives 0.
        maxLength = (countryData?.phoneNumberLength ?: "0").toInt()

        val countryDataPlusOne = StringUtils.getCountryConfig()
        countryDataPlusOne?.phoneNumberRegex
        countryDataPlusOne?.optionalPhoneNumberRegex
        countryDataPlusOne?.agentNumberRegex
        countryDataPlusOne?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        countryDataPlusOne?.voutcherScratchRegex
        // One above the phone length: "10" gives 11, and a missing config gives 1.
        maxLengthPlone = (countryDataPlusOne?.phoneNumberLength ?: "0").toInt() + 1

        val accountCountryData = StringUtils.getCountryConfig()
        accountCountryData?.phoneNumberRegex
        accountCountryData?.optionalPhoneNumberRegex
        accountCountryData?.agentNumberRegex
        accountCountryData?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        accountCountryData?.voutcherScratchRegex
        // `accountLength` gets the phone length too, and `checkAccountNumber` compares the entered
        // text against it.
        accountLength = ObservableValue((accountCountryData?.phoneNumberLength ?: "0").toInt())
    }

    val isNubanNoValid = ObservableValue(false)
    val isTransferMoneyEnabled = ObservableBoolean(true)
    val isVerifyAccountTransfer = ObservableBoolean(false)
    val isExpMngEnabled = ObservableBoolean(false)

    val accountLookupLiveData = MutableLiveData<ResultState<*>>()

    /**
     * The mapping runs on each posted lookup result while `acountLokkupResult` is observed.
     */
    val acountLokkupResult = accountLookupLiveData.map(ViewModelFunctionAdapter(this, 1))

    val walletdata = MutableLiveData<ResultState<*>>()
    /**
     * Wallet lookups are mapped the same way, with a different adapter index.
     */
    val walletlookup = walletdata.map(ViewModelFunctionAdapter(this, 0))

    val selectedIndex = ObservableValue(0)
    val navEvent2 = SingleLiveEvent<String?>()

    val mSelectedCount = ObservableValue(0)
    val mSelectedTotal = ObservableValue(0)
    val navEvent1 = SingleLiveEvent<NavDirections?>()
    val isDialogVisible = ObservableValue(false)

    val phoneLiveData = MutableLiveData<Any?>()

    // region account lookup (filled by validateNumberResponse and parseExpenseCategoryResponse)
    /** The looked-up account, its holder name, and the inline and full-screen errors of the lookup. */
    val validatedNuban = ObservableValue<ValidateNuban?>()
    val accountName: ObservableValue<String?> = ObservableValue("")
    val numberError = ObservableValue<Any?>()
    val errorText = ObservableValue<Any?>()
    val showErrorView = ObservableValue(false)
    /** The expense categories response of the wallet lookup. */
    val expenseCategories = MutableLiveData<Any?>()
    // endregion

    init {
        val expenseManagerEnabled: Boolean = PrefUtils.isExpenseManagerEnabled2()
        // The expense manager flag is read once at construction; a later change in preferences
        // does not reach `isExpMngEnabled`.
        isExpMngEnabled.set(expenseManagerEnabled)
        val onAccNoChanged = ViewActionCallback(this, 24)
        // This holder belongs to this one callback only and is passed in together with the watched
        // field.
        val lastValue = Ref.ObjectRef<Any?>()
        @Suppress("UNCHECKED_CAST")
        enteredAccNo.addOnPropertyChangedCallback(ValueChangeCallback(enteredAccNo as ObservableValue<Any?>, lastValue) { onAccNoChanged(it) })
        // Changes of `countryCode` trigger their own callback, built with this view model.
        countryCode.addOnPropertyChangedCallback(CountryCodeCallback(this, 2))
    }
    // endregion

    // region values and events of the transfer-to-other-account layout
    val accountLengthLiveData: ObservableValue<Int?> get() = accountLength
    /** The expense category row shows while the country has the expense manager on. */
    val isMessageVisible get() = isExpMngEnabled
    /**
     * The lazy label is cast on each read; if the initializer yields some other type, the read
     * throws `ClassCastException`.
     */
    val nextLabel get() = continueLabel.value as ObservableValue<*>
    val walletErrorLabel get() = lazyWalletLabel
    val isAccountValid get() = isNubanNoValid
    /** The expense category row takes taps once a bank is picked and the account looked up (OtherAccObserver). */
    val isLoadingVisible get() = bankSelected
    val accountNumberInput get() = enteredAccNo
    val beneficiaryInput get() = lazyBeneficiaryLabel.value as ObservableValue<*>
    val isDialogShown get() = isAccDialogShown
    val selectedCount = ObservableValue<String?>()
    val iconClickEvent = SingleLiveEvent<Any?>()
    val messageClickEvent = SingleLiveEvent<Any?>()
    val buttonClickEvent = SingleLiveEvent<Any?>()

    fun getActionLabel() = lazyTransferMoneyLabel.value as ObservableValue<*>
    fun getLabelText() = accNumberLabel.value as ObservableValue<*>

    /** The next action checks the entered account number (see [checkAccountNumber]). */
    fun onNextClick() = checkAccountNumber()
    // endregion

    // region values of the transfer-to-other-account screen (TransferOtherAccFragment, OtherAccObserver)
    /** True when the chosen transfer option is a PSB (payment service bank) transfer. */
    val isOtherAccount = ObservableValue(false)
    /** The labels of the account field and of the bank (wallet) field. */
    val accountLabel get() = accNumberLabel.value
    val walletLabel get() = lazyWalletLabel.value
    /** The texts the fragment copies into the two labels above. */
    val titleText get() = selectPsbLabel
    val beneficiaryLabel get() = lazyBeneficiaryLabel
    val otherAccountLabel get() = accWalletNumberLabel
    /** The screen title, posted to the shared transfer view model. */
    val transferLabel get() = lazyTransferMoneyLabel
    /** The bank picked on the bank list; the account lookup is made against it. */
    val selectedTotal = ObservableValue<BankListData?>()
    /** Set once a bank has been picked. */
    val bankSelected = ObservableValue(false)

    /** Loads the saved transfer favourites shown on this screen; transformResult takes the result. */
    fun loadAccounts() {
        // The filter key is set again before each load, so this fetch is filtered by the
        // transfer-money type as well.
        filterKey = TransactionType.TRANSFER_MONEY.value
        fetchFavourites()
    }
    // endregion

    fun checkAccountNumber() {
        // With `accountLength` 10, the text "0123456789" (10 characters) is emitted, while 9
        // characters, or a null expected length, emit nothing.
        if (TextChecks.isValid(enteredAccNo.value)) {
            val enteredText = enteredAccNo.value
            val length = (enteredText ?: "").length
            val expectedLength = accountLength.value
            if (expectedLength != null && length == expectedLength) {
                accountNumberEvent.emit(enteredAccNo.value)
            }
        }
    }

    /**
     * Unlike the money transfer screen, loading is cleared on every call here; only the message
     * itself waits for `isViewActive` and `isErrorShown`.
     */
    fun handleError(errorMessage: Any?, errorCode: String?) {
        setLoading(false)
        if (isViewActive && isErrorShown) {
            if (errorMessage != null)
                showError(errorMessage, errorCode ?: "")
            else
                showErrorMessage(R.string.something_went_wrong_please_try_again)
        }
    }

    override fun transformResult(result: ResultState<*>): ResultState<*> {
        if (result is ResultState.Success) {
            isFetching = true
            // On success `handleError(null, null)` clears the loading state; with the view active
            // and errors enabled it also shows the generic retry message.
            handleError(null, null)
            (result.data as FavouritesListDto).favouriteList?.let { list ->
                filterParams.clear()
                // Only the first two favourites are kept: 4 entries leave 2 in `filterParams` and
                // set `errorState`. An empty list just leaves `filterParams` cleared. A null list
                // skips this block, so `filterParams` keeps its earlier items.
                if (list.isNotEmpty()) {
                    loadingState.set(true)
                    if (list.size > 2) {
                        errorState.set(true)
                        val newList = list.take(2)
                        filterParams.addAll(newList)
                    } else {
                        filterParams.addAll(list)
                    }
                }
            }
        } else if (result is ResultState.Error) {
            isFetching = true
            // A failed fetch marks `hasFetchError` and hands the server message and code to
            // `handleError`.
            hasFetchError = true
            handleError(result.error.errorMessage, result.error.errorCode)
        }
        return result
    }

    /**
     * Each label is keyed by a literal string, and reading `value` builds any lazy label that has
     * not been built yet.
     */
    override fun emptyMap(): Map<String?, Any?> {
        return mapOf<String?, Any?>(
            "enter_acc_number" to accNumberLabel.value,
            "transfer_money" to lazyTransferMoneyLabel.value,
            "enter_a_valid_nuban_number" to lazyNubanLabel.value,
            "enter_acc_wallet_number" to accWalletNumberLabel.value,
            "continue_text" to continueLabel.value,
            "select_wallet" to lazyWalletLabel.value,
            "select_psb" to selectPsbLabel.value,
            "enter_beneficiary_number" to lazyBeneficiaryLabel.value
        )
    }
}
