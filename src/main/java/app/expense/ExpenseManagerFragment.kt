package app.expense

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel

/**
 * Hosts the expense manager screen (navigation id expenseManagerFragment). Month changes on the
 * screen reach the view model through ViewActionCallback case 18.
 */
class ExpenseManagerFragment : Fragment() {

    // Kept as the Lazy itself: callers read viewModel.value.
    val viewModel: Lazy<ExpenseManagerViewModel> = viewModels()
}
