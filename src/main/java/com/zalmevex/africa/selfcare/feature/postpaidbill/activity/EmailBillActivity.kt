/*
 * Shows an EmailBillFragment in the fragment_container of activity_email_bill and passes it the
 * intent extras as arguments. A white toolbar with a back arrow sits on top, and a Done button is
 * tied to EmailBillDoneListener. setDoneButtonVisible lets other code show or remove that button.
 * The options menu is emptied and only sets the "email bill" title, and the home button closes the
 * activity.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.selfcare.core.main.feature.postpaid.listener.EmailBillDoneListener
import app.selfcare.core.main.feature.postpaid.fragment.EmailBillFragment
import app.session2.BaseLogoutActivity
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class EmailBillActivity:BaseLogoutActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val containerId: Int = R.id.fragment_container

    fun setDoneButtonVisible(show: Boolean) {
        // The safe call skips the change if the button is not in the current layout. GONE also
        // frees its space, unlike INVISIBLE.
        findViewById<TypefacedTextView>(R.id.button_Done)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_bill)
        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(-0x1)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(-0x1)
        setSupportActionBar(findViewById(R.id.top_toolbar))
        supportActionBar?.r(true)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        // The listener gets the activity itself, so it can act on it when Done is tapped.
        findViewById<TypefacedTextView>(R.id.button_Done).setOnClickListener(EmailBillDoneListener(this))

        // A new fragment is built on every onCreate with no savedInstanceState check, and it
        // carries the intent extras as its arguments.
        m.o.c.a(supportFragmentManager).let {
            it.b(containerId, EmailBillFragment().apply { arguments = intent.extras })
            it.e()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu items are inflated. The callback is only used to set the toolbar title.
        menu.clear()
        supportActionBar?.F(getString(R.string.email_bill))
        supportActionBar?.v(false)
        supportActionBar?.u(true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the activity directly; every other item is passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
