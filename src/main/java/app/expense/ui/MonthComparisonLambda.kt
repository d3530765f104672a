package app.expense.ui

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime

@Suppress("unused")
class MonthComparisonLambda(
    val isComparing: Boolean,
    val firstMonth: String,
    val secondMonth: String,
    val onFirstMonthClick: () -> Unit,
    val onSecondMonthClick: () -> Unit,
    val onClearComparison: () -> Unit,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Forwards the comparison state, both month labels and the three click callbacks to
     * ComparisonHeader through ComposeRuntime.call, which passes no flags; p2 is ignored.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        ComposeRuntime.call(p1!!) { ComparisonHeader(
            isComparing,
            firstMonth,
            secondMonth,
            onFirstMonthClick,
            onSecondMonthClick,
            onClearComparison,
        ) }
    }
}
