/*
 * One Observer class whose behaviour is chosen by the integer kind fixed at construction. Kinds 0
 * to 2 drive the progress view (show, hide, error), 3 sets the action bar title, 4 navigates to a
 * URI, 5 shows an info dialog, and any other kind rebuilds the category tabs. The tab branch edits
 * the adapter's category list, notifies the adapter, and selects the page whose id matches the
 * view model's circleCode. It then fills each tab with a custom view, title and icon. The last tab
 * listener it registered is kept so that a later update replaces it.
 */
package app.velmedor.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.inbox.ActionClickListener
import app.navigation.AppNavigator
import app.notify.ImageLoader
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryItemDto
import com.zalmevex.africa.selfcare.utils.DialogUtils
import tabs.TabSelectedListener

class VelmeDorObserver(
    val activity: VelmeDorActivity,
    val kind: Int
) : Observer<Any?> {

    /**
     * Holds the listener added by the previous tab update; it is removed before a new one is
     * added, so repeated emissions never leave several listeners firing on one tab selection.
     */
    private var tabSelectedListener: TabSelectedListener? = null

    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                activity.viewBinding.progressBar.showProgress()
            }
            1 -> {
                activity.viewBinding.progressBar.visibility = View.GONE
            }
            2 -> {
                // A non-null value that is not a String throws ClassCastException here.
                val message = value as String?
                message?.let {
                    // Only a non-empty message is shown with its own text; an empty string falls
                    // through to the same connection-error text and drawable as a null value.
                    if (it.isNotEmpty()) {
                        activity.viewBinding.progressBar.showError(
                            activity.viewBinding.contentLayout,
                            message,
                            R.drawable.ic_empty_plans
                        )
                    } else {
                        activity.viewBinding.progressBar.showError(
                            activity.viewBinding.contentLayout,
                            StringResolver.resolve(
                                activity,
                                activity.getViewModel().connectionErrorText.value.get()
                            ),
                            R.drawable.progress_right
                        )
                    }
                } ?: run {
                    activity.viewBinding.progressBar.showError(
                        activity.viewBinding.contentLayout,
                        StringResolver.resolve(
                            activity,
                            activity.getViewModel().connectionErrorText.value.get()
                        ),
                        R.drawable.progress_right
                    )
                }


            }
            3 -> {
                // A String is used as given, an Int is looked up as a string resource, and any
                // other type leaves the title unchanged.
                when (value) {
                    is String -> activity.supportActionBar?.setTitle(value)
                    is Int -> activity.supportActionBar?.setTitle(activity.getString(value))
                }
            }
            4 -> {
                // Unchecked cast: first must be a URI string and second an optional Bundle handed
                // to the navigator with it.
                val pair = value as Pair<String, Bundle?>
                AppNavigator.navigate(
                    activity,
                    Uri.parse(pair.first),
                    pair.second
                )
            }
            5 -> {
                // The dialog has an empty title, and its action click is routed to
                // ActionClickListener with kind 6.
                DialogUtils.showInfoDialog(
                    activity,
                    "",
                    StringResolver.resolve(
                        activity,
                        activity.getViewModel().noRelPlansText.value.get()
                    ),
                    null, ActionClickListener(activity, 6)
                )
            }
            else -> {
                // The value must be a Pair whose first element selects how the list is merged and
                // whose second holds the new categories.
                val pair = value as Pair<Int, List<CircleCategoryItemDto>>
                val type = pair.first
                val catList = pair.second
                val categories = activity.tabsAdapter.categories
                when (type) {
                    // Types 2 and 4 keep the existing categories and let the adapter append the
                    // new ones.
                    2, 4 -> activity.tabsAdapter.addCategoriesWithBundles(catList)
                    1, 5 -> {
                        for (dto in catList) {
                            // Inserting each item at index 0 puts the batch at the front in
                            // reverse order: [A, B] added to [X] gives [B, A, X].
                            categories.add(0, dto)
                        }
                        activity.tabsAdapter.selectedIndex = -2
                    }
                    else -> {
                        // Any other type replaces the whole list with the new batch.
                        categories.clear()
                        activity.tabsAdapter.addCategoriesWithBundles(catList)
                    }
                }
                // Runs after each of the three merge paths, so the adapter reports the new list
                // before a page is selected below.
                activity.tabsAdapter.notifyDataSetChanged()

                val tabsAdapter = activity.tabsAdapter
                val selectedCategoryId = activity.getViewModel().circleCode
                val list = tabsAdapter.categories
                // Stays -1 only when the list is empty, in which case no page is selected.
                var selectedIndex = -1
                if (!list.isNullOrEmpty()) {
                    selectedIndex = 0
                    // With no circleCode the first tab is chosen. Otherwise the loop counts tabs
                    // until the ids match: for ids [a, b, c] and circleCode b, index 0 misses and
                    // index 1 breaks, giving 1.
                    if (!TextUtils.isEmpty(selectedCategoryId)) {
                        // An id that is not found leaves the index past the last tab
                        for (i in 0..list.size) {
                            val categoryId = list.getOrNull(i)?.categoryId ?: ""
                            if (categoryId == selectedCategoryId) break
                            selectedIndex++
                        }
                    }
                }
                if (selectedIndex != -1) {
                    activity.viewBinding.viewPager.setCurrentItem(selectedIndex)
                }

                // Only the first N tabs are decorated, where N is the size of the incoming batch
                // and not of the merged list.
                val size = pair.second.size
                for (i in 0 until size) {
                    activity.viewBinding.tabLayout.getTabAt(i)?.setCustomView(2131558488)
                    val titleView = activity.viewBinding.tabLayout?.getTabAt(i)?.customView
                        ?.findViewById<TextView>(2131363470)
                    titleView?.text = activity.tabsAdapter.getPageTitle(i)
                    val iconView = activity.viewBinding.tabLayout?.getTabAt(i)?.customView
                        ?.findViewById<ImageView>(2131362050)
                    // The first tab loads the category's selectedImageUrl and every other tab
                    // loads imageUrl. An index beyond the category list loads an empty URL,
                    // leaving the request's placeholder in place.
                    if (i == 0) {
                        if (iconView != null) {
                            val request = ImageLoader.createRequest(App.instance, 2131231435, 2131231435)
                            val tabCategories = activity.tabsAdapter.categories
                            val selectedImageUrl = if (i < tabCategories.size) {
                                tabCategories[i]?.selectedImageUrl ?: ""
                            } else {
                                ""
                            }
                            request.load(selectedImageUrl).into(iconView)
                        }
                    } else if (iconView != null) {
                        val request = ImageLoader.createRequest(App.instance, 2131231435, 2131231435)
                        val tabCategories = activity.tabsAdapter.categories
                        val imageUrl = if (i < tabCategories.size) {
                            tabCategories[i]?.imageUrl ?: ""
                        } else {
                            ""
                        }
                        request.load(imageUrl).into(iconView)
                    }
                }
                // Removing the old listener before adding the new one keeps exactly one
                // TabSelectedListener from this observer on the tab layout.
                tabSelectedListener?.let { activity.viewBinding.tabLayout.removeOnTabSelectedListener(it) }
                val listener = TabSelectedListener(activity, 1)
                tabSelectedListener = listener
                activity.viewBinding.tabLayout.addOnTabSelectedListener(listener)
            }
        }
    }
}
