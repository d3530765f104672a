package tabs

import android.widget.ImageView
import app.helpsupport.ui.TabsFragment
import com.zalmevex.africa.selfcare.App
import shared.app.core.common.util.image.ImageRequests
import com.google.android.material.tabs.TabLayout
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity

/**
 * Tab selection listener shared by several screens; kind picks the screen. Kind 1 swaps the
 * category icons of VelmeDorActivity (selected tab shows selectedImageUrl, the others imageUrl),
 * kind 3 moves the highlight of the track-request tabs in TabsFragment.
 */
class TabSelectedListener(val owner: Any, val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            1 -> loadCategoryIcon(tab, true)
            3 -> (owner as TabsFragment).viewBinding.trackRequestTab.selectTab(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (kind == 1) {
            loadCategoryIcon(tab, false)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /** Loads the icon with the same placeholder and error drawable VelmeDorObserver uses. */
    private fun loadCategoryIcon(tab: TabLayout.Tab, selected: Boolean) {
        val activity = owner as VelmeDorActivity
        val iconView = tab.customView?.findViewById<ImageView>(2131362050) ?: return
        val categories = activity.tabsAdapter.categories
        val position = tab.position
        val category = if (position in categories.indices) categories[position] else null
        val url = (if (selected) category?.selectedImageUrl else category?.imageUrl) ?: ""
        ImageRequests.create(App.instance, 2131231435, 2131231435).load(url).into(iconView)
    }
}
