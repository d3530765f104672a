/*
 * A total amount, its category breakdown and a comparison total.
 */
package expense

data class ExpenseData(
    val totalAmount: Double,
    val categories: List<ExpenseCategory>,
    val totalExpenseComparisonAmount: Double
)
