/*
 * Loads a wallet or savings transaction history one date window at a time and turns each page into
 * a list where a relative-date label row comes before each day's transactions. A filter change
 * sets the active from/to timestamps and calls reloadTransactions, which clears the active items
 * and fetches the first window. handleResultState sends an empty successful page to the next older
 * window through requestNextPage, and passes anything else to the superclass. onItemsLoaded sorts
 * a page, inserts the label rows and either sets the next window or appends a footer. Many steps
 * read isFilterNone to choose between two inherited sets of fields: searchText or searchQuery,
 * fromTimestampAll or resultCount, and hasReachedEnd or isSearching.
 */
package app.transactionhistory2

import androidx.lifecycle.map
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import de.LiveDataHolder
import app.addmoney.flow.ItemBindingMapper
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.EmptyItemLabel
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.LastItemFooter
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.NextRequestInfo
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryRequest
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DateUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.request.FormDataBuilder
import com.google.gson.Gson
import app.resources4.SingleLiveEvent
import app.network2.AdvertisingTask
import app.response.LiveDataTaskListener
import binding.ObservableList
import binding.ObservableValue
import java.util.Calendar
import java.util.UUID

/**
 * Reads and writes inherited state: the active item list, the active timestamps, the previous
 * start and end millis, startMillis, filteredItems and allItems.
 */
