package app.expense.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

/** Expense screens that are called with the Composer passed in. */
object ExpenseComposables {

    /**
     * The expense category row of the transaction history: one chip per category (its name and
     * code, written as category.toString() and categoryCode.toString() like the category names of
     * the history), with [selectedFilter] highlighted. A tap reports the name to [onCategorySelected]
     * and then the code to [onCategoryCodeSelected].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun expenseScreen(
        categories: List<CategoryDetail>,
        selectedFilter: String,
        onCategorySelected: (Any?) -> Unit,
        onCategoryCodeSelected: (Any?) -> Unit,
        c: Composer,
        changed: Int
    ) {
        val list = categories.map { it.category.toString() to it.categoryCode.toString() }
        val body: @Composable () -> Unit = {
            CategoryList(list, selectedFilter, { onCategorySelected(it) }, { onCategoryCodeSelected(it) })
        }
        (body as Function2<Composer, Int, Unit>).invoke(c, changed)
    }
}
