package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import filter.FilterState
import app.addmoney.flow.ItemBindingMapper
import de.LiveDataHolder
import requests.RequestDispatcher
import app.strings.StringResourceKeys
import app.settings.ViewModelFunctionAdapter
import app.settings.StateFactory

class WalletListViewModel(database: AppDatabase?) : HomeViewModel() {

    init {
        BankListData()
    }

    // region Input State

    var isFetchingDone = false
    var hasWalletError = false
    var isFetchingWallets = false
    var isNavigating = false
    var isBankSelected = false
    var pageIndex = 0

    val fetchEvent = SingleLiveEvent<Any?>()

    var bankSearch = ""

    // endregion

    // region Lazy values

    val walletsLabel = lazy(StateFactory(10))

    val bankLabel = lazy(StateFactory(11))

    val searchLabel = lazy(StateFactory(12))

    val emptyLabel = lazy(StateFactory(13))

    val errorLabel = lazy(StateFactory(14))

    // endregion

    val walletLiveData = MutableLiveData<Any?>()

    val walletState: LiveData<*> = walletLiveData.map(ViewModelFunctionAdapter(this, 6))

    val bankLiveData = MutableLiveData<Any?>()

    val bankState: LiveData<*> = bankLiveData.map(ViewModelFunctionAdapter(this, 7))

    val walletFilter = FilterState()

    val bankFilter = FilterState()

    val walletListState = LiveDataHolder(ItemBindingMapper(9))
        .bindExtra(BR.viewModel, this)

    val isWalletSearch = ObservableBoolean(false)

    /** True while the list shows the results of a typed search instead of the paged list. */
    var isSearching = false

    /**
     * Section header rows of the bank list, as string resource ids (Int rows bind the header
     * layout): the suggested section (psbs when the alternate title is shown, else wallets) and
     * the section of all the others.
     */
    val primaryHeader = lazy { R.string.suggested_wallets }
    val secondaryHeader = lazy { R.string.suggested_psbs }
    val allBanksHeader = lazy { R.string.other_wallets }

    // region Screen state

    /** The wallet list type the screen was opened with. */
    var countState: Any? = null

    /** Whether the screen shows the banks title instead of the wallets title. */
    val useAlternateTitle = ObservableValue<Boolean?>(false)
    val alternateTitle = lazy { ObservableValue<Any?>(R.string.banks_AF) }
    val defaultTitle = lazy { ObservableValue<Any?>(R.string.wallets_text) }

    val bankSelectionEvents = SingleLiveEvent<Any?>()
    val emptyState = SingleLiveEvent<Any?>()

    // region values the bank list's layout and rows read (WalletListFragmentBinding, BankItemBinding)
    /** The rows shown, their item layouts, the search hint, and the error's icon and text. */
    @JvmField val search = walletFilter
    @JvmField val liveData = walletListState
    @JvmField val query = searchLabel
    @JvmField val hint = errorIconRes
    @JvmField val label = errorMessage
    /** Hides the search box while the list is empty. */
    @JvmField val isListEmpty = ObservableBoolean(false)
    /** A tapped bank row. */
    val selectedBank get() = bankSelectionEvents
    // endregion

    /** Offline there is nothing to fetch: the no-connection error is shown instead. */
    fun fetchWallets() {
        showNoConnectionError()
    }

    // endregion

    // region Helpers

    fun fetchBanks(
        bankName: String,
        isFirstPage: Boolean
    ) {

        // While a wallet fetch is in flight, calls return at once without changing pageIndex or
        // the loading state.
        if (isFetchingWallets) return

        // Only later pages advance pageIndex, and the index moves before the request is sent. A
        // first-page call starts again from index zero.
        if (!isFirstPage) {
            pageIndex++
        } else {
            pageIndex = 0
        }

        resetState()
        setLoading(true)

        RequestDispatcher.dispatch(walletLiveData, pageIndex, bankSearch, bankName, isWalletSearch.get())
    }

    fun handleError(
        message: Any?,
        error: String?
    ) {
        // Loading always stops here. A message appears only while navigating with a bank selected,
        // and a null message falls back to general_error_txt.
        setLoading(false)

        if (isNavigating && isBankSelected) {
            if (message != null) {
                showError(message, error ?: "")
            } else {
                showErrorMessage(R.string.general_error_txt)
            }
        }
    }

    // endregion

    override fun emptyMap(): Map<*, *> {
        val resourceKeys = StringResourceKeys.resourceKeys
        return mapOf(
            resourceKeys[R.string.wallets_text] to walletsLabel.value as ObservableValue<*>,
            resourceKeys[R.string.banks_AF] to bankLabel.value as ObservableValue<*>,
            resourceKeys[R.string.searchAF] to searchLabel.value as ObservableValue<*>,
            resourceKeys[R.string.error_list_empty] to emptyLabel.value as ObservableValue<*>,
            resourceKeys[R.string.error_string] to errorLabel.value as ObservableValue<*>
        )
    }
}
