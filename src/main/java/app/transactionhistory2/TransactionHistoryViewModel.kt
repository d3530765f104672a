package app.transactionhistory2

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import de.LiveDataHolder
import app.listeners.ListenerList
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import com.zalmevex.africa.selfcare.utils.AppLogger

class TransactionHistoryViewModel(database: AppDatabase?) : HomeViewModel() {

    var isAdvancedSearch = false
    var selectedFilterType: String? = null

    /** The screen title; the hosting activity copies every value to its toolbar. */
    val toolbarTitle = MutableLiveData<String>()
    /** Title of the error dialog of this screen. */
    val errorTitle = ObservableValue<Any?>(R.string.something_went_wrong)

    val transactionHistoryLabel by lazy { ObservableValue<String>("") }
    val numberSelectionFormatLabel by lazy { ObservableValue<String>("") }
    val successMessageLabel by lazy { ObservableValue<String>("") }
    val searchLabel by lazy { ObservableValue<String>("") }
    val clearFilterLabel by lazy { ObservableValue<String>("") }
    val advancedDateLabel by lazy { ObservableValue<String>("") }
    val detailLabel by lazy { ObservableValue<String>("") }
    val dateLabel by lazy { ObservableValue<String>("") }
    val amountLabel by lazy { ObservableValue<String>("") }
    val txnReferenceNumber by lazy { ObservableValue<String>("") }
    val paymentReference by lazy { ObservableValue<String>("") }
    val balanceBefore by lazy { ObservableValue<String>("") }
    val balanceAfter by lazy { ObservableValue<String>("") }
    /**
     * Titles of the CTA rows of the transaction detail screen: a row is shown for the CTA whose
     * title equals one of these texts. Like the labels above, they are not filled through the map.
     */
    private val firstCta by lazy { ObservableValue<String>("") }
    fun firstCtaLabel(): ObservableValue<String> = firstCta
    val secondCtaLabel = lazy { ObservableValue<String>("") }
    val thirdCtaLabel = lazy { ObservableValue<String>("") }
    val fourthCtaLabel = lazy { ObservableValue<String>("") }
    val fifthCtaLabel = lazy { ObservableValue<String>("") }
    val sixthCtaLabel = lazy { ObservableValue<String>("") }
    val seventhCtaLabel = lazy { ObservableValue<String>("") }
    val eighthCtaLabel = lazy { ObservableValue<String>("") }
    /** The expense categories offered by the history screen, "All" first. */
    val expenseCategories = ArrayList<CategoryDetail>()
    val filterLabel by lazy { ObservableValue<String>("") }
    val fromText by lazy { ObservableValue<String>("") }
    val somethingWentWrongText by lazy { ObservableValue<String>("") }
    val amountText by lazy { ObservableValue<String>("") }
    val transactionDateText by lazy { ObservableValue<String>("") }
    val emptyHistoryText by lazy { ObservableValue<String>("") }
    val filterByText by lazy { ObservableValue<String>("") }
    val last7DaysText by lazy { ObservableValue<String>("") }
    val last30DaysText by lazy { ObservableValue<String>("") }
    /** The date filter's other two periods, beside last30DaysText. */
    val last60DaysText by lazy { ObservableValue<String>("") }
    val last90DaysText by lazy { ObservableValue<String>("") }
    val fromLabelText by lazy { ObservableValue<String>("") }
    val toLabelText by lazy { ObservableValue<String>("") }
    val cancelText by lazy { ObservableValue<String>("") }
    val doneText by lazy { ObservableValue<String>("") }

    /** The label shown as the screen's title (the transaction-history label). */
    val screenTitle = MutableLiveData<ObservableValue<String>>()

    val filterEventA = SingleLiveEvent<Any>()
    val showTransactionDetailsScreen = SingleLiveEvent<Any?>()
    val filterEventB = SingleLiveEvent<Any>()
    val refreshEvent = SingleLiveEvent<Any>()
    val typeFilterLiveData = MutableLiveData<Any>().apply { setValue("All") }
    val dateFilterLiveData = MutableLiveData<Any>().apply { setValue("All") }
    val advancedLiveData = MutableLiveData<Any>().apply { setValue(false) }
    val searchHint = ObservableValue<String>("")
    val isLoading = ObservableBoolean()
    /**
     * Private and separate from TransactionListViewModel.isLoadingMore. The two flags are not kept
     * in sync.
     */
    private val isLoadingMore = ObservableBoolean()
    /** Set while paging of the history is stopped; the pagination listener then treats the list as complete. */
    val paginationStopped: ObservableBoolean get() = isLoadingMore
    val isEmpty = ObservableBoolean(false)
    val isBackDisabled = ObservableBoolean(false)
    /** Whether the search field has focus while its query is empty. */
    val searchFocused = ObservableBoolean(false)
    val rows = ObservableList<Any>()

    /** The accounts the history can be shown for; the first one is selected when it has a msisdn. */
    val accounts = ObservableList<Any>()
    val selectedAccountIndex = MutableLiveData<Int>()
    val selectedMsisdn = ObservableValue<String?>()

    /** The tabs of the history configuration; a single tab hides the tab row. */
    val tabsLiveData = MutableLiveData<Any?>()
    val isSingleTab = ObservableBoolean(false)

    /** Logs a failed history request with its error code. */
    fun logError(message: Any?, errorCode: String?) {
        AppLogger.error("TransactionHistoryViewModel", "error $errorCode: $message")
    }

    // 23 is the data-binding variable id the view model is bound to
    val adapterLiveData = LiveDataHolder.of(R.layout.fragment_transaction_history2).bindExtra(23, this)

    init {
        MutableLiveData<Any>().map { it }
        MutableLiveData<Any>().map { it }
    }

    val helper = ListenerList()

    init {
        // Reading transactionHistoryLabel here creates the lazy value, so the title and the
        // "transaction_history" map entry share one instance.
        screenTitle.value = transactionHistoryLabel
    }

    /**
     * Keys map to the observables that receive their text. Each name is tied to one target;
     * renaming a key breaks that link. detailLabel, dateLabel, amountLabel, txnReferenceNumber, paymentReference,
     * balanceBefore, balanceAfter and searchHint are not filled through this map.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> = mapOf(
        "transaction_history" to transactionHistoryLabel,
        "gsm_transaction_history_number_selection_format" to numberSelectionFormatLabel,
        "from" to fromText,
        "something_went_wrong_please_try" to somethingWentWrongText,
        "transaction_history_detail_success_message" to successMessageLabel,
        "amount" to amountText,
        "transaction_date" to transactionDateText,
        "gsm_transaction_history_search" to searchLabel,
        "gsm_transaction_history_empty_message" to emptyHistoryText,
        "filter_by" to filterByText,
        "gsm_transaction_history_clear_filter" to clearFilterLabel,
        "last_7_days" to last7DaysText,
        "last_30_days" to last30DaysText,
        "last_60_days" to last60DaysText,
        "last_90_days" to last90DaysText,
        "gsm_transaction_history_advanced_date" to advancedDateLabel,
        "from_label" to fromLabelText,
        "to_label" to toLabelText,
        "cancel" to cancelText,
        "done" to doneText,
        "filter" to filterLabel
    )
}
