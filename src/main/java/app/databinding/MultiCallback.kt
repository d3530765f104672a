/*
 * Routes several data-binding callbacks through one object. A pull-to-refresh goes to the home
 * view model, text and rating changes are copied from a layout's input view into an observable on
 * its model, and search-query changes rebuild a filtered list. kind picks the branch, and target
 * is cast to the binding or view model that branch expects, so a kind that does not match the
 * target's type ends in a ClassCastException. Nothing is cached between calls: each callback reads
 * the current view and model from target.
 */
package app.databinding

import app.util2.TextBindingAdapters
import android.content.res.AssetManager
import android.os.Build
import android.util.Log
import androidx.databinding.ObservableFloat
import androidx.databinding.InverseBindingListener
import binding.ObservableList
import app.purchase.BuyBundleViewModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.EmptyItemLabel
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import com.zalmevex.africa.selfcare.utils.DateUtils
import app.databinding.HomeFragmentBinding
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import app.rating.RatingViewModel
import search.QueryTextChangedListener
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2
import app.payment2.OtpVerificationViewModel

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] holds the object it acts on.
 */
open class MultiCallback : QueryTextChangedListener, InverseBindingListener,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fixed at construction. Only onChange and onQueryTextChange branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * The casts are to non-null types, so a null target makes any callback throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * This form leaves target null, so target has to be assigned before any callback runs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    override fun onRefresh() {
        // onRefresh ignores kind and always treats target as HomeFragmentBinding2. With no view
        // model bound, a refresh does nothing.
        val model: HomeFragmentViewModel? = (target as HomeFragmentBinding2).viewModel
        if (model != null) {
            model.onRefresh()
        }
    }


    override fun onChange() {
        // Each branch reads the view's current content and writes it into the matching observable
        // only when the model and any nested observable are present. Otherwise the input is
        // dropped. Kinds 7 and 13 and any other unlisted value fall through to the else branch.
        when (kind) {
            1 -> {
                val binding: ForgotPasswordFragmentBinding = target as ForgotPasswordFragmentBinding
                // Kind 1 copies the emailInput text into the view model's pin field.
                val text = TextBindingAdapters.getTextString(binding.emailInput)
                val viewModel: ForgotPasswordFragmentViewModel? = binding.viewModel
                if (viewModel != null) {
                    viewModel.pin.set(text)
                }
            }
            2 -> {
                val binding = target as ScanAndPayBinding2
                val text = TextBindingAdapters.getTextString(binding.inputText)
                val model: ScanAndPayViewModel? = binding.mViewModel
                if (model != null) {
                    model.merchantNumberInput.set(text)
                }
            }
            3 -> {
                val binding = target as FragmentNewUsernamePasswordBinding
                val text = TextBindingAdapters.getTextString(binding.confirmPasswordInput)
                val model: NewUsernamePasswordFragmentViewModel? = binding.viewModel
                if (model != null) {
                    model.confirmPasswordField?.set(text)
                }
            }
            4 -> {
                val binding: RateUsDialogBinding = target as RateUsDialogBinding
                // Kind 4 copies the rating bar's float rating rather than text.
                val rating = binding.ratingBar.rating
                val viewModel: RatingViewModel? = binding.viewModel
                if (viewModel != null) {
                    val ratingField: ObservableFloat? = viewModel.rating
                    // The value is set only when the rating differs, so an unchanged rating
                    // produces no change notification.
                    if (ratingField != null && rating != ratingField.get()) {
                        ratingField.set(rating)
                    }
                }
            }
            5 -> {
                val binding = target as CashWithdrawalListBinding2
                val text = TextBindingAdapters.getTextString(binding.inputEditText)
                val model: SCCashWithdrawalListViewModel? = binding.viewModel
                if (model != null) {
                    model.inputText?.set(text)
                }
            }
            6 -> {
                // Kind 6 goes two levels down, from the view model to its numberInformation, and
                // does nothing if either is null.
                val binding = target as ScanTransferMoneyBindingImpl
                val text = TextBindingAdapters.getTextString(binding.recipientInput)
                val viewModel: ScanTransferMoneyFragmentViewModel? = binding.viewModel
                if (viewModel != null) {
                    val information: NumberInformation? = viewModel.numberInformation
                    if (information != null) {
                        information.mobileNumberObservable?.set(text)
                    }
                }
            }
            8 -> {
                val binding = target as TransferOtherAccBinding
                // Kind 8 writes the accountNameEditText text into the model's bankCode.
                val text = TextBindingAdapters.getTextString(binding.accountNameEditText)
                val model: TransferOtherAccViewModel? = binding.viewModel
                if (model != null) {
                    model.bankCode?.set(text)
                }
            }
            9 -> {
                val binding: ValidateTransactionBinding = target as ValidateTransactionBinding
                // Kind 9 writes the amountInput text into the model's otp.
                val text = TextBindingAdapters.getTextString(binding.amountInput)
                val viewModel: OtpVerificationViewModel? = binding.viewModel
                if (viewModel != null) {
                    viewModel.otp?.set(text)
                }
            }
            10 -> {
                val binding: ElreLiaValidationBinding5 = target as ElreLiaValidationBinding5
                val text = TextBindingAdapters.getTextString(binding.inputField)
                val model: ElreLiaValidationViewModel? = binding.mViewModel
                if (model != null) {
                    model.bvnOrNin.set(text)
                }
            }
            11 -> {
                val binding: TransferOwnAccBinding = target as TransferOwnAccBindingImpl
                val text = TextBindingAdapters.getTextString(binding.amountInput)
                // Kind 11 reads numberInfo straight from the binding, not from a view model.
                val information: NumberInformation? = binding.numberInfo
                if (information != null) {
                    information.amountObservable?.set(text)
                }
            }
            14 -> {
                val binding = target as TransferOwnAccBinding2
                val text = TextBindingAdapters.getTextString(binding.inputField)
                // Kind 14 writes the e-mail of the own-account (card) top-up.
                binding.viewModel?.emailField?.set(text)
            }
            12 -> {
                val binding: LockScreenNewBinding = target as LockScreenNewBinding
                val text = TextBindingAdapters.getTextString(binding.pinInput)
                val model: LockScreenViewModelNew? = binding.viewModel
                if (model != null) {
                    // Kind 12 writes the pinInput text into whatever observable
                    // getRemainingSeconds() returns. A null return drops the input.
                    model.getRemainingSeconds()?.set(text)
                }
            }
            else -> {
                val binding = target as PrefilledNumberBinding
                // The fallback writes the mobile number input into the binding's own
                // numberInformation.
                val text = TextBindingAdapters.getTextString(binding.mobileNumberInput)
                val information: NumberInformation? = binding.numberInformation
                if (information != null) {
                    information.mobileNumberObservable?.set(text)
                }
            }
        }
    }


    /** Each new query of the bound SearchView goes to [onQueryTextChange]; the change counts as handled. */
    override fun onQueryTextChanged(newText: String?): Boolean {
        // A null query becomes an empty string. That shows the full bank list for kind 0, or all
        // transactions for other kinds unless loading.
        onQueryTextChange(newText ?: "")
        return true
    }

    fun onQueryTextChange(query: String) {
        when (kind) {
            // Kind 0 filters banks; every other kind treats the target as a
            // TransactionHistoryViewModel2.
            0 -> {
                // Kind 0 rebuilds filteredBanks from allBanks on every keystroke, using clear
                // before add, so earlier results never pile up.
                val viewModel = target as BankListForAddMoneyViewModel
                val length = query.length
                val allBanks = viewModel.allBanks
                val filteredBanks = viewModel.filteredBanks
                // Short queries show the full list.
                if (length < 2) {
                    filteredBanks.clear()
                    filteredBanks.addAll(allBanks)
                } else {
                    filteredBanks.clear()
                    val iterator = allBanks.iterator()
                    while (iterator.hasNext()) {
                        val data = iterator.next() as BankListForAddMoneyData
                        val bankName = data.bankName
                        if (bankName != null) {
                            val lowerName = bankName.lowercase(Locale.getDefault())
                            val lowerQuery = query.lowercase(Locale.getDefault())
                            if (lowerName.contains(lowerQuery)) {
                                filteredBanks.add(data)
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 reaches this branch, so target has to be a
                // TransactionHistoryViewModel2.
                val viewModel = target as TransactionHistoryViewModel2
                val displayedItems = viewModel.displayedItems
                // The list is cleared first, so while isLoading is true it stays empty whatever
                // the query.
                displayedItems.clear()
                if (!viewModel.isLoading.get()) {
                    if (query.length == 0) {
                        // An empty query copies allItems unchanged, including any non-card
                        // entries.
                        displayedItems.addAll(viewModel.allItems)
                    } else {
                        // Matches collect in a separate list, so displayedItems gets them in one
                        // addAll.
                        val results = ObservableList<Any>()
                        val iterator = viewModel.allItems.iterator()
                        var lastHeader: String? = ""
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            // Only TransactionCardDto entries are searched. Anything else in
                            // allItems is skipped, and date headers are rebuilt from the matching
                            // cards.
                            if (item is TransactionCardDto) {
                                // Id, category and type match ignoring case, while the amount
                                // matches case-sensitively. A null field counts as no match.
                                val matches = item.transactionId?.contains(query, true) == true ||
                                    item.category?.contains(query, true) == true ||
                                    item.transactionType?.contains(query, true) == true ||
                                    item.amount?.contains(query, false) == true
                                if (!matches) {
                                    continue
                                }
                                // A date header is inserted whenever the date changes.
                                val header = DateUtils.getRelativeDate(item.transactionDate)
                                // A header is compared only with the one just before it. For
                                // example, cards dated X, X, Y give [X, card, card, Y, card], and
                                // a later X card after Y gets a second X header.
                                if (header != lastHeader) {
                                    results.add(header)
                                    lastHeader = header
                                }
                                results.add(item)
                            }
                        }
                        if (!results.isEmpty()) {
                            displayedItems.addAll(results)
                        } else {
                            // When nothing matches, a single EmptyItemLabel is shown in place of
                            // an empty list.
                            displayedItems.add(EmptyItemLabel())
                        }
                    }
                }
            }
        }
    }

}
