/*
 * Routes generated data-binding, QR-scan and search callbacks to a binding or view model held in
 * target, picking the behavior by the integer kind. Text changes and search queries branch on
 * kind, while QR reads always treat target as a ScanAndPayBinding3. The (kind, ignore) constructor
 * leaves target null, so target must be assigned before any callback runs. Each callback casts
 * target to the type its branch expects, so a kind paired with the wrong target type throws
 * ClassCastException.
 */
package app.model

import app.util2.TextBindingAdapters
import app.qrcode.QrCodeReadListener

import android.graphics.PointF

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.utils.AppLogger

import androidx.databinding.InverseBindingListener
import app.databinding.PrefilledNumberBinding
import app.databinding.ScanAndPayBinding3
import app.databinding.SelectNumberFragmentBinding
import requests.RequestDispatcher
import search.QueryTextChangedListener


class TaskDispatcher : InverseBindingListener, QrCodeReadListener, QueryTextChangedListener {

    /**
     * Selects the branch in onChange and onQueryTextChange; only 6 and 4 are tested explicitly,
     * and every other value takes the else branch.
     */
    val kind: Int
    /**
     * Mutable so a dispatcher built without a target can receive its binding or view model later.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, ignore: Boolean) {
        this.kind = kind
    }


    /**
     * Copies the view's current text into the bound model's observable. Kind 6 comes from
     * SelectNumberFragmentBinding; kinds not listed fall through to PrefilledNumberBinding (kind 15), and nothing happens when the model is absent.
     */
    override fun onChange() {
        val record = target
        when (kind) {
            6 -> {
                val binding = record as SelectNumberFragmentBinding
                val textString = TextBindingAdapters.getTextString(binding.mboundView5)
                val model = binding.viewModel
                if (model != null) {
                    val information = model.numberInformation
                    // Safe calls skip the write when numberInformation or its observable is null.
                    val observable = information?.amountObservable
                    observable?.set(textString)
                }
            }
            else -> {
                val binding = record as PrefilledNumberBinding
                val textString = TextBindingAdapters.getTextString(binding.amountInput)
                val model = binding.numberInformation
                if (model != null) {
                    val observable = model.amountObservable
                    observable?.set(textString)
                }
            }
        }
    }


    override fun onQrCodeRead(code: String, points: Array<PointF>) {
        val model = (target as ScanAndPayBinding3).mViewModel
        if (model != null) {
            model.retryCount++
            AppLogger.d("QrCodeScannerViewModel", "onQRCodeRead: $code")
            // The event fires once the count reaches 5 and the code is unhandled.
            // Resetting to 0 allows it to fire again after five more reads.
            if (!model.isFlowActive && model.retryCount >= 5) {
                model.repeatedReadEvent.post(null)
                model.retryCount = 0
            }
            // Stored on every read, including a read that just posted the repeated-read event.
            model.scannedCode = code
        }
    }


    /** Each new query of the bound SearchView goes to [onQueryTextChange]; the change counts as handled. */
    override fun onQueryTextChanged(newText: String?): Boolean {
        onQueryTextChange(newText ?: "")
        return true
    }

    /**
     * Rebuilds the visible list in place for kind 4; for every other kind, short queries restore
     * the bank list and longer ones start a request.
     */
    fun onQueryTextChange(searchText: String) {
        val viewModel = target
        when (kind) {
            4 -> {
                val model = viewModel as MerchantDetailsViewModel
                val length = searchText.length
                val list = model.merchants
                val filteredList = model.pendingActions
                // Queries shorter than 2 characters show every merchant. For example, "a" restores
                // the full list, while "ab" filters it.
                if (length < 2) {
                    filteredList.clear()
                    filteredList.addAll(list)
                } else {
                    filteredList.clear()
                    list.forEach { item ->
                        val name = item.name
                        // Case-insensitive substring match; a merchant with a null name never
                        // matches.
                        if (name?.contains(searchText, ignoreCase = true) == true) {
                            filteredList.add(item)
                        }
                    }
                }
            }
            else -> {
                val model = viewModel as WalletListViewModel
                // Wallet search needs at least 3 characters, one more than the merchant filter.
                // Below that, the wallet filter is refilled with the bank filter's contents.
                if (searchText.length < 3) {
                    model.isSearching = false
                    val chatList = model.walletFilter
                    chatList.removeAll()
                    chatList.addAll(model.bankFilter)
                } else {
                    // Marks searching and loading before the request so the view model reflects a
                    // pending search.
                    model.isSearching = true
                    model.setLoading(true)
                    // Passes bankLiveData, the search handle, the text and the current
                    // wallet-search flag to RequestDispatcher; no result is handled here.
                    RequestDispatcher.dispatch(model.bankLiveData, 0, model.bankSearch, searchText, model.isWalletSearch.get())
                }
            }
        }
    }

}
