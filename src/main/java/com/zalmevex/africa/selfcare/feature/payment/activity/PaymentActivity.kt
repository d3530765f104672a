/*
 * Hosts the payment flow. It reads the payment data from the launching intent and then opens
 * either the options screen or a web view for a redirect URL in its container. After that it
 * reacts to events posted by its view models, mostly PaymentViewModel3 and TransferViewModel, all
 * observed in onCreate, which become toasts, error dialogs, the loading dialog, navigation or
 * finishing. A payment response ends in handlePaymentResponse, which either hands it back to a
 * calling activity or maps it into a SuccessDto bundle for the thank-you screen. While the web
 * view tagged TAG_WEBVIEW is visible, back goes through a confirmation dialog, and otherwise it
 * pops the back stack or finishes.
 */
package com.zalmevex.africa.selfcare.feature.payment.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ActionMode
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.zalmevex.africa.selfcare.data.ResultState
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PaymentDataBundles
import app.databinding.BaseToolbarBinding
import app.util2.DeepLinkUris
import app.deeplink.PaymentOptionsFragment
import app.deeplink.PaymentWebFragment
import app.navigation.AppNavigator
import app.payment.PaymentDialogClickListener
import app.payment.PaymentHost
import app.payment.PaymentResultObserver
import app.notify.StringResolver
import app.payment.deeplink.TransferViewModel
import app.binding.TextFormat
import app.binding.ViewUtils
import app.payment2.PaymentViewModel2
import app.payment2.PaymentViewModel3
import app.viewmodel.factory.DatabaseViewModelFactory

/**
 * All three view models get their factory from the single lazily built DatabaseViewModelFactory.
 */
class PaymentActivity() : PaymentHost() {

    lateinit var paymentBinding: BaseToolbarBinding

    /**
     * It is built on first use, when application is already set. viewModel and
     * paymentOptionsViewModel use it directly, and walletViewModel reaches it through
     * defaultViewModelProviderFactory.
     */
    internal val viewModelFactory by lazy { DatabaseViewModelFactory(application) }

    // The result screen's view models (PaymentViewModel3, NickNameViewModel) take the app database.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, viewModelFactory)

