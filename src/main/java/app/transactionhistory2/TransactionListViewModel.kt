/*
 * Adds paged item lists to the date filter base: allItems serves the unfiltered mode and
 * filteredItems every filtered one. Each getter and setter chooses by isFilterNone. Results posted
 * to itemsLiveData reach handleResultState through itemsState. Success pages go to the abstract
 * hooks, which decide how items are added. In filtered mode the from/to cursors are the
 * previousEndMillis/previousStartMillis pair set by applyFilter.
 */
package app.transactionhistory2

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import binding.ObservableList
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TabList

abstract class TransactionListViewModel : FilterViewModelBase() {

    var fromTimestampAll: Long = 0

    var toTimestamp: Long = 0

    var toTimestampAll: Long = 0

    var isLoadingMore: Boolean = false
    var hasReachedEnd: Boolean = false
    var searchText: String = ""

    // --- Items lists (shared) ---
    val allItems = ObservableList<Any>()

    val itemsLiveData = MutableLiveData<ResultState<*>>()
    /**
     * The handler runs only while itemsState is observed; posting to itemsLiveData with no
     * observer handles nothing.
     */
    val itemsState: LiveData<Unit> = itemsLiveData.map { result ->
        handleResultState(result)
    }

    fun getActiveItems(): ObservableList<Any> = if (isFilterNone) allItems else filteredItems

    /**
     * Get current active timestamp for from (either All or filtered)
     */
    fun getActiveFromTimestamp(): Long {
        return if (isFilterNone) fromTimestampAll else previousEndMillis
    }

    /**
     * Handle result state (Success/Loading/Error)
     */
    open fun handleResultState(resultList: ResultState<*>) {
        when (resultList) {
            is ResultState.Success<*> -> {
                // Loading placeholder items are removed from the active list before the new page
                // reaches onItemsLoaded.
                setLoading(false)
                resetLoadingState()
                resetState()

                // Success data must be a TabList.
                val data = resultList.data as TabList<*>

                if (isFilterNone) {
                    // onEmptyResult fires only when the active list holds nothing and the page is
                    // null or empty. An empty page after earlier pages counts as the end of the
                    // list.
                    if (allItems.isEmpty() && data.tabList.isNullOrEmpty()) {
                        onEmptyResult()
                        return
                    }
                    if (!data.tabList.isNullOrEmpty()) {
                        onItemsLoaded(data.tabList as List<Any>)
                    } else {
                        hasReachedEnd = true
                        onNoMoreItems()
                    }
                } else {
                    if (filteredItems.isEmpty() && data.tabList.isNullOrEmpty()) {
                        onEmptyResult()
                        return
                    }
                    if (!data.tabList.isNullOrEmpty()) {
                        onItemsLoaded(data.tabList as List<Any>)
                    } else {
                        isSearching = true
                        onNoMoreItems()
                    }
                }
            }

            is ResultState.Loading<*> -> {
                setLoading(true)
            }

            is ResultState.Error<*> -> {
                // A toast is always posted, but the error view appears only when the active list
                // is empty, so a failed later page keeps the items already shown.
                resetLoadingState()
                setLoading(false)
                postToast(resultList.error.errorMessage)
                if (getActiveItems().isEmpty()) {
                    showError(
                        resultList.error.errorMessage,
                        errorCode = resultList.error.errorCode
                    )
                }
            }
        }
    }

    /**
     * Reset loading state appropriately
     */
    fun resetLoadingState() {
        // In filtered mode this clears isCustomRangeApplied instead of isLoadingMore. Either way,
        // Loading placeholders leave only the active list.
        if (isFilterNone) {
            isLoadingMore = false
            allItems.removeAll { it is ResultState.Loading<*> }
        } else {
            isCustomRangeApplied = false
            filteredItems.removeAll { it is ResultState.Loading<*> }
        }
    }

    /**
     * Set toTimestamp for currently active mode
     */
    fun setActiveToTimestamp(value: Long) {
        // In filtered mode this moves previousStartMillis, the newer bound applyFilter set.
        if (isFilterNone) toTimestampAll = value else previousStartMillis = value
    }

    /**
     * Set fromTimestamp for currently active mode
     */
    fun setActiveFromTimestamp(value: Long) {
        // In filtered mode this moves previousEndMillis, which getActiveFromTimestamp returns.
        if (isFilterNone) fromTimestampAll = value else previousEndMillis = value
    }



    /**
     * Insert item into appropriate list
     */
    fun addActiveItem(item: Any) {
        if (isFilterNone) {
            allItems.add(item)
        } else {
            filteredItems.add(item)
        }
    }



    // ===== Abstract methods =====
    abstract fun onItemsLoaded(items: List<Any>)
    abstract fun onNoMoreItems()
    abstract fun onEmptyResult()
}
