package expense

import W0.f_2
import androidx.compose.ui.graphics.Color

/**
 * amount is a Double, unlike ExpenseSegment's Float; icon may be omitted and defaults to null.
 */
data class ExpenseCategory(
    val name: String,
    val amount: Double,
    val color: Color,
    val icon: f_2? = null
)
