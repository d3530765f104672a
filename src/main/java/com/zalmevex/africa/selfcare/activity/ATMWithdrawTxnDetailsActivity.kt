/*
 * Shows the result screen after an ATM withdrawal. onCreate inflates the data-bound layout and
 * sets up the toolbar. When the launching intent carries a PaymentResponse under
 * "paymentResponse", its responseMsg goes into the binding. Every exit (back, the up arrow or the
 * done menu item) starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity. The
 * user therefore lands on the home screen rather than on the payment screens below it.
 */
package com.zalmevex.africa.selfcare.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.session2.BaseLogoutActivity
import lib.app.core.common.databinding.AtmWithdrawTxnDtlBinding
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse

/**
 * This is the activity class for the response screen after ATM withdrawal. This class sets the response message of the payment response.
 */

class ATMWithdrawTxnDetailsActivity : BaseLogoutActivity() {
    /**
     * Kept after parsing so the parcelled response stays available for the activity's lifetime; it
     * stays null when the extra is absent.
     */
    var paymentResponse: PaymentResponse? = null
    lateinit var activityAtmWithdrawTxnDtlBinding: AtmWithdrawTxnDtlBinding

    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought forward
        // and the activities above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAtmWithdrawTxnDtlBinding = DataBindingUtil.setContentView(this, R.layout.activity_atm_withdraw_txn_dtl)

        setSupportActionBar(activityAtmWithdrawTxnDtlBinding.toolbar as Toolbar)

        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.r(false)
        supportActionBar?.F(getString(R.string.authentication))

        intent?.let {
            if (it.hasExtra("paymentResponse")) {
                paymentResponse = it.getParcelableExtra("paymentResponse")
                // The binding is set only when a message exists, so a missing responseMsg leaves
                // the layout's default text.
                if (paymentResponse?.responseMsg != null) {
                    activityAtmWithdrawTxnDtlBinding.responseMsg = paymentResponse?.responseMsg
                }


            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_airtel_perks, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses the back handling, so it also returns to HomeActivity.
        onBackPressed()
        return true
    }

}
