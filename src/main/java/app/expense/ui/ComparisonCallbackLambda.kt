/*
 * Adapts a two-string callback into onCompare by prefixing the stored day number from dayExpense.
 */
package app.expense.ui

import expense.DayExpense

@Suppress("unused")
class ComparisonCallbackLambda(
    val onCompare: (Int, String, String) -> Unit,
    val dayExpense: DayExpense,
) : Function2<String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
        onCompare(dayExpense.day, p1, p2)
    }
}
