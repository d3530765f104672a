/*
 * Gives a fragment pager one page per category in a list the caller passes in, and builds a new
 * fragment for each page with the category's name and id as string arguments. The list is shared
 * with the caller, and addCategoriesWithBundles appends to it.
 */
package velmedor.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.bundle.VelmeDorFragment
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryItemDto

class CategoryPagerAdapter(
    fm: FragmentManager,
    lob: String,
    mCatList: ArrayList<CircleCategoryItemDto?>
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * This is the same list object as mCatList, not a copy, so additions made here or by the
     * caller both change getCount.
     */
    val categories = mCatList
    var selectedIndex = -1


    override fun getCount(): Int {
        return categories.size
    }

    /**
     * The default of -1 equals PagerAdapter.POSITION_UNCHANGED, so existing pages are kept when
     * the data changes; setting selectedIndex changes what every page reports.
     */
    override fun getItemPosition(`object`: Any): Int {
        return selectedIndex
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position past the end, a null entry or a null name gives an empty title instead of
        // throwing.
        return if (position < categories.size) {
            categories[position]?.categoryName ?: ""
        } else {
            ""
        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment = VelmeDorFragment()
        val args = Bundle()
        args.putString("ARG_CATEGORY_NAME", getPageTitle(position).toString())
        args.putString(
            "ARG_CATEGORY_ID",
            categories.getOrNull(position)?.categoryId ?: ""
        )
        fragment.arguments = args
        return fragment
    }

    /**
     * Categories whose bundleDtos list is empty are skipped, so only categories with at least one
     * bundle become pages.
     */
    fun addCategoriesWithBundles(list: List<CircleCategoryItemDto>) {
        for (
        category
        in
        list
        ) if (category.bundleDtos.isNotEmpty()) {
            categories.add(
                category
            )

        }
    }

}
