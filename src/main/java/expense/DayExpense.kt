/*
 * Holds a day's expense segments; totalAmount sums them as Double, then returns Float.
 */
package expense

data class DayExpense(
    val day: Int,
    val segments: List<ExpenseSegment>,
) {
    fun totalAmount(): Float = segments.sumOf { it.amount.toDouble() }.toFloat()
}
