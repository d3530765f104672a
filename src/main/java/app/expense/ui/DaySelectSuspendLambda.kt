package app.expense.ui

import androidx.compose.runtime.MutableState
import app.binding.TextFormat
import expense.DayExpense

/**
 * Preselects [selectedDayOfMonth] once, when no day is selected yet and the entries hold that day,
 * and puts its formatted amount into [highlightedRowLabel].
 */
suspend fun daySelectSuspend(
  entries: List<DayExpense>,
  selectedDayOfMonth: Int,
  isLoading: MutableState<Boolean>,
  selectedDay: MutableState<Int?>,
  highlightedRowLabel: MutableState<String>
) {
  if (isLoading.value) return
  // Runs only once per selection: a day already chosen, by a bar tap or an earlier call, is kept.
  if (selectedDay.value != null) return
  val hasEntry = entries.any { it.day == selectedDayOfMonth }
  if (!hasEntry) return

  selectedDay.value = selectedDayOfMonth
  val amountDigits = entries.firstOrNull { it.day == selectedDayOfMonth }?.totalAmount()?.toString()
  // No matching entry leaves the label empty rather than formatted.
  highlightedRowLabel.value = amountDigits?.let { TextFormat.formatAmountWithDecimals(it) } ?: ""
}
