/*
 * Fills a lazy grid with one cell per month in the given list, handing each cell's drawing to
 * MonthItem.
 */
package app.expense.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import java.time.Month

class MonthGridBuilder(
    private val months: List<Month>,
    private val allowedMonths: List<Month>,
    private val spacing: Float,
    private val selectedMonth: MutableState<Month?>
) : Function1<LazyGridScope, Unit> {
                override fun invoke(scope: LazyGridScope) {
                    // One MonthItem serves every index, and the null content type puts all cells
                    // in a single reuse group.
                    val monthItem = MonthItem(months, allowedMonths, spacing, selectedMonth)
                    scope.items(
                        count = months.size,
                        contentType = { null },
                        itemContent = { index -> monthItem(this, index) }
                    )
                }
            }
