/*
 * Holds the day-period options of the transaction filter and turns a chosen period string into a
 * start/end millisecond range. applyDaysFilter writes startTimeMillis and endTimeMillis, and
 * emptyMap exposes three of the option observables under fixed keys.
 */
package app.transactionhistory2

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dates.DateHelper
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue

class TransactionDaysViewModel : HomeViewModel() {

    /**
     * Each option observable is created on first access.
     */
    val sevenDaysOption by lazy { ObservableValue<String>("") }
    val fifteenDaysOption by lazy { ObservableValue<String>("") }
    val oneMonthOption by lazy { ObservableValue<String>("") }
    val thirtyDaysOption by lazy { ObservableValue<String>("") }
    val sixtyDaysOption by lazy { ObservableValue<String>("") }
    val ninetyDaysOption by lazy { ObservableValue<String>("") }

    val filterLiveData = MutableLiveData<Any?>()
    val daysLiveData = MutableLiveData<Any?>()
    /**
     * Identity mapping of daysLiveData; androidx map only forwards values while transformedDays
     * has an active observer.
     */
    val transformedDays: LiveData<Any?> = daysLiveData.map { it }

    val resultsLiveData = MutableLiveData<Any?>()

    val singleEvent = SingleLiveEvent<Any>()

    val errorLiveData = MutableLiveData<Any?>()

    var startTimeMillis = 0L
    var endTimeMillis = 0L

    /**
     * Only the exact strings "30 days", "60 days" and "90 days" change the range. Any other text
     * keeps the previous values, which are 0 until first set. Each range starts at
     * DateHelper.startOfDay of N days ago and ends at DateHelper.endOfDay of today.
     */
    fun applyDaysFilter(selectedDays: String) {
        when (selectedDays) {
            "30 days" -> {
                startTimeMillis =
                    DateHelper.startOfDay(DateHelper.daysAgo(30))
                endTimeMillis =
                    DateHelper.endOfDay(DateHelper.today())
            }
            "60 days" -> {
                startTimeMillis =
                    DateHelper.startOfDay(DateHelper.daysAgo(60))
                endTimeMillis =
                    DateHelper.endOfDay(DateHelper.today())
            }
            "90 days" -> {
                startTimeMillis =
                    DateHelper.startOfDay(DateHelper.daysAgo(90))
                endTimeMillis =
                    DateHelper.endOfDay(DateHelper.today())
            }
        }
    }

    /**
     * The map lists seven, fifteen days and one month; thirtyDaysOption, sixtyDaysOption and
     * ninetyDaysOption are not in it.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "seven_days" to sevenDaysOption,
            "one_month" to oneMonthOption,
            "fifteen_days" to fifteenDaysOption,
        )
    }
}
