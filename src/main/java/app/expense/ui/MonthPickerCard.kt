/*
 * Lays out the month picker dialog body: a red title bar, a year button, a three-column grid of
 * the twelve months and CANCEL/OK buttons. The choices live in MutableState objects the caller
 * owns: year and showPreviousYear drive the year label and arrow, and selectedMonth is shared with
 * every grid cell and the OK button. When enabled, tapping the year runs MonthYearToggleAction,
 * which flips between the current and previous year and resets the selection if it no longer fits.
 * OK reports the chosen month joined with the shown year through onMonthSelected; CANCEL just
 * calls onCancel.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import java.time.YearMonth

/**
 * currentMonth anchors the year toggle, monthCount is only forwarded to the toggle, and
 * allowedMonths decides which grid cells are enabled.
 */
class MonthPickerCard(
    private val enabled: Boolean,
    private val currentMonth: YearMonth,
    private val showPreviousYear: MutableState<Boolean>,
    private val year: MutableState<Int>,
    private val monthCount: Int,
    private val selectedMonth: MutableState<Month?>,
    private val allowedMonths: List<Month>,
    private val onCancel: () -> Unit,
    private val onMonthSelected: (YearMonth) -> Unit
) {
    @Composable
            operator fun invoke(
                receiver: ColumnScope
            ) {
                 // Full-size white column; the 16 dp bottom padding keeps the buttons off the
                 // edge.
                 Column(
                     modifier = Modifier.fillMaxSize().background(Color.White).padding(bottom = 16.dp),
                     horizontalAlignment = Alignment.CenterHorizontally
                 ) {
                    // Header
                    Box(modifier = Modifier.fillMaxWidth().background(Color.Red).padding(vertical = 16.dp)) {
                        StyledText(
                            text = "Select Month",
                            modifier = Modifier.align(Alignment.Center),
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Justify,
                            color = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    
                    // Year Toggle
                    Box(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(start = 16.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .border(1.dp, Color.LightGray, RoundedCornerShape(6.dp))
                            .then(
                                if (enabled) {
                                    // A fresh toggle action is built on each recomposition, but it
                                    // reads and writes the same state objects, so the label and
                                    // arrow follow every tap.
                                    Modifier.clickable(
                                        onClick = MonthYearToggleAction(currentMonth, showPreviousYear, year, monthCount, selectedMonth)
                                    )
                                } else {
                                    // When disabled the year box gets no click handler and stays
                                    // on year.value.
                                    Modifier
                                }
                            )
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                            // Reading year.value here makes this text recompose whenever the
                            // toggle changes the year.
                            Text(text = year.value.toString(), color = Color.DarkGray, style = MaterialTheme.typography.bodyMedium)
                            Spacer(modifier = Modifier.width(8.dp))
                            // The arrow appears under the same condition as the click handler; it
                            // points up while the previous year is shown and down otherwise.
                            if (enabled) {
                                Icon(
                                    imageVector = if (showPreviousYear.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                                    contentDescription = null,
                                    tint = Color.Gray
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    
                    // Month Grid
                    val months = Month.entries
                    // The same 8 feeds the grid's horizontal gap between columns.
                    val spacing = 8f
                    // Passed to MonthGridBuilder as each cell's width.
                    val cellWidth = 100f
                    // Three columns of cells with two gaps between them
                    val gridWidth = 2 * spacing + 3 * cellWidth
                    
                    // The grid is fixed to 316 dp wide (2 × 8 + 3 × 100) and centred in a 300 dp
                    // tall box, so its columns match the 100 dp cells.
                    Box(modifier = Modifier.fillMaxWidth().height(300.dp), contentAlignment = Alignment.Center) {
                        // Month.entries gives January to December, filled row by row into four
                        // rows of three spaced 32 dp apart; the grid scrolls if they exceed the
                        // box height.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier.width(gridWidth.dp).fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(32.dp),
                            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                            content = MonthGridBuilder(months, allowedMonths, cellWidth, selectedMonth)
                        )
                    }
                    
                    // Button Row
                    Row(
                        modifier = Modifier.align(Alignment.End).padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Cancel hands control to the caller without touching year or selection
                        // state.
                        TextButton(onClick = onCancel) {
                            DialogButtonLabel.CANCEL_BUTTON(this)
                        }
                        // OK does nothing while no month is selected; otherwise it reports the
                        // year shown at tap time with the selected month.
                        TextButton(onClick = { selectedMonth.value?.let { onMonthSelected(YearMonth.of(year.value, it)) } }) {
                            DialogButtonLabel.OK_BUTTON(this)
                        }
                    }
                }
            }
}
