/*
 * A TabLayout that gives its tabs data-bound custom views and marks one tab as selected by
 * toggling the binding's selected flag. setUpTabs builds the views, and selectTab moves the
 * highlight by clearing the old index before setting the new one.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.view

import com.zalmevex.africa.selfcare.R
import app.databinding.ShadowTabsBinding
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import com.google.android.material.tabs.TabLayout

open class TrackRequestTab(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    private var selectedIndex = 0
    fun setUpTabs(tabs: List<CustomTabsItems>) {
        // Tabs must already be added. Where getTabAt returns null for an index, that item's
        // binding is built and discarded.
        tabs.forEachIndexed {index, element ->
            val binding = DataBindingUtil.inflate(
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.shadow_tabs,
                null,
                false
            ) as ShadowTabsBinding
            binding.setTab(element)
            binding.setSelected(false)
            val tab = getTabAt(index)
            tab?.apply {
                customView = binding.root
            }
        }
        // Restores the stored selection after the views are rebuilt. The index starts at 0, so the
        // first tab is highlighted by default.
        selectTab(selectedIndex)
    }


    fun selectTab(position: Int) {
        // The old tab is cleared only when it differs. For example, selectTab(1) from 0 clears tab
        // 0 and then sets tab 1.
        if (selectedIndex != position) {
            val tab = getTabAt(selectedIndex)
            tab?.apply {
                if (customView != null) {
                    (DataBindingUtil.getBinding(customView!!) as ShadowTabsBinding?)?.setSelected(false)
                }
            }
        }
        val tab = getTabAt(position)
        tab?.apply {
            if (customView != null) {
                (DataBindingUtil.getBinding(customView!!) as ShadowTabsBinding?)?.setSelected(true)
            }
        }
        // Stored even when no tab exists at that position.
        selectedIndex = position
    }


}
