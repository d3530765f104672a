/*
 * Hosts the add-money screens. It reads the title and flow type from its launch extras into the
 * shared view model, shows the first fragment by deep link only on a fresh start, and turns
 * view-model events into navigation. The shared view model posts links and back requests. The
 * payment view model's error event becomes a single alert dialog, and its toast event carries a
 * PaymentResponse that is reshaped into a thank-you screen. Activity results are passed on to
 * every attached fragment, and the dialog is dismissed on destroy.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.activity

import addmoney.handlers.InjectableActivity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import app.databinding.SharedAddMoneyHomeBinding
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.payment2.PaymentViewModel3
import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.network3.BundleSelectionBinder
import app.notify.StringResolver
import app.binding.ViewUtils

class AddMoneyHomeActivity : InjectableActivity() {

    lateinit var viewBinding: SharedAddMoneyHomeBinding
    /**
     * Holds the alert now on screen, so a new error can replace it and onDestroy can dismiss it.
     */
    private var dialog2: Dialog? = null
    val sharedViewModel: SharedAddMoneyHomeViewModel by viewModels()

    /** The factory the hosted payment fragments also use, so they share this view model. */
    private val viewModelFactory by lazy {
        // Built lazily because applicationContext is only usable once the activity is attached. It
        // is first read when transferViewModel is accessed in onCreate.
        PaymentRepository(AppDatabase.getInstance(applicationContext))
    }

    private val transferViewModel: PaymentViewModel3 by viewModels { viewModelFactory }

    /**
     * Copies each key/value of the detail list into TransactionDetail rows, giving none when the
     * list is null. It wraps them with the status, message, title and game fields into a
     * SuccessDto. It then opens the thank_you deep link with that DTO, the FINAL_PAYMENT flow
     * type, the payment data and a flag to hide the toolbar home button.
     */
    private fun showThankYou(paymentResponse: PaymentResponse) {

        val transactionDetail: ArrayList<TransactionDetail> = ArrayList();
        val inFunding = paymentResponse.transactionDetail.transactionDetailList
        inFunding?.forEach { it ->
            transactionDetail.add(
                TransactionDetail(
                    it.key,
                    it.value
                )
            )
        }
        // The message falls back to the top-level responseMsg when the detail message is null.
        val success = SuccessDto(
            paymentResponse.statusCode.toString(),
            paymentResponse.transactionDetail.status,
            paymentResponse.transactionDetail.message ?: paymentResponse.responseMsg,
            paymentResponse.transactionDetail.title,
            transactionDetail = transactionDetail,
            showMarkAsFavourite = paymentResponse.showMarkAsFavourite,
            showRateUs = paymentResponse.showRateUs,
            showGame = paymentResponse.showGame,
            gameCode = paymentResponse.gameCode,
            numberOfSpins = paymentResponse.numberOfSpins,
            gameType = paymentResponse.gameType,
            txnId = paymentResponse.txnId
        )
       val bundle= Bundle().apply {
            putParcelable("INTENT_SUCCESS",success)
            putInt("INTENT_PAYMENT_FLOW_TYPE", PaymentFlowType.FINAL_PAYMENT.value)
            putParcelable("INTENT_PAYMENT_DATA", paymentResponse.paymentData)
            putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", true)
        }


        AppNavigator.navigate(
            this,
            DeepLinkUris.buildUri("thank_you"),
            bundle
        )
    }
    /**
     * Every result goes to each fragment the manager holds, not only the one that started the
     * activity, so hosted payment fragments must ignore request codes that are not theirs.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.shared_add_money_home)
        viewBinding.viewModel = sharedViewModel
        // The cast requires the divider view in this layout to be a Toolbar.
        with(viewBinding.divider as androidx.appcompat.widget.Toolbar) {
            setTitleTextColor(ViewUtils.getColor(R.color.app_title_txt_color, viewBinding.root))
            setSubtitleTextColor(ViewUtils.getColor(R.color.drawer_header_title_txt_color, viewBinding.root))
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.left)
        }
        // Launch extras are URI-encoded and decoded before use. A missing key leaves the view
        // model's current value as it was.
        intent.extras?.let { bundle ->
            bundle.getString("title", null)?.let { encoded ->
                sharedViewModel.homeLabel.set((Uri.decode(encoded)))
            }
            bundle.getString("flowType", null)?.let { encoded ->
                sharedViewModel.sourceId = (Uri.decode(encoded))
            }

        }
        // Resolved after the extras are read, so a passed title replaces the default label.
        supportActionBar?.title =
            StringResolver.resolve(this, sharedViewModel.homeLabel.value)
        // Screens are posted as deep-link strings.
        sharedViewModel.navigationEvents.observe(this) { (link, _, _) ->
            AppNavigator.navigate(this, Uri.parse(link), null)
        }
        // Like navigationEvents, but the pair also carries the extras for the target screen.
        sharedViewModel.pairEvents.observe(this) { (link, extras) ->
            AppNavigator.navigate(this, Uri.parse(link), extras)
        }
        // Any value on this event is treated as a request to go back.
        sharedViewModel.anyEvents.observe(this) {
            onBackPressed()
        }
        // The previous alert is dismissed first, so at most one error dialog is shown.
        transferViewModel.errorEvent.observe(this) { (message, _, _) ->
            dialog2?.dismiss()
            dialog2 = AlertDialog.Builder(this)
                .setMessage(StringResolver.resolve(this, message))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        // The cast throws if anything other than a PaymentResponse is posted.
        transferViewModel.showToastEvent.observe(this) { response ->
            showThankYou(response as PaymentResponse)
        }
        BundleSelectionBinder.bind(
            this,
            sharedViewModel,
            StringResolver.resolve(this, sharedViewModel.accountTypeLabel().value),
            StringResolver.resolve(this, sharedViewModel.originLabel().value)
        )



        // Runs only on a fresh start: after recreation the fragment manager restores the fragment,
        // and adding it again would stack a second copy. The launch extras are handed on to the
        // fragment.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras("AddMoneyHomeFragment", viewBinding.contentFrame.id, null, false),
            intent.extras
        )

    }

    /**
     * Up pops the fragment back stack when it has entries, and otherwise acts as back. The home
     * toolbar button returns to NewHomeActivity with CLEAR_TOP and closes this screen. The
     * returned value is always the superclass result, whichever branch ran.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    onBackPressed()
                }
            }

            R.id.home_toolbar_btn -> {
                // Assigning here replaces the activity's own intent, so later reads of intent see
                // this home intent, not the launch extras.
                intent = Intent(
                    App.appContext,
                    NewHomeActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

            else -> super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window is not left attached to a destroyed
        // activity.
        dialog2?.dismiss()
        dialog2 = null
        super.onDestroy()
    }


}
