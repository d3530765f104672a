/*
 * Turns a single-string event into a call to onClick with the current and comparison day totals as
 * strings, ignoring the incoming string.
 */
package app.expense.ui

import expense.DayExpense

@Suppress("unused")
class ExpenseInputHandler(
    val onClick: (String, String) -> Unit,
    val currentDayExpense: DayExpense,
    val comparisonDayExpense: DayExpense?,
    val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (kind) {
            // Kind 0 tolerates a missing comparison day and sends "0"; any other kind requires it
            // and throws on null.
            0 -> onClick(
                currentDayExpense.totalAmount().toString(),
                comparisonDayExpense?.totalAmount()?.toString() ?: "0",
            )
            else -> onClick(
                currentDayExpense.totalAmount().toString(),
                comparisonDayExpense!!.totalAmount().toString(),
            )
        }
    }
}
