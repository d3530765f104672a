/*
 * TabLayout that gives each existing tab an inflated custom view bound to a label and a selected
 * flag. setUpTabs must run after the tabs are added, since it only attaches views to tabs that
 * getTabAt finds. updateSelectedTab then moves the selected flag between bindings and records the
 * index.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.databinding.LayoutCustomTabsBinding
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import com.google.android.material.tabs.TabLayout

class CustomTab(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    var selectedTabIndex = 0

    fun setUpTabs(tabs: List<CustomTabsItems>) {
        tabs.withIndex().forEach {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView = LayoutCustomTabsBinding.inflate(inflater)
            customView.value=it.value
            customView.isSelected=false
            // Items beyond the current tab count are skipped rather than creating tabs.
            val tab = getTabAt(it.index) ?: return@forEach
            tab.customView =customView.root
        }
        updateSelectedTab(selectedTabIndex)
    }

    // Unmarks the previously selected tab's view and marks the given one as selected.
    fun updateSelectedTab(selectedTab: Int) {
        // Skipped when reselecting the same index, so that tab keeps its selected flag.
        if (selectedTabIndex != selectedTab) {
            val oldSelectedIndex = getTabAt(selectedTabIndex)
            oldSelectedIndex?.customView?.let { DataBindingUtil.getBinding<LayoutCustomTabsBinding>(it) }?.isSelected=false
        }
        val tab = getTabAt(selectedTab)
        tab?.customView?.let { DataBindingUtil.getBinding<LayoutCustomTabsBinding>(it) }?.isSelected=true
        selectedTabIndex = selectedTab
    }
}
