/*
 * Holds the date-range and filter state shared by the transaction screens and switches between
 * fixed periods, a custom range and no filter. The applyFilter extension reads the filter type's
 * ordinal, sets isFilterActive and the four range bounds through setDateRange, clears the search
 * state and then calls onFilterChanged, which subclasses implement to reload. filterEvent carries
 * FilterDto values posted by filterDispatcher. startMillis/endMillis hold the chosen window. The
 * previous pair starts out covering the same window, newer bound first, and subclasses then move
 * it as their paging cursor.
 */
package app.transactionhistory2

import androidx.databinding.ObservableBoolean
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.utils.DateUtils
import java.util.Calendar
import kotlin.NoWhenBranchMatchedException

/**
 * FilterViewModelBase - Base class for date/period-based filtering.
 *
 * - Tracks startMillis/endMillis (previousStartMillis/previousEndMillis) for query range.
 */
abstract class FilterViewModelBase : HomeViewModel() {
    var startMillis: Long = 0
    var endMillis: Long = 0
    var resultCount: Long = 0

    var isCustomRangeApplied: Boolean = false
    var isSearching: Boolean = false

    /**
     * previousStartMillis is set to the newer bound and previousEndMillis to the older one;
     * TransactionListViewModel reads them as its filtered "to" and "from" cursors.
     */
    var previousStartMillis: Long = 0
    var previousEndMillis: Long = 0

    var filterType: FilterType = FilterType.NONE
    var searchQuery: String = ""
    val filteredItems = ObservableList<Any>()
    val isFilterActive = ObservableBoolean(false)

    val filterEvent = SingleLiveEvent<FilterDto>()
    /**
     * Built during construction with this instance, so its applyFilter posts straight back to this
     * filterEvent.
     */
    val filterDispatcher = FilterDispatcher(this)

    fun setDateRange(startMillis: Long, endMillis: Long, previousStartMillis: Long, previousEndMillis: Long) {
        this.startMillis = startMillis
        this.endMillis = endMillis
        this.previousStartMillis = previousStartMillis
        this.previousEndMillis = previousEndMillis
    }
    /**
     * TransactionListViewModel picks allItems or filteredItems and its timestamp fields by this
     * flag.
     */
    val isFilterNone: Boolean
        get() = filterType == FilterType.NONE

    abstract fun onFilterChanged(startDate: Long, endDate: Long, filterType: FilterType)

    companion object {
        @JvmStatic
        fun FilterViewModelBase.applyFilter(dto: FilterDto) {
            // Picking the same type again does nothing: no reset and no onFilterChanged call.
            // CUSTOM_RANGE is the exception, so new dates under the same type still take effect.
            if (dto.filterType != this.filterType || dto.filterType == FilterType.CUSTOM_RANGE) {
                this.filterType = dto.filterType
                val currentTimeMillis = System.currentTimeMillis()

                // Branches follow the declaration order of FilterType
                when (dto.filterType.ordinal) {
                    // Window runs from DateUtils.subtractThirtyDays(now) to now, and the paging
                    // pair starts as the same window with now as previousStartMillis.
                    0 -> {
                        isFilterActive.set(true)
                        setDateRange(
                            DateUtils.subtractThirtyDays(currentTimeMillis),
                            currentTimeMillis,
                            currentTimeMillis,
                            DateUtils.subtractThirtyDays(currentTimeMillis)
                        )
                    }

                    // Both calendars land on the same instant, now minus 60 calendar days, used as
                    // startMillis and as previousEndMillis.
                    1 -> {
                        isFilterActive.set(true)
                        val startCalendar = Calendar.getInstance()
                        startCalendar.timeInMillis = currentTimeMillis
                        startCalendar.add(Calendar.DAY_OF_MONTH, -60)
                        val previousEndCalendar = Calendar.getInstance()
                        previousEndCalendar.timeInMillis = currentTimeMillis
                        previousEndCalendar.add(Calendar.DAY_OF_MONTH, -60)
                        setDateRange(
                            startMillis = startCalendar.timeInMillis,
                            endMillis = currentTimeMillis,
                            previousStartMillis = currentTimeMillis,
                            previousEndMillis = previousEndCalendar.timeInMillis
                        )
                    }

                    2 -> {
                        isFilterActive.set(true)
                        setDateRange(
                            DateUtils.subtractNinetyDays(currentTimeMillis),
                            currentTimeMillis,
                            currentTimeMillis,
                            DateUtils.subtractNinetyDays(currentTimeMillis)
                        )
                    }

                    3 -> {
                        isFilterActive.set(true)
                        // A missing start or end date becomes 0.
                        val customStart = dto.startDate ?: 0L
                        val customEnd = dto.endDate ?: 0L
                        val previousEnd = DateUtils.subtractThirtyDays(customEnd)
                        // The lower paging bound is clamped to customStart. If
                        // subtractThirtyDays(customEnd) falls before customStart, the first page
                        // spans the whole custom range; otherwise it stops at that subtracted
                        // value.
                        val previousStart = if (previousEnd < customStart) customStart else previousEnd
                        setDateRange(customStart, customEnd, customEnd, previousStart)
                    }

                    // Clears the filtered list and zeroes all four bounds.
                    4 -> {
                        filteredItems.clear()
                        isFilterActive.set(false)
                        setDateRange(0, 0, 0, 0)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // Runs only for an applied change and resets search and paging flags before the
                // subclass reloads. onFilterChanged receives the bounds just set.
                searchQuery = ""
                isCustomRangeApplied = false
                isSearching = false
                resultCount = 0
                onFilterChanged(startMillis, endMillis, filterType)
            }
        }
    }
}
