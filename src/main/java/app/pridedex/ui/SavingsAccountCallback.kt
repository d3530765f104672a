package app.pridedex.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.expense.ExpenseManagerFragment
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment

/**
 * Variant 0 passes an entered PIN to a [PrideDexFragment]; any other variant
 * opens the category details of an [ExpenseManagerFragment].
 */
public class SavingsAccountCallback(public val variant: Int, public val fragment: Fragment) : (String, Any?) -> Unit {

    override operator fun invoke(input: String, result: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 needs a Bundle result and a PrideDexFragment host. A missing pin
                // entry is ignored.
                val bundle = result as Bundle
                val target = fragment as PrideDexFragment
                val pin = bundle.getString("pin")
                if (pin != null) {
                    target.viewModel.onPinEntered(pin)
                }
            }

            else -> {
                // Any other variant needs a String result and an ExpenseManagerFragment host. The
                // input becomes the selected title.
                val category = result as String
                val target = fragment as ExpenseManagerFragment
                AnalyticsUtils.logEvent("view_spending overview_category_wise")
                target.sharedViewModel.selectedTitle.j(input)
                target.sharedViewModel.selectedCategory.j(category)
                target.sharedViewModel.showCategoryDetail.j(true)
                target.t().U()
            }
        }
    }
}
