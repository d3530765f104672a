/*
 * Reacts to a category tap by marking the tapped category selected and every other one unselected,
 * matched by parentId, then hands the new list to the owning view model: kind 0 refreshes the
 * results adapter and its sub categories, and any other kind opens search with the list.
 */
package helpandsupport.viewmodel

import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.SRCategoryClickHandler
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import app.resources4.HomeViewModel

// kind 0 serves HelpSearchViewModel, any other kind HelpSupportViewModel
class SrCategoryClickListener(
    private val owner: HomeViewModel,
    private val kind: Int,
) : SRCategoryClickHandler {

    override fun srCategoryClick(item: SRCategoryItem) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if owner is not the type its kind expects.
                val viewModel = owner as HelpSearchViewModel
                val items = viewModel.resultsAdapter
                val updated = items.map {
                    it.copy(selected = it.parentId == item.parentId)
                }.toList()
                items.update(updated)

                val selected = updated.filter { it.selected }
                // If no parentId matched, the sub categories stay unchanged.
                selected.take(1).takeIf { it.isNotEmpty() }?.let {
                    viewModel.updateSubCategories(it[0].subCategory)
                }
            }

            else -> {
                val viewModel = owner as HelpSupportViewModel
                val items =
                    viewModel.helpTitleField.filterIsInstance<SRCategoryItem>()
                val updated = items.map {
                    it.copy(selected = it.parentId == item.parentId)
                }
                viewModel.openSearch(null, updated.toList())
            }
        }
    }
}
