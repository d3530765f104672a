package app.helpsupport.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem

/**
 * The help home's grid: each category takes one cell, the other rows (cards, contact us, track a
 * request) the whole width.
 */
class CategorySpanSizeLookup(private val fragment: CategoryListFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = fragment.viewBinding.viewModel?.helpTitleField?.getOrNull(position)
        val layoutManager = fragment.viewBinding.recyclerView.layoutManager as? GridLayoutManager
        return if (item is SRCategoryItem || layoutManager == null) 1 else layoutManager.spanCount
    }
}
