package app.expense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.bundle.ViewActionCallback
import app.event.month.MonthlyExpenseMonthChanged
import app.expense.ui.ExpenseFilterBar
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import java.time.YearMonth

/**
 * Hosts the expense manager screen (navigation id expenseManagerFragment; the history's graph card
 * opens it, ClickHandler kind 3). Month changes on the screen reach the view model through
 * ViewActionCallback case 18.
 */
class ExpenseManagerFragment : Fragment() {

    // Kept as the Lazy itself: callers read viewModel.value. The history activity holds the same
    // view model (its expenseManagerViewModel).
    val viewModel: Lazy<ExpenseManagerViewModel> = activityViewModels()

    /** The expense screen (ExpenseFilterBar) drawn from the view model's state. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val onAction = ViewActionCallback(this@ExpenseManagerFragment, 18)
            setContent {
                val state by viewModel.value.uiStateFlow.collectAsState()
                ExpenseFilterBar(
                    list = emptyList(),
                    state = state,
                    onAction = { onAction(MonthlyExpenseMonthChanged(it.monthValue.toString(), it.year.toString())) },
                    onCategoryItemClick = { _, _ -> }
                )
            }
        }

    /** The screen opens on the current month. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val month = YearMonth.now()
        viewModel.value.loadMonthlyExpenses(month.monthValue.toString(), month.year.toString(), true)
    }
}
