/*
 * Puts a bound option row on each tab already in the layout and tracks which row shows as
 * selected. setUpCustomTabs binds rows to existing tabs by index, all unselected, then reapplies
 * the stored selection. selectTab clears the old row's flag and sets the new one through the
 * binding attached to each custom view. The stored index starts at 0, so the first tab is
 * highlighted after the first setup.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import app.shared.core.common.databinding.RowGetmoneyOptionBinding

import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransferMoneyOptions
import com.google.android.material.tabs.TabLayout

class MoneyTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    /**
     * Position last highlighted. Only selectTab(Int) changes it, separately from TabLayout's own
     * selection.
     */
    private var selectedTab:Int = 0
    fun setUpCustomTabs(tabs: List<TransferMoneyOptions?>) {
        for ((index, moneyOptions) in tabs.withIndex()) {
            val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = RowGetmoneyOptionBinding.inflate(inflater, null, false)
            binding.moneyOption = moneyOptions
            binding.selected = false
            val tab = this.getTabAt(index)
            tab?.run {
                this.customView = binding.root
            } ?: continue
        }
        selectTab(selectedTab)
    }

    fun selectTab(position: Int) {
        // When position equals the stored index, the old row is not cleared, and the same row is
        // just set to true again.
        if (this.selectedTab != position) {
            val oldSelectedTab = this.getTabAt(this.selectedTab)
            if (oldSelectedTab != null) {
                val oldBinding = oldSelectedTab.customView?.let { DataBindingUtil.getBinding<RowGetmoneyOptionBinding>(it) }
                oldBinding?.selected = false
            }
        }
        this.getTabAt(position)?.let {
            val newBinding = it.customView?.let { view -> DataBindingUtil.getBinding<RowGetmoneyOptionBinding>(view) }
            newBinding?.selected = true
        }
        // Stored even when no tab exists at position; a later call then finds no old tab and skips
        // clearing it.
        this.selectedTab = position
    }
}
