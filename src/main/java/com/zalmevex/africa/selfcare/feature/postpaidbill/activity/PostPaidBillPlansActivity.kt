/*
 * Opens the "PostPaidPayBill" screen inside this activity's fragment_container by building a
 * transact deep link with AppNavigator, and passes the intent extras along. Setup of the white
 * toolbar and back arrow matches the other bill activity. The options menu is emptied and only
 * sets the "bills and plan" title, and the home button finishes the activity.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.navigation.AppNavigator
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import com.fentedex.smartcash.R

class PostPaidBillPlansActivity:BaseLogoutActivity() {
    /**
     * Passed into the deep link so that the navigated screen is placed in this layout's container.
     */
    private val containerId: Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_paid_bill_plans)
        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(-0x1)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(-0x1)
        setSupportActionBar(findViewById(R.id.top_toolbar))
        supportActionBar?.r(true)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        // This runs only on a fresh start; a recreated activity keeps its restored fragment. The
        // intent extras are forwarded to
        // the "PostPaidPayBill" screen shown in containerId.
        if (savedInstanceState == null) AppNavigator.navigate(
            this, DeepLinkUris.buildTransactUriWithExtras("PostPaidPayBill", containerId, intent.extras, false), null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Nothing is inflated into the menu. The callback only sets the toolbar title from the
        // bills_and_plan string.
        menu.clear()
        supportActionBar?.F(getString(R.string.bills_and_plan))
        supportActionBar?.v(false)
        supportActionBar?.u(true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes at once instead of going through back handling; any other item goes to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
