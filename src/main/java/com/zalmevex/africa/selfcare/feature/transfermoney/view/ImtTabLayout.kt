/*
 * Puts a custom view bound to a sub-category on each tab already in the layout. setUpDynamicTabs
 * matches list positions to existing tabs by index and creates no tabs, so tabs must be added
 * before it runs.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import app.shared.core.common.databinding.CustomTabImtBinding

import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SubCategory
import com.google.android.material.tabs.TabLayout

class ImtTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    fun setUpDynamicTabs(subCategoryList: List<SubCategory?>) {
        for ((index, subCategory) in subCategoryList.withIndex()) {
            val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = CustomTabImtBinding.inflate(inflater, null, false)
            binding.subCategory = subCategory
            // An index with no tab is skipped, and tabs beyond the list keep their default view.
            val tab = this.getTabAt(index)
            tab?.run {
                this.customView = binding.root
            } ?: continue
        }
    }
}
