/*
 * Hosts the merchant payment flow: onCreate inflates the data-bound layout, sets up the toolbar,
 * and loads either the QR scanner or the merchant pay home screen into the fragment container,
 * depending on the "type" extra. State lives in two view models, a MainViewModel built through the
 * repository and a RatesViewModel. Their LiveData streams go to observers tied to this activity's
 * lifecycle. The back key and the toolbar up button both pop the back stack. In the QR flow, they
 * then reopen the scanner if an amount fragment was present. Permission results are passed on to
 * the main view model.
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import lib.app.main.core.feature.rates.viewmodel.RatesViewModel
import lib.app.main.core.feature.merchant.observer.MainUiStateObserver
import lib.app.main.core.feature.merchant.observer.PaymentResultObserver
import lib.app.main.core.feature.merchant.observer.RatesEventObserver
import lib.app.main.core.feature.merchant.observer.RatesResultObserver
import lib.app.main.core.feature.merchant.observer.RatesUiStateObserver
import lib.app.main.core.feature.merchant.observer.ScreenEventObserver
import lib.app.main.core.feature.merchant.repository.MerchantPaymentRepository
import lib.app.main.core.feature.merchant.viewmodel.MainViewModel
import app.navigation.AppNavigator
import app.session2.BaseLogoutActivity
import app.notify.StringResolver
import lib.app.main.core.databinding.ActivityMerchantPaymentBinding
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class MerchantPaymentActivity : BaseLogoutActivity() {

    lateinit var binding: ActivityMerchantPaymentBinding
    /**
     * Lazy, so the database is opened with applicationContext only on first use, which is after
     * the activity is attached. viewModels requires this lambda to return a factory, so the
     * repository also serves as the factory for mainViewModel.
     */
    val repository by lazy { MerchantPaymentRepository(AppDatabase.getInstance(applicationContext)) }
    val mainViewModel: MainViewModel by viewModels { repository }
    val paymentViewModel: RatesViewModel by viewModels()

    override fun onBackPressed() {
        // The lookup must happen before super.onBackPressed(), because popping the back stack can
        // remove the amount fragment and the check would then miss it.
        val f=supportFragmentManager.findFragmentByTag("MerchantAmountFragment")
        super.onBackPressed()
        navigateToQrScanner(f != null)
    }

    // In the QR flow, leaving the amount screen reopens the scanner
    fun navigateToQrScanner(shouldShowDialog: Boolean) {
        // Both conditions must hold: an amount fragment was found before the pop, and the activity
        // was started with type "QR". Otherwise back navigation simply pops. This reads binding,
        // so it must not run before onCreate.
        if (shouldShowDialog) {
            if (intent.getStringExtra("type")=="QR") {
                val dest = DeepLinkUris.buildTransactUriWithExtras("QrCodeScannerFragment", binding.fragmentContainer.id, intent.extras, false)
                AppNavigator.navigate(this, dest, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the destinations below are built, because they use
        // binding.fragmentContainer.id as the host container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_payment)
        binding.setViewModel(mainViewModel)
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title extra is URL-encoded; without it the view model's title is used
        supportActionBar?.setTitle(intent.extras?.getString("title", null)
                ?.let {
                    // For example, "Pay%20Merchant" decodes to "Pay Merchant", and a "+" also
                    // becomes a space. A malformed escape such as "%2" throws
                    // IllegalArgumentException, and the raw string is shown instead.
                    try {
                        URLDecoder.decode(it, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        it
                    } catch (e: IllegalArgumentException) {
                        it
                    }
                }
                ?: StringResolver.getLocalizedString(this, mainViewModel.toolbarTitle.value.b))


        if (intent.getStringExtra("type")=="QR") {
            val dest = DeepLinkUris.buildTransactUriWithExtras("QrCodeScannerFragment", binding.fragmentContainer.id, intent.extras, false)
            // Navigation happens only on a fresh start. After recreation the fragment manager
            // restores the fragments it had, and navigating again would stack a second copy.
            if (savedInstanceState == null) AppNavigator.navigate(this, dest, null)
        }
        else {
            val dest=DeepLinkUris.buildTransactUriWithExtras("MerchantPayHomeFragment", binding.fragmentContainer.id, intent.extras, false)
            if (savedInstanceState == null) AppNavigator.navigate(this,dest,null)
        }


        // Each observer receives this activity and is registered with it as lifecycle owner, so it
        // gets updates only while the activity is active.
        mainViewModel.uiState.observe(this, MainUiStateObserver(this))
        mainViewModel.screenEvent.observe(this, ScreenEventObserver(this))
        paymentViewModel.uiState.observe(this, RatesUiStateObserver(this))
        paymentViewModel.ratesEvent.observe(this, RatesEventObserver(this))
        paymentViewModel.ratesResult.observe(this, RatesResultObserver(this))
        mainViewModel.paymentResult.observe(this, PaymentResultObserver(this))

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mainViewModel.permissionResult.l(requestCode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // With entries on the back stack, up behaves like back, including the QR scanner
            // reopen. With an empty stack it closes the activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                val f=supportFragmentManager.findFragmentByTag("MerchantAmountFragment")
                super.onBackPressed()
                supportFragmentManager.a0()
                navigateToQrScanner(f != null)

                return true
            }
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

}
