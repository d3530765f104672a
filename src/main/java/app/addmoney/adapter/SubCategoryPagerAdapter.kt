/*
 * Builds the add-money sub-category pager: each position gets a new AddMoneyEnterDetailsFragment
 * whose arguments hold the sub-category at that index of subCategoryItems.
 */
package app.addmoney.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.addmoney.AddMoneyEnterDetailsFragment
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.SubCategoryData

/**
 * One enter-details page per add-money sub-category; each page gets its own item under the
 * "INTENT_ADD_MONEY_SUBCATEGORIES" argument, which AddMoneyEnterDetailsFragment reads.
 */
class SubCategoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Setting this does not notify the pager; the page count and pages change only once the
     * adapter is told of the change.
     */
    var subCategoryItems: List<SubCategoryData> = emptyList()

    override fun getItemCount(): Int = subCategoryItems.size

    override fun createFragment(position: Int): Fragment {
        val fragment = AddMoneyEnterDetailsFragment()
        // Position indexes the list directly, so with three items, positions 0 to 2 each get their
        // own sub-category.
        fragment.arguments = bundleOf("INTENT_ADD_MONEY_SUBCATEGORIES" to subCategoryItems[position])
        return fragment
    }
}
