/*
 * Draws one month cell of the picker grid: it looks up the month by index, checks it against the
 * allowed list and the shared selection, and styles and enables the cell from those two facts.
 * Tapping an allowed cell writes its month into the shared selection state, which recomposes the
 * grid and is what the dialog's OK button reads.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notify.StyledText
import java.time.Month

class MonthItem(
    private val months: List<Month>,
    private val allowedMonths: List<Month>,
    private val spacing: Float,
    private val selectedMonth: MutableState<Month?>
) {
    @Composable
                operator fun invoke(
                    lazyGridItemScope: LazyGridItemScope,
                    index: Int
                ) {
                     // index comes from a grid whose count is months.size, so it stays within the
                     // list.
                     val month = months[index]
                     val isAllowed = month in allowedMonths
                     // A null selection leaves every cell unselected.
                     val isSelected = month == selectedMonth.value
                     
                     // The spacing field receives the 100 cell width from MonthPickerCard, so each
                     // box is 100 dp wide.
                     Box(
                         modifier = Modifier
                             .width(spacing.dp)
                             .clip(RoundedCornerShape(8.dp))
                             .background(if (isSelected) Color(0xFF1C1C27) else Color.Transparent)
                             .clickable(enabled = isAllowed) {
                                 if (isAllowed) selectedMonth.value = month
                             }
                             .padding(vertical = 12.dp),
                         contentAlignment = Alignment.Center
                     ) {
                         // The enum name is shown in sentence case, e.g. SEPTEMBER becomes
                         // September.
                         StyledText(
                             text = month.name.lowercase().replaceFirstChar { it.uppercase() },
                             style = MaterialTheme.typography.titleSmall,
                             textAlign = TextAlign.Center,
                             color = when {
                                 // Disallowed is tested first, so a selected month that is not
                                 // allowed still shows light gray.
                                 !isAllowed -> Color.LightGray
                                 isSelected -> Color.White
                                 else -> Color.DarkGray
                             }
                         )
                     }
                }
}
