/*
 * Handles a tap on the picker's year button: it flips between the current and previous year and
 * clears a selection that the new year cannot hold.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState
import java.time.Month
import java.time.YearMonth

class MonthYearToggleAction(
    private val currentMonth: YearMonth,
    private val showPreviousYear: MutableState<Boolean>,
    private val year: MutableState<Int>,
    private val monthCount: Int,
    private val selectedMonthLocal: MutableState<Month?>
) : Function0<Unit> {
        override fun invoke() {
            showPreviousYear.value = !showPreviousYear.value
            year.value = if (showPreviousYear.value) currentMonth.year - 1 else currentMonth.year
            // Recompute months for selected year
            val months = mutableListOf<Month>()
            if (year.value == currentMonth.year) months.add(currentMonth.month)
            // Example: with currentMonth in March of year Y and monthCount 5, the previous year
            // yields December, November, October; year Y yields March, February, January.
            for (i in 0 until monthCount) { val m = currentMonth.minusMonths((i + 1).toLong()); if (m.year == year.value) months.add(m.month) }
            val updatedMonths = months.toList()
            // An out-of-range selection becomes the first entry, which is the latest month, or
            // null if the year has none.
            if (selectedMonthLocal.value !in updatedMonths) selectedMonthLocal.value = updatedMonths.firstOrNull()
        }
    }
