/*
 * Hosts the refer-and-earn area as three swipeable tabs: refer-and-earn, referrals and FAQs.
 * onCreate styles the toolbar and sets it as the action bar with a back arrow. It then colours the
 * tab strip and builds (localized title, fragment) pairs in a fixed order. Those pairs go to
 * ReferEarnPagerAdapter, and the strip is linked to the pager. The up arrow finishes the activity,
 * and the options menu is cleared with the title hidden.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.activites

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.common.main.feature.referral.adapter.ReferEarnPagerAdapter
import app.core.common.main.feature.referral.fragment.FaqsFragment
import app.core.common.main.feature.referral.fragment.ReferEarnFragment
import app.core.common.main.feature.referral.fragment.ReferralsFragment
import app.core.common.main.feature.referral.ui.BaseReferEarnActivity
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.presentation.referearn.viewmodel.ReferEarnSharedViewModel
import com.zalmevex.africa.selfcare.views.pager.AirtelPager
import com.google.android.material.tabs.TabLayout

class ReferEarnActivity : BaseReferEarnActivity() {

    val viewModel by viewModels<ReferEarnSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn)

        with(findViewById<Toolbar>(R.id.top_toolbar)) {
            setTitleTextColor(android.graphics.Color.WHITE)
            setSubtitleTextColor(android.graphics.Color.WHITE)
        }

        setSupportActionBar(findViewById(R.id.top_toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The custom arrow replaces the default up icon, and taps on it arrive in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)

        val tabStrip = findViewById<TabLayout>(R.id.referral_tabs_pager_strip)
                tabStrip.setBackgroundResource(R.color.White)
                // First colour is for unselected tabs (grey3), second for the selected tab
                // (grey1).
                tabStrip.setTabTextColors(
                    ContextCompat.getColor(this, R.color.tv_color_grey3),
                    ContextCompat.getColor(this, R.color.tv_color_grey1)
                )

                tabStrip.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(this, R.color.colorPrimary)
                )

        // Insertion order is tab order: 0 refer-and-earn, 1 referrals, 2 FAQs.
        val fragments = mutableListOf<Pair<String, Fragment>>()

        StringResolver.getLocalizedString(this, viewModel.referEarnTabTitle.b).let { title ->
            ReferEarnFragment().apply {
                // Each fragment is created with no arguments, so it must get its data elsewhere,
                // such as the shared view model.
                arguments = null
            }.let { fragment -> fragments.add(Pair(title, fragment)) }
        }

        StringResolver.getLocalizedString(this, viewModel.referralsLazy.value.b).let { title ->
            ReferralsFragment().apply {
                arguments = null
            }.let { fragment -> fragments.add(Pair(title, fragment)) }
        }

        StringResolver.getLocalizedString(this, viewModel.faqsLazy.value.b).let { title ->
            FaqsFragment().apply {
                arguments = null
            }.let { fragment -> fragments.add(Pair(title, fragment)) }
        }

        val adapter = ReferEarnPagerAdapter(supportFragmentManager, fragments)

                    findViewById<AirtelPager>(R.id.referral_tabs_pager)
            .apply {
                // With three pages, a limit of 2 keeps every page alive, for example from page 0
                // both 1 and 2 are within reach, so switching tabs does not rebuild fragment
                // views.
                offscreenPageLimit = 2
            }
            .apply {
                this.adapter = adapter
            }

        // Must follow the adapter assignment so the tabs are built from the populated pager.
        findViewById<TabLayout>(R.id.referral_tabs_pager_strip)
            .setupWithViewPager(findViewById<AirtelPager>(R.id.referral_tabs_pager))
    }

    /**
     * Clearing leaves the menu empty. Returning true still lets it be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()

        supportActionBar?.let { actionBar ->
            actionBar.title =
                StringResolver.getLocalizedString(this, viewModel.referEarnTabTitle.b)
            // The title is set but then hidden, so only the up arrow appears in the bar.
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        return true
    }

    /**
     * Only the home item is handled here. All others go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