class TransactionHistoryViewModel2(
    database: AppDatabase
) : TransactionListViewModel() {
    /**
     * Each of these lazily created holders starts empty and is paired with a text key in
     * getLabelMap.
     */
    val filtersLabel by lazy {
        ObservableValue("")
    }
    val filterClearLabel by lazy {
        ObservableValue("")
    }
    val displayHeaderLabel by lazy {
        ObservableValue("")
    }
    val customTabsLabel by lazy {
        ObservableValue("")
    }
    val customDateHeaderLabel by lazy {
        ObservableValue("")
    }
    /** The header text above the list, set from the filter in use. */
    val noResultsText = ObservableValue("")

    /**
     * isSavingsAccount chooses the base URL and the account number in fetchTransactions. msisdn
     * and transactionTypeParam are sent only by requestNextPage, and transactionTypeParam stays an
     * empty string.
     */
    var isSavingsAccount = false
    val transactionTypeParam = ""
    var msisdn = ""
    val walletType = TransactionType.AM
    var accountNumber = ""

    val creditLabel by lazy {
        ObservableValue("")
    }
    val debitLabel by lazy {
        ObservableValue("")
    }
    /** Texts of the last-item footer, the empty list and the card amounts, from the label map. */
    val lastItemText by lazy { ObservableValue("") }
    val emptyMessageText by lazy { ObservableValue("") }
    val creditedText by lazy { ObservableValue("") }
    val debitedText by lazy { ObservableValue("") }
    val closingBalanceText by lazy { ObservableValue("") }

    /** Whether clearing the filter also clears an error shown for the filtered list. */
    val resetOnClear = ObservableBoolean(true)
    val placeholderItems = ObservableList<Any>()

    /**
     * Set to true by onEmptyResult and to false by reloadTransactions or by clearing the filter
     * while items exist. rebuildDisplayedItems adds an EmptyItemLabel only while it is false.
     */
    val isLoading = ObservableBoolean(false)

    val isExpenseManagerGraphsEnabled = ObservableBoolean(false)
    val isExpenseManagerEnabled = ObservableBoolean(false)

    /**
     * Fired with null after every filter change and after the first non-empty page that follows an
     * empty item list.
     */
    val finishEvent = SingleLiveEvent<Void>()
    val errorEvent = SingleLiveEvent<String>()
    val refreshEvent = SingleLiveEvent<Any?>()
    val transactionListSource = MutableLiveData<Any>()

    val isFilterVisible = ObservableBoolean(false)
    val isFilterEnabled = ObservableBoolean(true)

    private object TransactionHistoryLabels {
        const val NO_RESULTS = "gsm_transaction_history_empty_message"
        const val CREDITED = "am_transaction_history_credited_to_wallet"
        const val DEBITED = "am_transaction_history_debited_from_wallet"
        const val CLOSING_BALANCE = "am_transaction_history_closing_balance"
    }

    val displayedItems = ObservableList<Any>()
    val isFiltered = ObservableBoolean(false)
    val itemCount = ObservableValue(0)

    val filterChangedEvent = SingleLiveEvent<Triple<Long, Long, FilterType>>()

    val transactionListLiveData = transactionListSource.map { it }
    val refreshSource = MutableLiveData<Any>()
    /**
     * "All", in any letter case, shows every item in rebuildDisplayedItems. Any other value keeps
     * only cards whose expenseCategory equals it exactly.
     */
    var selectedCategory: String = "All"

    /**
     * Binds this view model as a binding extra under id 23, so item layouts can call back into it.
     */
    val itemBinding: LiveDataHolder = LiveDataHolder.of<Any>(ItemBindingMapper(10))
        .bindExtra(23, this)

    /**
     * Read again on every call, so windows computed at different moments in one flow can differ by
     * the time that has passed between them.
     */
    private fun currentTimeMillis() = Calendar.getInstance().timeInMillis

    /**
     * Parses the saved app config. If the saved string is empty, the parse yields null, so graphs
     * default to enabled when the config or its country is missing.
     */
    init {
        val appConfig = Gson().fromJson(
            PrefUtils.getString("AppConfigData", ""),
            AppConfigResponse::class.java
        ) as AppConfigResponse?
        val showGraphs = appConfig?.country?.showExpenseManagerGraphs ?: true
        isExpenseManagerGraphsEnabled.set(showGraphs)
        val enabled = PrefUtils.isExpenseManagerEnabled2()
        isExpenseManagerEnabled.set(enabled)
    }

    /**
     * NONE does not fetch: it only updates the loading flag for the current items and, if
     * resetOnClear is set, resets state. CUSTOM_RANGE uses the given bounds as they are. Every
     * other type spans from the start of a day some number of days back up to now.
     */
    override fun onFilterChanged(startMillis: Long, endMillis: Long, filterType: FilterType) {
        when (filterType) {
            FilterType.NONE -> {
                if (getActiveItems().isEmpty()) {
                    onEmptyResult()
                } else {
                    isLoading.set(false)
                }
                if (resetOnClear.get() == true) {
                    resetState()
                }
            }

            FilterType.CUSTOM_RANGE -> {
                setActiveFromTimestamp(startMillis)
                setActiveToTimestamp(endMillis)
                reloadTransactions()
            }

            else -> {
                // Example: LAST_60_DAYS goes 60 calendar days back from now and then to the start
                // of that day. Any type not listed here falls back to the 30-day window.
                val now = currentTimeMillis()
                val fromDate = when (filterType) {
                    FilterType.LAST_30_DAYS -> DateUtils.startOfDay(DateUtils.subtractThirtyDays(now))
                    FilterType.LAST_60_DAYS -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = now
                        calendar.add(Calendar.DAY_OF_MONTH, -60)
                        DateUtils.startOfDay(calendar.timeInMillis)
                    }

                    FilterType.LAST_90_DAYS -> DateUtils.startOfDay(DateUtils.subtractNinetyDays(now))
                    else -> DateUtils.startOfDay(DateUtils.subtractThirtyDays(now))
                }
                setActiveFromTimestamp(fromDate)
                setActiveToTimestamp(now)
                reloadTransactions()
            }
        }
        // Reports the inherited previousStartMillis and previousEndMillis, not the fromDate and
        // now values computed above.
        filterChangedEvent.value = Triple(
            previousStartMillis,
            previousEndMillis,
            filterType
        )
        finishEvent.value = null
    }

    /**
     * Setting isLoading to true stops rebuildDisplayedItems from adding an EmptyItemLabel.
     */
    override fun onEmptyResult() {
        isLoading.set(true)
    }

    /**
     * shouldForceDisabledLayout is captured before anything is added, so it is true only when the
     * list was empty before this page. Null entries stay in the sorted list but are skipped.
     */
    override fun onItemsLoaded(itemList: List<Any>) {
        val shouldForceDisabledLayout = getActiveItems().isEmpty()
        val sortedItems = (itemList as List<TransactionCardDto?>).sortedWith(compareByDescending<TransactionCardDto?> { it?.transactionDate })

        val mutatedList = sortedItems.map { item ->
            if (item != null) {
                // A label row is added only when the day label differs from the last one kept in
                // searchText (unfiltered) or searchQuery (filtered). Because that value lasts
                // between pages, a page that starts on the same day as the previous page ended
                // gets no second label. Example: items at 10:00 today, 08:00 today and yesterday
                // give today's label, two cards, yesterday's label and one card. displayedItems is
                // rebuilt after each single addition.
                val itemDateLabel = DateUtils.getRelativeDate(item.transactionDate)

                val keyToCompare = if (isFilterNone) {
                    searchText
                } else {
                    searchQuery
                }

                if (keyToCompare.isBlank() || keyToCompare != itemDateLabel) {
                    if (isFilterNone) {
                        searchText = itemDateLabel!!
                    } else {
                        searchQuery = itemDateLabel!!
                    }
                    addActiveItem(itemDateLabel)
                    rebuildDisplayedItems(false)
                }

                addActiveItem(item)
                rebuildDisplayedItems(false)
            }
            item
        }
        // The oldest item's date is stored as the paging anchor. In unfiltered mode
        // nextRequestInfo always returns makeNextCall false, so every unfiltered page ends with
        // hasReachedEnd set and a footer.
        val lastItem = mutatedList.lastOrNull()?.transactionDate
        if (lastItem != null) {
            if (isFilterNone) {
                fromTimestampAll = lastItem
            } else {
                resultCount = lastItem
            }
            val info = nextRequestInfo(lastItem)
            if (!info.makeNextCall) {
                if (isFilterNone) {
                    hasReachedEnd = true
                } else {
                    isSearching = true
                }
                onNoMoreItems()
            } else {
                setActiveToTimestamp(info.toDate)
                setActiveFromTimestamp(info.fromDate)
            }
            if (shouldForceDisabledLayout) {
                finishEvent.value = null
            }
        }
    }

    /**
     * last() throws on an empty list. The caller reaches this only after adding at least one item,
     * and the check stops a second footer from being added.
     */
    override fun onNoMoreItems() {
        val lastItem = getActiveItems().last()
        if (lastItem !is LastItemFooter) addActiveItem(LastItemFooter())
    }

    /**
     * Only a successful response whose tagData is null or empty is handled here. Every other
     * result goes straight to the superclass. A zero active start is treated as 30 days back.
     */
    override fun handleResultState(resultList: ResultState<*>) {
        val shouldRetry = resultList is ResultState.Success<*> &&
                ((resultList.data as TransactionHistoryList).tagData?.isEmpty() ?: true)
        if (shouldRetry) {
            val daysRemaining = if (getActiveFromTimestamp() == 0L) {
                DateUtils.subtractThirtyDays(currentTimeMillis())
            } else {
                getActiveFromTimestamp()
            }
            // Unfiltered example: today is the 25th and the active start is 00:00 on the 20th.
            // That start is newer than 90 days ago, so the next window runs from the start of the
            // 18th to the end of the 19th and is requested. If the active start was zero, the
            // window covers the days two and three days back.
            if (isFilterNone) {
                if (DateUtils.subtractNinetyDays(currentTimeMillis()) < daysRemaining) {
                    val info = nextRequestInfo(daysRemaining)
                    setActiveToTimestamp(info.toDate)
                    setActiveFromTimestamp(info.fromDate)
                    requestNextPage()
                } else if (
                    (if (isFilterNone) fromTimestampAll else resultCount) != 0L &&
                    DateUtils.subtractNinetyDays(if (isFilterNone) fromTimestampAll else resultCount) < daysRemaining
                ) {
                    val info = nextRequestInfo(daysRemaining)
                    setActiveToTimestamp(info.toDate)
                    setActiveFromTimestamp(info.fromDate)
                    requestNextPage()
                } else {
                    super.handleResultState(resultList)
                }
            } else {
                // Filtered mode stops, letting the superclass show the empty result, once the
                // start is at or before 90 days ago and either no anchor is stored or the start
                // lies 30 or more days before it. Otherwise it follows whatever nextRequestInfo
                // decides.
                if (DateUtils.subtractNinetyDays(currentTimeMillis()) >= daysRemaining &&
                    ((if (isFilterNone) fromTimestampAll else resultCount) == 0L ||
                            DateUtils.subtractThirtyDays(if (isFilterNone) fromTimestampAll else resultCount) >= daysRemaining)
                ) {
                    super.handleResultState(resultList)
                } else {
                    val info = nextRequestInfo(getActiveFromTimestamp())
                    if (info.makeNextCall) {
                        setActiveToTimestamp(info.toDate)
                        setActiveFromTimestamp(info.fromDate)
                        requestNextPage()
                    } else {
                        super.handleResultState(resultList)
                    }
                }
            }
        } else {
            super.handleResultState(resultList)
        }
    }

    // First is the end of the window, second its start.
    private fun buildDateRange(currentRetry: Long): Pair<Long, Long> {
        val now = currentTimeMillis()

        // Example for the else branch: an active start at 00:00 on the 20th gives a window from
        // the start of the 18th to the end of the 19th, two calendar days.
        return when {
            currentRetry == 0L -> {
                Pair(now, DateUtils.startOfDay(DateUtils.subtractOneDay(now)))
            }

            getActiveFromTimestamp() == 0L -> {
                Pair(
                    DateUtils.endOfDay(DateUtils.subtractOneDay(DateUtils.subtractOneDay(currentTimeMillis()))),
                    DateUtils.startOfDay(
                        DateUtils.subtractOneDay(
                            DateUtils.subtractOneDay(DateUtils.subtractOneDay(currentTimeMillis()))
                        )
                    )
                )
            }

            else -> {
                Pair(
                    DateUtils.endOfDay(DateUtils.subtractOneDay(getActiveFromTimestamp())),
                    DateUtils.startOfDay(DateUtils.subtractOneDay(DateUtils.subtractOneDay(getActiveFromTimestamp())))
                )
            }
        }
    }

    /**
     * In unfiltered mode this always reports that no further call is needed, along with the
     * buildDateRange window. Filtered mode also stops when currentRetry falls on a day whose
     * relative label matches startMillis, compared ignoring case.
     */
    private fun nextRequestInfo(currentRetry: Long): NextRequestInfo {
        if (isFilterNone) {
            val (toDate, fromDate) = buildDateRange(currentRetry)
            return NextRequestInfo(false, toDate, fromDate)
        }
        // The first filtered request covers the whole selected range: from the start of its first
        // day (the older bound, previousEndMillis) to the end of its last (previousStartMillis).
        if (currentRetry == 0L) {
            return NextRequestInfo(
                true,
                DateUtils.endOfDay(previousStartMillis),
                DateUtils.startOfDay(previousEndMillis)
            )
        }
        if (DateUtils.getRelativeDate(currentRetry).equals(
                DateUtils.getRelativeDate(startMillis), true
            )
        ) {
            return NextRequestInfo(false, 0L, 0L)
        }
        val (to, from) = buildDateRange(currentRetry)
        // The window never starts before the earliest allowed date.
        val adjustedFrom = if (startMillis > from) startMillis else from
        return NextRequestInfo(true, to, adjustedFrom)
    }

    /**
     * Clearing the stored day label makes the first item of the new load get its own label row.
     * The first request always uses the window for retry value zero.
     */
    fun reloadTransactions() {
        isLoading.set(false)
        getActiveItems().clear()
        if (isFilterNone) {
            searchText = ""
        } else {
            searchQuery = ""
        }
        setLoading(true)
        val info = nextRequestInfo(0L)
        fetchTransactions(
            TransactionHistoryRequest(
                info.toDate,
                PrefUtils.get("airtelappregisterednumber", ""),
                info.fromDate,
                "MSISDN"
            )
        )
    }

    /**
     * The end bound comes from toTimestampAll (unfiltered) or previousEndMillis (filtered), while
     * the start bound is the active from timestamp set just before.
     */
    fun requestNextPage() {
        fetchTransactions(
            TransactionHistoryRequest(
                if (isFilterNone) toTimestampAll else previousEndMillis,
                msisdn,
                getActiveFromTimestamp(),
                transactionTypeParam
            )
        )
    }

    /**
     * Results are delivered into the inherited itemsLiveData through the listener. The !!
     * operators throw if the account number or the base URL is null.
     */
    private fun fetchTransactions(request: TransactionHistoryRequest) {
        val liveData = itemsLiveData
        val accountNo = (if (isSavingsAccount) accountNumber else AppUtils.getRegisteredNumber())!!
        val url = (if (isSavingsAccount) {
            AppUtils.getBaseUrl(R.string.expense_manger_base_url)
        } else {
            AppUtils.getBaseUrl(R.string.am_base_url)
        })!!
        val apiRequest = AdvertisingTask(LiveDataTaskListener(9, liveData as MutableLiveData<ResultState<Any?>>), url)
        if (url == AppUtils.getBaseUrl(R.string.expense_manger_base_url)) {
            // The savings request is a form body with both dates, the savings account number and a
            // new random UUID for each call.
            val formData = FormDataBuilder()
            formData.add(request.startDate.toString(), "fromDate")
            formData.add(request.endDate.toString(), "toDate")
            formData.add(accountNo, "savingAccNumber")
            formData.add(UUID.randomUUID().toString(), "x-consumer-txn-id")
            apiRequest.payload = formData
            apiRequest.start()
        } else {
            // The wallet request sends the dates as parameters, with the registered number as both
            // account and msisdn and the transaction type fixed to "all".
            apiRequest.cache = hashMapOf(
                "accountNo" to AppUtils.getRegisteredNumber(),
                "accountType" to "MSISDN",
                "startDate" to request.startDate.toString(),
                "endDate" to request.endDate.toString(),
                "transactionType" to "all",
                "msisdn" to AppUtils.getRegisteredNumber()
            )
            apiRequest.start()
        }
    }

    /**
     * walletType is fixed at AM, so this navigates to "transactionFilterAm".
     */
    fun openFilter(args: Bundle) {
        if (walletType == TransactionType.GSM)
            navigate("TransactionFilter", args, true)
        else
            navigate("transactionFilterAm", args, true)
    }

    /**
     * Uses filteredItems when it is non-empty and allItems otherwise. "All" copies the source as
     * it is, including label rows and footers. Otherwise only matching cards are kept, and with
     * showDebitOnly only "DR" cards among them.
     */
    fun rebuildDisplayedItems(showDebitOnly: Boolean) {
        val source = filteredItems.ifEmpty { allItems }

        displayedItems.clear()

        if (selectedCategory.equals(
                "All",
                ignoreCase = true
            )
        ) {
            isFiltered.set(false)
            displayedItems.addAll(source)
            return
        }

        isFiltered.set(true)

        val filtered = source
            .filterIsInstance<TransactionCardDto>()
            .filter { dto ->
                if (showDebitOnly) {
                    dto.transactionType == "DR" && dto.expenseCategory == selectedCategory
                } else {
                    dto.expenseCategory == selectedCategory
                }
            }

        if (filtered.isEmpty()) {

            if (!isLoading.get()) {
                displayedItems.add(EmptyItemLabel())
            }

        } else {

            // FAILED cards are removed after the emptiness check. A match made up only of failed
            // cards therefore leaves the list empty with no EmptyItemLabel.
            val successOnlyList = filtered.filter { it.state != "FAILED" }
            val groupedByDate = successOnlyList.groupBy { it.transactionDate }
            // Groups by exact timestamp and sorts newest first. Cards at 14:00 and 09:00 on one
            // day form two groups but share one label, because the set keeps each label only once.
            val sortedGroups = groupedByDate.toSortedMap(compareByDescending { it })

            val alreadyAddedLabels = mutableSetOf<String>()

            sortedGroups.forEach { (timestamp, items) ->
                val label = DateUtils.getRelativeDate(timestamp)!!
                if (alreadyAddedLabels.add(label)) {
                    displayedItems.add(label)
                }
                displayedItems.addAll(items)
            }
        }
    }

    /**
     * Pairs each text key with the ObservableValue that displays its text, covering every label
     * holder declared above except noResultsText.
     */
    override fun getLabelMap(): Map<String, Any> = mapOf(
        "gsm_transaction_history_last_item_message" to lastItemText,
        TransactionHistoryLabels.NO_RESULTS to emptyMessageText,
        TransactionHistoryLabels.CREDITED to creditedText,
        TransactionHistoryLabels.DEBITED to debitedText,
        TransactionHistoryLabels.CLOSING_BALANCE to closingBalanceText,
        "credit" to creditLabel,
        "debit" to debitLabel,
        "filters" to filtersLabel,
        "filter_clear" to filterClearLabel,
        "display_transaction_header" to displayHeaderLabel,
        "display_transaction_header_custom_date" to customDateHeaderLabel,
        "display_transaction_header_custom_tabs" to customTabsLabel
    )
}
