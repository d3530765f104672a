/*
 * Runs the cash-out screen: it inflates the data-bound layout, sets up a white toolbar with a back
 * arrow, and opens a first fragment by deep link into the fragment container. If the circle check
 * passes, it fills the shared PaymentViewModel's payment data from intent extras and opens the
 * amount-entry fragment. Otherwise it opens the home fragment. It then attaches observers to the
 * withdraw view model's navigation and error events and to the rates view model's permission
 * results. The toolbar Up button walks back through the fragment back stack before it closes the
 * activity.
 */
package com.zalmevex.africa.selfcare.feature.cashwithdraw.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.shared.core.common.databinding.ActivityCashWithdrawBinding
import app.shared.core.common.feature.cashwithdraw.observer.ObserverA
import app.shared.core.common.feature.cashwithdraw.observer.ObserverB
import app.shared.core.common.feature.cashwithdraw.observer.ObserverC
import app.shared.core.common.feature.cashwithdraw.observer.ObserverD
import app.shared.core.common.feature.cashwithdraw.viewmodel.CashWithdrawViewModel
import app.shared.core.common.feature.payment.viewmodel.PaymentViewModel
import app.shared.core.common.feature.rates.viewmodel.RatesViewModel
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.payments.constants.Lob
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.SessionUtils
import app.shared.core.common.utils.format.AmountUtils
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CashWithdrawActivity : BaseLogoutActivity() {

    /**
     * Set at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCashWithdrawBinding

    /**
     * Scoped to this activity, so it outlives configuration changes, and a fragment that asks for
     * the activity's instance gets this same object.
     */
    val cashWithdrawViewModel by viewModels<CashWithdrawViewModel>()
    val paymentViewModel by viewModels<PaymentViewModel>()
    private val ratesViewModel by viewModels<RatesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_cash_withdraw,
            )

        binding.viewModel = cashWithdrawViewModel
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.apply {
            // The title extra is URL-decoded, so "Cash%20Out" or "Cash+Out" becomes "Cash Out". A
            // malformed escape such as "50%" throws IllegalArgumentException, and then the raw
            // text is shown. With no extra, the cash-out string resource is used.
            title =
                intent.extras?.getString("title")?.run {
                    try {
                        URLDecoder.decode(this, "UTF-8")
                    } catch (ex: UnsupportedEncodingException) {
                        this
                    } catch (ex: IllegalArgumentException) {
                        this
                    }
                } ?: getString(R.string.cashout)
        }

        // The result is true only when the "crcle" extra equals "UG", false for any other value,
        // and null when the extra is missing; that value is passed on to SessionUtils.
        val isUgandaCircle =
            SessionUtils.isUgandaCircle(intent?.extras?.getString("crcle")?.let { it == "UG" })
        if (isUgandaCircle) {
            // Uganda skips the home screen and goes straight to amount entry with a prefilled cash-out payment
            paymentViewModel.paymentData =
                PaymentData(
                    circle = intent.extras?.getString("crcle", ""),
                    amount = AmountUtils.parseAmount(intent.extras?.getString("amt")),
                    acctId = AccountUtils.getAccountId(),
                    pmntInsId = Lob.cashout,
                    transactionType = "CASHOUT",
                )

            // The navigation runs only on a fresh start; after recreation the fragment manager
            // restores the existing fragments, and a second navigate would stack a duplicate.
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "MerchantAmountFragment",
                    binding.fragmentContainer.id,
                    intent.extras,
                    false,
                ),
                null,
            )
        } else {
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "CashWithdrawHomeFragment",
                    binding.fragmentContainer.id,
                    intent.extras,
                    false,
                ),
                null,
            )
        }

        // Each observer gets this activity as its owner, so its registration is tied to the
        // activity's lifecycle.
        cashWithdrawViewModel.navigationEvent.observe(this, ObserverD(this))
        cashWithdrawViewModel.errorEvent.observe(this, ObserverA(this))
        ratesViewModel.permissionGranted.observe(this, ObserverC(this))
        ratesViewModel.permissionDenied.observe(this, ObserverB(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // With one or more back-stack entries, Up pops the top one and keeps the activity
            // open; with zero, the activity finishes. Either way, returning true consumes the
            // event.
            supportFragmentManager.takeIf { it.backStackEntryCount > 0 }
                ?.apply { popBackStack() }
                ?: finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


}
