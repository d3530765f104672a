/*
 * One coloured, categorised amount within a day's expenses.
 */
package expense

import androidx.compose.ui.graphics.Color

data class ExpenseSegment(
    val amount: Float,
    val color: Color,
    val category: String,
)