    /**
     * It comes from the activity's ViewModelProvider, so every access returns the same instance.
     * It is bound to the layout and is the source of most events observed in onCreate.
     */
    internal val viewModel: PaymentViewModel3 by lazy {
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel3::class.java]
    }

    /**
     * onNewIntent clears its filterState and paymentRepository before a new intent is handled.
     */
    private val paymentOptionsViewModel: PaymentViewModel2 by viewModels { viewModelFactory }

    /**
     * It is created by defaultViewModelProviderFactory, the Hilt activity factory that wraps
     * viewModelFactory.
     */
    private val walletViewModel: TransferViewModel by viewModels()

    /**
     * Created on the first toggleLoader(true), then reused, and dropped in onDestroy.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Set from the "ruri" extra and passed as ARG_URL to the web view. A later intent without that
     * extra leaves the earlier value in place.
     */
    var redirectUri: String? = null

    companion object {
        const val DEFAULT_FLAG = 0

        /** The back-confirmation dialog's listener (ActionClickListener kind 3) runs this. */
        @JvmStatic
        fun handleBackPress(activity: PaymentActivity) = activity.handleBackPress()
    }

    private fun getViewModel(): PaymentViewModel3 {
        return viewModel
    }

    /**
     * Looks up the fragment by the name of the top back-stack entry. It returns null on an empty
     * stack and for fragments added without a back-stack entry.
     */
    private fun getCurrentFragment(): Fragment? {
        if (supportFragmentManager.backStackEntryCount == 0)
            return null


        val entry =
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
        return supportFragmentManager.findFragmentByTag(entry.name)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and binds viewModel so the layout's expressions read from it.
        paymentBinding = DataBindingUtil.setContentView(this, 2131558450)
        paymentBinding.viewModel = getViewModel()
        paymentBinding.toolbar.setTitleTextColor(Color.WHITE)
        paymentBinding.toolbar.setSubtitleTextColor(Color.WHITE)

        // The toolbar must be the support action bar before the supportActionBar calls below take
        // effect. The title is resolved from the view model's primary payment text.
        setSupportActionBar(paymentBinding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(2131231418)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = StringResolver.resolve(this, getViewModel().getPrimaryPayment().get())
        supportActionBar?.setDisplayShowTitleEnabled(true)

        getViewModel().paymentResult.observe(this) { response ->
            response?.let { handlePaymentResponse(it) }
        }
        // Shows the first element of the posted pair as the message, with pinPromptFlag false.
        getViewModel().errorEvent.observe(this) { message ->
            showErrorDialog(StringResolver.resolve(this, getViewModel().errorTitle.get()), message?.first, false)
        }
        getViewModel().toastEvents.observe(this) { toastMessage ->
            toastMessage?.let {
                Toast.makeText(this@PaymentActivity, ViewUtils.getMessage(this@PaymentActivity, it), Toast.LENGTH_SHORT).show()
            }
        }
        // Same dialog as errorEvent, but it passes pinPromptFlag true to
        // PaymentDialogClickListener.
        getViewModel().showDialogEvent.observe(this) { message ->
            showErrorDialog(StringResolver.resolve(this, getViewModel().errorTitle.get()), message, true)
        }
        // Only a final success (code 200) carries the response on to the thank-you screen.
        getViewModel().paymentStatusState.observe(this) { state ->
            ((state as? ResultState.Success<*>)?.data as? PaymentResponse)?.let { navigateToThankYou(it) }
        }
        // The card payment's answer: the processor's page opens in the web view (PaymentMode DPO).
        getViewModel()._paymentStatus.observe(this, PaymentResultObserver(this, 10))
        getViewModel().errorEvent3.observe(this) { message ->
            showErrorDialog(StringResolver.resolve(this, getViewModel().errorTitle.get()), message, false)
        }
        // A true value opens the options fragment in the container, while false or null does
        // nothing.
        getViewModel().redirectEvent.observe(this) { redirect ->
            if (redirect == true) {
                AppNavigator.navigate(
                    this,
                    DeepLinkUris.buildTransactUriWithFlag("PaymentOptionsFragment", R.id.container, false),
                    null
                )
            }
        }
        // A null state counts as not loading. setRefreshing and the web page post here.
        getViewModel().dismissEvents.observe(this) { loading ->
            toggleLoader(loading == true)
        }
        // Finishes only on true.
        getViewModel().dismissEvent.observe(this) { dismiss ->
            if (dismiss == true) {
                finish()
            }
        }
        // The web page posts the final PaymentResponse here; anything else is a message.
        getViewModel().showToastEvent.observe(this) { toastMessage ->
            toastMessage?.let {
                if (it is PaymentResponse) handlePaymentResponse(it)
                else Toast.makeText(this@PaymentActivity, ViewUtils.getMessage(this@PaymentActivity, it), Toast.LENGTH_SHORT).show()
            }
        }
        walletViewModel.toastState.observe(this) { toastMessage ->
            toastMessage?.let {
                Toast.makeText(this@PaymentActivity, ViewUtils.getMessage(this@PaymentActivity, it), Toast.LENGTH_SHORT).show()
            }
        }
        // The PIN sheet hands the paid payment's screen ("thank_you") and its bundle on here.
        walletViewModel.pairEvents.observe(this) { (screen, bundle) ->
            AppNavigator.navigate(this, DeepLinkUris.buildUri(screen), bundle)
        }
        walletViewModel.messageEvents.observe(this) { messageResId ->
            messageResId?.let {
                showErrorDialog(StringResolver.resolve(this, getViewModel().errorTitle.get()), ViewUtils.getMessage(this, it), false)
            }
        }
        // Passes the view model and the resolved error title and field value text to
        // BundleSelectionBinder.
        BundleSelectionBinder.bind(this, getViewModel(),
            StringResolver.resolve(this, getViewModel().errorTitle.get()),
            StringResolver.resolve(this, getViewModel().getFieldValue().get())
        )

        // Handled last, once the binding and observers are in place. onNewIntent repeats this same
        // call.
        handleIntent(intent)
    }

    /**
     * Reuses this instance for a new payment. It empties the container views and the options view
     * model's filter state and repository, then handles the intent as onCreate does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        paymentBinding.container.removeAllViews()
        paymentOptionsViewModel.filterState.removeAll()
        paymentOptionsViewModel.paymentRepository.clear()
        handleIntent(intent)
    }


    /**
     * With a PaymentWebFragment on top of the back stack, clearing navigateEvent replaces the pop.
     * Any other fragment, or none, falls to the default back handling. The companion's
     * handleBackPress also calls this.
     */
    internal fun handleBackPress() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is PaymentWebFragment) {
            getViewModel().navigateEvent.value = null
        } else {
            super.onBackPressed()
        }
    }

    fun getContainerId(): Int {
        return paymentBinding.container.id
    }

    /**
     * Requires a non-null transactionDetailList, and each entry is copied into a new
     * TransactionDetail, so two key/value pairs give a list of two. Without the list, an
     * unknown-error dialog is shown instead of navigating.
     */
    private fun navigateToThankYou(paymentResponse: PaymentResponse) {
        if (paymentResponse.transactionDetail.transactionDetailList != null) {
            val transactionDetailList1 = mutableListOf<TransactionDetail>()
            paymentResponse.transactionDetail.transactionDetailList?.forEach {
                transactionDetailList1.add(
                    TransactionDetail(
                        key = it.key,
                        value = it.value
                    )
                )
            }

            // message falls back to responseMsg when the detail's message is null, and the numeric
            // statusCode becomes a string.
            val successDto = SuccessDto(
                statusCode = paymentResponse.statusCode.toString(),
                status = paymentResponse.transactionDetail.status,
                message = paymentResponse.transactionDetail.message ?: paymentResponse.responseMsg,
                transactionDetail = (transactionDetailList1),
                showMarkAsFavourite = paymentResponse.showMarkAsFavourite,
                showRateUs = paymentResponse.showRateUs,
                showGame =paymentResponse.showGame,
                gameType = paymentResponse.gameType,
                gameCode = paymentResponse.gameCode,
                numberOfSpins = paymentResponse.numberOfSpins,
                txnId = paymentResponse.txnId,
                secretCode = paymentResponse.secretCode,
                secretCodeMessage = paymentResponse.secretCodeMessage)
            // The thank-you screen receives the DTO, the FINAL_PAYMENT flow type, the payment data
            // and a flag that hides the toolbar home button.
            val bundle = Bundle()
            bundle.putParcelable("INTENT_SUCCESS", successDto)
            bundle.putInt(
                "INTENT_PAYMENT_FLOW_TYPE",
                PaymentFlowType.FINAL_PAYMENT.value
            )
            bundle.putParcelable("INTENT_PAYMENT_DATA", paymentResponse.paymentData)
            bundle.putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", true)

            AppNavigator.navigate(this,
                DeepLinkUris.buildUri("thank_you"), bundle)
        } else {
            val msg = ResponseConfig.ResponseError.UNKOWN_ERROR.message
            showErrorDialog(StringResolver.resolve(this, getViewModel().errorTitle.get()), msg, false)
        }
    }
    /**
     * Clears the text-selection action menu whenever a PaymentWebFragment is found under
     * TAG_WEBVIEW, then runs the default handling.
     */
    override fun onActionModeStarted(mode: ActionMode?) {
        val isWebPage =
            supportFragmentManager.findFragmentByTag("TAG_WEBVIEW") is PaymentWebFragment

        if (isWebPage && mode != null) {
            mode.menu?.clear()
        }
        super.onActionModeStarted(mode)
    }

    /**
     * Payment data comes from the parcelable extra when that key exists, and otherwise from
     * converting the whole extras bundle. With no extras at all, the activity finishes and nothing
     * opens. If the key exists but yields null, paymentData keeps its previous value and the flow
     * continues.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("INTENT_KEY_PAYMENT_DATA")) {
            intent.getParcelableExtra<PaymentData>("INTENT_KEY_PAYMENT_DATA")?.let {
                getViewModel().paymentData = it
            }
        } else {
            intent.extras?.let { bundle ->
                getViewModel().paymentData = PaymentDataBundles.toPaymentData(bundle)
            } ?: run {
                finish()
                return
            }
        }
        intent.getStringExtra("ruri")?.let {
            redirectUri = it
        }
        // Only a true OPEN_PAYMENT_WEB_VIEW opens the web view with redirectUri, while false or a
        // missing extra opens the options fragment. This web view is added without a back-stack
        // entry, unlike in showWebViewFragment, and commitAllowingStateLoss lets it commit even
        // after state was saved.
        if (intent.hasExtra("OPEN_PAYMENT_WEB_VIEW")) {
            val bool_create = intent.getBooleanExtra("OPEN_PAYMENT_WEB_VIEW", false)
            if (bool_create) {
                val webFragment = PaymentWebFragment()
                val arguments = Bundle()
                arguments.putString("ARG_URL", redirectUri)
                webFragment.arguments = arguments
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.container, webFragment, "TAG_WEBVIEW")
                transaction.commitAllowingStateLoss()
            } else {
                AppNavigator.navigate(this,
                    DeepLinkUris.buildTransactUriWithFlag(
                        "PaymentOptionsFragment",
                        R.id.container,
                        false
                    ),
                    null
                )
            }
        } else {
            AppNavigator.navigate(this,
                DeepLinkUris.buildTransactUriWithFlag(
                    "PaymentOptionsFragment",
                    R.id.container,
                    false
                ),
                null
            )
        }

    }

    /**
     * errorDetail may be of any type. TextFormat.forString turns it into the dialog text, and the
     * click listener receives the same detail, title and pinPromptFlag.
     */
    fun showErrorDialog(title: String, errorDetail: Any?, pinPromptFlag: Boolean = false) {
        Bundle().putString("status", "FAILURE")

        val dialogClickListener = PaymentDialogClickListener(
            pinPromptFlag,
            this,
            errorDetail,
            title
        )

        DialogUtils.showAlertDialog(
            this,
            false,
            title,
            TextFormat.forString(paymentBinding.root, errorDetail),
            StringResolver.resolve(this, getViewModel().okButtonLabel().get()),
            dialogClickListener,
            "",
            null
        )
    }

    /**
     * Hides the keyboard, then runs the same back handling as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {

        ViewUtils.hideKeyboard(paymentBinding.toolbar)
        onBackPressed()
        return true
    }

    /**
     * Finishes on an empty back stack. Otherwise it flushes pending transactions, logging any
     * exception instead of rethrowing it, then pops through the default back handling.
     */
    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
            return
        }
        try {
            supportFragmentManager.executePendingTransactions()

        } catch (exception: Exception) {
            AppLogger.e(PaymentActivity::class.java.getName(), exception.message)
        }

        super.onBackPressed()
    }

    /**
     * While the web view fragment is visible and isEnabled is true, a cancelable confirmation
     * dialog opens, and only the action labelled with confirmOption runs handleBackPress. In every
     * other case it pops or finishes.
     */
    override fun onBackPressed() {
        val webFragment =
            supportFragmentManager.findFragmentByTag("TAG_WEBVIEW")

        if (webFragment != null && webFragment.isVisible && getViewModel().isEnabled) {
            DialogUtils.showAlertDialog(
                this,
                true,
                StringResolver.resolve(this, getViewModel().internationalOption.get()),
                StringResolver.resolve(this, getViewModel().roamingOption.get()),
                StringResolver.resolve(this, getViewModel().cancelOption.get()),
                null,
                StringResolver.resolve(this, getViewModel().confirmOption.get())
            ) { _, _ -> handleBackPress() }

        } else {
            popFragmentOrFinish()
        }
    }


    /**
     * Dismisses a loader that is still showing, then drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        toggleLoader(false)
        loadingDialog = null
    }

    /**
     * Hides the current fragment instead of replacing it, and records the add under TAG_WEBVIEW on
     * the back stack. getCurrentFragment then finds the web view, and popping that entry shows the
     * hidden fragment again.
     */
    internal fun showWebViewFragment(fragment: PaymentWebFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val oldFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (oldFragment != null) {
            // The anim numbers the code named (0x7f01001d, ...) can't be kept by this build's aapt:
            // the app's own slide animations, as WalletActionsActivity's transactions use them.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            transaction.hide(oldFragment)
        }
        transaction.add(R.id.container, fragment, "TAG_WEBVIEW")
        transaction.addToBackStack("TAG_WEBVIEW")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows the dialog only while the activity is not finishing. Hiding does nothing when no
     * dialog exists or it is not showing.
     */
    fun toggleLoader(show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createProgressDialog(
                    this,
                    StringResolver.resolve(this@PaymentActivity, getViewModel().dataOption.get())
                )
            }
            if (!isFinishing) loadingDialog?.show()
        } else {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }

    }

    /**
     * The expected request code is read from an integer resource. For that code, an options
     * fragment on top of the back stack refetches its payment options, and resultCode and data are
     * not used. Other codes go to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val active = AppResources.resources.getInteger(2131427464)
        when (requestCode) {
            active -> {
                val currentFragment = getCurrentFragment()
                (currentFragment as? PaymentOptionsFragment)?.run {
                    getMainViewModel().fetchPaymentOptions()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A case-insensitive SUCCESS with payment data returns the response under "res" with RESULT_OK
     * and finishes, but only when started for a result. Every other case goes to
     * navigateToThankYou, which still checks the detail list.
     */
    fun handlePaymentResponse(paymentResponse: PaymentResponse) {
        if ("SUCCESS".equals(paymentResponse.responseStatus, true) && paymentResponse.paymentData != null) {
            // When started for a result, hand the response back to the caller.
            if (callingActivity != null) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("res", paymentResponse)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                navigateToThankYou(paymentResponse)
            }
        } else {
            navigateToThankYou(paymentResponse)
        }

    }
}
