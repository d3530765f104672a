/*
 * One spending category with its amount, display colour and optional Compose icon.
 */
package expense

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color

data class ExpenseCategory(
    val name: String,
    val amount: Double,
    val color: Color,
    val icon: ImageVector? = null
)
