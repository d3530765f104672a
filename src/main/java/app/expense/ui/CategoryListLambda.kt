/*
 * Hands a category list and its two selection callbacks to CategoryList as a composable invoked
 * with a Composer and a change mask, where the incoming mask p2 is ignored.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import expense.Category

@Suppress("unused")
class CategoryListLambda(
    val categories: List<Category>,
    val selectedCategory: String,
    val onCategorySelected: (String) -> Unit,
    val onCategoryCodeSelected: (String) -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The stored changed mask gets its lowest bit set, which Compose uses to force the call to
        // run, and then goes through updateChangedFlags; the kind field is not read here.
        CategoryList(
            categories,
            selectedCategory,
            onCategorySelected,
            onCategoryCodeSelected,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
