/*
 * Hosts the money-transfer flow. It binds a layout to the view model, sets send mode from intent
 * extras, and on a fresh start navigates to the transfer fragment through a deep-link URI built
 * from the intent extras. Events from three activity-scoped view models go to observer classes
 * that are built with this activity. Up and back presses go first to a TransferFragment nested one
 * level inside the hosted fragments.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import app.core.module.shared.databinding.TransferMoneyBinding
import app.core.module.shared.feature.transfer.fragment.TransferFragment
import app.core.module.shared.feature.transfer.observer.BackPressedObserver
import app.core.module.shared.feature.transfer.observer.ConfirmationObserver
import app.core.module.shared.feature.transfer.observer.ErrorObserver
import app.core.module.shared.feature.transfer.observer.FeeErrorObserver
import app.core.module.shared.feature.transfer.observer.FeeObserver
import app.core.module.shared.feature.transfer.observer.LoadingObserver
import app.core.module.shared.feature.transfer.observer.NavigationObserver
import app.core.module.shared.feature.transfer.observer.PaymentObserver
import app.core.module.shared.feature.transfer.observer.RatesLoadingObserver
import app.core.module.shared.feature.transfer.observer.RatesObserver
import app.core.module.shared.feature.transfer.repository.TransferRepository
import app.core.module.shared.feature.transfer.viewmodel.FeeViewModel
import app.core.module.shared.feature.transfer.viewmodel.RatesViewModel
import app.core.module.shared.feature.transfer.viewmodel.TransferMoneyViewModel
import app.navigation.AppNavigator
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

class TransferMoneyActivity : BaseLogoutActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: TransferMoneyBinding

    /**
     * Built on first access from AppDatabase.getInstance with the application context, not the
     * activity.
     */
    private val repository: TransferRepository by lazy {
        val dao = AppDatabase.getInstance(applicationContext)
        TransferRepository(dao)
    }
    /**
     * The repository is passed as the ViewModelProvider factory, so it must implement
     * ViewModelProvider.Factory. The instance lives in this activity's ViewModelStore and survives
     * configuration changes.
     */
    private val viewModel: TransferMoneyViewModel by lazy {
        ViewModelProvider(this, repository).get(
            TransferMoneyViewModel::class.java
        )
    }
    private val secondaryViewModel: FeeViewModel by lazy {
        ViewModelProvider(this).get(
            FeeViewModel::class.java
        )
    }
    private val sharedViewModel by viewModels<RatesViewModel>()

    override val selectedTabIndex: Int get() {
        return R.id.fragment_container
    }

    /**
     * Forwards every result to each top-level fragment and skips nulls. Fragments in child
     * managers are not reached by this loop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment: Fragment? in supportFragmentManager.fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_get_money
        ) as TransferMoneyBinding
        // Inside run, the bare name viewModel means the binding's property, so the activity's
        // instance needs the qualified this.
        binding.run {
            viewModel = this@TransferMoneyActivity.viewModel
        }

        // The "mode" extra is checked first and means send mode only when it equals "send",
        // ignoring case. Without it, a "type" of P2P, P2PI or P2A in any case means send mode, so
        // "p2pi" gives true and "BILL" false. With neither extra the mode is false.
        viewModel.apply {
            intent?.getStringExtra("mode")?.let { setSendMoneyMode(it.equals("send", true)) }
                ?: intent?.getStringExtra("type")?.let {
                    setSendMoneyMode(
                        it.equals("P2P", true) || it.equals("P2PI", true) || it.equals(
                            "P2A",
                            true
                        )
                    )
                }
                ?: setSendMoneyMode(false)
        }
        // Only when a PaymentData parcel is attached is its amount, as a string, passed to q on
        // the view model's amount.
        intent?.getParcelableExtra<PaymentData>("INTENT_KEY_PAYMENT_DATA")?.apply {
            viewModel.amount.q(this.amount.toString())
        }

        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById(R.id.top_toolbar))
        supportActionBar?.run {
            r(true)
            x(R.drawable.vector_back_arw_wht)
        }
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment already in fragment_container.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "transferMoneyFragment",
                findViewById<FrameLayout>(R.id.fragment_container).id, intent.extras, false
            ), null
        )

        // Each event gets a new observer built with this activity, registered again on every
        // onCreate.
        viewModel.navigationEvent.f(this, NavigationObserver(this))
        viewModel.loadingEvent.f(this, LoadingObserver(this))
        sharedViewModel.ratesEvent.f(this, RatesObserver(this))
        sharedViewModel.loadingEvent.f(this, RatesLoadingObserver(this))
        viewModel.confirmationEvent.f(this, ConfirmationObserver(this))
        viewModel.paymentEvent.f(this, PaymentObserver(this))
        viewModel.errorEvent.f(this, ErrorObserver(this))
        secondaryViewModel.errorEvent.f(this, FeeErrorObserver(this))
        secondaryViewModel.feeEvent.f(this, FeeObserver(this))
        viewModel.backPressedEvent.f(this, BackPressedObserver(this))
    }

    /**
     * For the home item, the first TransferFragment among the top-level fragments' children
     * handles it and true returns at once. Otherwise K() decides between a0() and finish. Other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (android.R.id.home == item.itemId) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.childFragmentManager.fragments.forEach {
                    if (it is TransferFragment) {
                        it.onOptionsItemSelected(item)
                        return true
                    }
                }
            }
            if (supportFragmentManager.K() > 0) {
                supportFragmentManager.a0()
            } else {
                finish()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The first TransferFragment among the top-level fragments' children takes the press and the
     * method returns. If none exists, K() decides between a0() and finish, and backPressedEvent
     * then receives l(false).
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.size != 0)
            for (fragment in supportFragmentManager.fragments) {
                fragment.childFragmentManager.fragments.forEach {
                    if (it is TransferFragment) {
                        it.onBackPressed()
                        return
                    }
                }
            }
        else super.onBackPressed()
        if (supportFragmentManager.K() > 0) {
            supportFragmentManager.a0()
        } else {
            finish()
        }
        viewModel.backPressedEvent.l(false)
    }
}
