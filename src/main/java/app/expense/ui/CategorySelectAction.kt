package app.expense.ui

import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

/**
 * Click action of one expense category chip: reports the category name to [onCategorySelected]
 * and then its code to [onCategoryCodeSelected], like CategoryList does. As elsewhere in the
 * history, toString turns a null name or code into the text "null".
 */
class CategorySelectAction(
    private val onCategorySelected: (Any?) -> Unit,
    private val detail: CategoryDetail,
    private val onCategoryCodeSelected: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCategorySelected(detail.category.toString())
        onCategoryCodeSelected(detail.categoryCode.toString())
    }
}
