/*
 * Sets up a payment screen opened from a deeplink. It reads the flow type from the deeplink view
 * model and loads amount chips from config for that type. It sets the screen view model's minimum
 * and maximum amount for the flow and posts a resolved title to the deeplink result event. The
 * deeplink and reminder view models come from delegates built in the initializer and are created
 * on first read. When reminders are enabled, the toolbar is shown and the partner code and amount
 * come from the reminder detail; otherwise they come from the payment data, and PAY_BILL may then
 * load biller details.
 */
package app.deeplink

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.payment.ui.ViewModelProviderLambda
import app.payment.ui.ActionLambda
import app.binding.FunctionObserver
import recharge.DeeplinkViewModel
import app.payment2.RechargeHomeViewModel
import app.notify.BooleanUtils
import app.notify.StringResolver
import app.config.CountryLimits
import app.listeners.ClickHandler
import app.databinding.RecyclerToolbarBinding
import binding.ObservableValue
import androidx.appcompat.content.res.AppCompatResources
import paybill.BillerActions
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel

class DeeplinkPaymentFragment :
    BaseViewModelFragment<RechargeHomeViewModel, RecyclerToolbarBinding>() {
    /**
     * Kotlin's lazy runs the provider once, on the first read of value, and returns the cached
     * result afterwards.
     */
    val lazyLoader = lazy(RepositoryProvider(this, 0))
    /**
     * Backs deeplinkViewModel: ViewModelLazy asks its store, factory and extras producers only on
     * the first read of value, and later reads return the same instance.
     */
    private val deeplinkViewModelDelegate: ViewModelLazy<DeeplinkViewModel>
    val reminderViewModelDelegate: ViewModelLazy<SharedReminderDataViewmodel>

    val deeplinkViewModel: DeeplinkViewModel
        get() = deeplinkViewModelDelegate.value

    /**
     * Both delegates are declared without initializers, so they must be assigned here. The
     * producers are lambdas, so nothing is resolved until a delegate's value is first read.
     */
    init {
        val factoryProducer = RepositoryProvider(this, 1)
        val storeProducer = ViewModelProviderLambda<ViewModelStore>(18, this)
        val extrasProducer = ViewModelProviderLambda<CreationExtras>(19, this)
        deeplinkViewModelDelegate =
            ViewModelLazy(DeeplinkViewModel::class, storeProducer, factoryProducer, extrasProducer)

        val storeProducer1 = ViewModelProviderLambda<ViewModelStore>(20, this)
        val extrasProducer1 = ViewModelProviderLambda<CreationExtras>(21, this)
        // Unlike the deeplink delegate, which takes a RepositoryProvider as its factory, the
        // reminder delegate takes its factory from another ViewModelProviderLambda.
        val factoryProducer1 = ViewModelProviderLambda<ViewModelProvider.Factory>(22, this)
        reminderViewModelDelegate =
            ViewModelLazy(SharedReminderDataViewmodel::class, storeProducer1, factoryProducer1, extrasProducer1)
    }

    override fun getLayoutId(): Int {
        return 2131558575
    }

    override fun getViewModelClass(): Class<RechargeHomeViewModel> {
        return RechargeHomeViewModel::class.java
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three observers are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed and are not added twice when the view is recreated.
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(23, ActionLambda(15)))
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(23, DeeplinkPaymentCallback(this, 0)))
        viewModel.navigationEvents.observe(viewLifecycleOwner, FunctionObserver(23, DeeplinkPaymentCallback(this, 1)))

        val rechargeViewModel = viewModel
        // Only PREPAID_RECHARGE reads the airtime chips; any other flow type, including a null
        // one, reads the common money chips.
        val isPrepaidRecharge = deeplinkViewModel.paymentData.deeplinkFlowType == "PREPAID_RECHARGE"
        val chips = AppUtils.getConfigList(
            if (isPrepaidRecharge) "airtime_recharge_amount_chips" else "common_money_chips"
        )
        // A null list leaves the current chips as they are, while a non-null list replaces them
        // even when it is empty.
        if (chips != null) {
            rechargeViewModel.amountChips.clear()
            rechargeViewModel.amountChips.addAll(chips)
        }

        // Each flow sets its own amount limits and emits its title
        deeplinkViewModel.resultEvent.setValue(
            when (deeplinkViewModel.paymentData.deeplinkFlowType) {
                "POSTPAID_BILL" -> {
                    val wellaNorType = PrefUtils.getAppString("sc_wallet_type", "")
                    // The postpaid minimum is fixed at 100.0, while the maximum comes from the
                    // stored daily limit.
                    viewModel.minAmount = 100.0
                    val postpaidViewModel = viewModel
                    var prefKey = "sc_wallet_daily_limit"
                    // If the stored key cannot be built, the plain
                    // "sc_wallet_daily_limit" key is read instead, and the failure is only logged.
                    try {
                        prefKey = PrefUtils.encrypt("sc_wallet_daily_limit")
                    } catch (e: Exception) {
                        AppLogger.e("PrefUtils", e.message)
                    }
                    // getInt returns 100000 when nothing is stored under prefKey, so maxAmount
                    // becomes 100000.0; a stored 50000 would give 50000.0.
                    postpaidViewModel.maxAmount = PrefUtils.appPrefs.getInt(prefKey, 100000).toDouble()
                    // In each branch the last expression is the value handed to resultEvent, here
                    // the postpaid label resolved through StringResolver.
                    StringResolver.resolve(
                        this,
                        (viewModel.postpaidLabel.value as ObservableValue<Any?>).value
                    )
                }

                "PREPAID_RECHARGE" -> {
                    viewModel.minAmount = CountryLimits.minRecharge()
                    viewModel.maxAmount = CountryLimits.maxRecharge()
                    StringResolver.resolve(
                        this,
                        (viewModel.rechargeLabel.value as ObservableValue<Any?>).value
                    )
                }

                "PREPAID_BUY_BUNDLES" -> StringResolver.resolve(
                    this,
                    (viewModel.buyBundlesLabel.value as ObservableValue<Any?>).value
                )

                "PAY_BILL" -> StringResolver.resolve(
                    this,
                    (viewModel.billLabel.value as ObservableValue<Any?>).value
                )

                "TRANSFER_MONEY" -> {
                    viewModel.minAmount = CountryLimits.minP2P()
                    viewModel.maxAmount = CountryLimits.maxP2P()
                    StringResolver.resolve(
                        this,
                        (viewModel.transferLabel.value as ObservableValue<Any?>).value
                    )
                }

                "MERCHPAY" -> {
                    // MERCHPAY takes its bounds from different CountryLimits getters than
                    // MERCHANT_PAYCODE, even though both are merchant payments.
                    viewModel.minAmount = CountryLimits.minMerchantPaycodeFallback()
                    viewModel.maxAmount = CountryLimits.maxMerchantPaycodeRetry()
                    StringResolver.resolve(
                        this,
                        (viewModel.merchPayLabel.value as ObservableValue<Any?>).value
                    )
                }

                "MERCHANT_PAYCODE" -> {
                    viewModel.minAmount = CountryLimits.minMerchantPaycode()
                    viewModel.maxAmount = CountryLimits.maxMerchantPaycode()
                    StringResolver.resolve(
                        this,
                        (viewModel.paycodeLabel.value as ObservableValue<Any?>).value
                    )
                }

                else -> {
                    // Any unmatched flow type, including a null one, gets the range 100.0 to
                    // 100000.0 and no resolved title.
                    viewModel.minAmount = 100.0
                    viewModel.maxAmount = 100000.0
                }
            }
        )
        // This runs for every flow type; the PAY_BILL block below checks the same isBundleFlow
        // value again.
        viewModel.bundleFlowState.set(BooleanUtils.isTrue(deeplinkViewModel.paymentData.isBundleFlow))
        // Comparing with true sends a null isReminderEnabled to the else branch.
        if (reminderViewModelDelegate.value.isReminderEnabled == true) {
            binding.toolbar.setVisibility(View.VISIBLE)
            // -1 is the color int 0xFFFFFFFF, which is opaque white, and it is used for both the
            // title and the subtitle.
            binding.toolbar.setTitleTextColor(-1)
            binding.toolbar.setSubtitleTextColor(-1)
            binding.toolbar.setTitle(
                StringResolver.resolve(
                    this,
                    (deeplinkViewModel.bundleOption.value as ObservableValue<Any?>).value
                )
            )
            binding.toolbar.setNavigationIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    2131231418
                )
            )
            binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 11))
            binding.toolbar.setSubtitle("")
            // With reminders, the partner code is the reminder detail's biller code, or null when
            // there is no reminder detail.
            viewModel.partnerCode = deeplinkViewModel.reminderDetail?.billerCode
            val numberInformation = viewModel.numberInformation
            // When there is no number information or no amount observable, the amount prefill is
            // skipped silently.
            if (numberInformation != null) {
                val amountRegular = numberInformation.amountObservable

                if (amountRegular != null) {
                    val reminderDetail = deeplinkViewModel.reminderDetail
                    // A missing reminder detail or amount leaves the amount field empty.
                    val amount = reminderDetail?.amount?.toString() ?: ""
                    amountRegular.set(amount)
                }
            }
        } else {
            // Without reminders, the partner code and the amount come straight from the deeplink
            // payment data.
            viewModel.partnerCode = deeplinkViewModel.paymentData.partnerCode
            val numberInformation = viewModel.numberInformation
            if (numberInformation != null) {
                val amountRegular = numberInformation.amountObservable

                if (amountRegular != null) {
                    val amount = deeplinkViewModel.paymentData.amount.toString()

                    amountRegular.set(amount)
                }
            }
        }

        // These PAY_BILL steps run after partnerCode has been set above, which is the value that
        // loadBillerDetails receives.
        if (deeplinkViewModel.paymentData.deeplinkFlowType == "PAY_BILL") {
            if (BooleanUtils.isTrue(deeplinkViewModel.paymentData.isBundleFlow)) {
                // In the bundle flow the bundle section is hidden; otherwise bundleVisible is left
                // unchanged here.
                viewModel.bundleVisible.set(false)
            }
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                val billViewModel = viewModel
                // Biller details are requested only when nothing is selected yet, so an existing
                // selection is kept and no request is made.
                if (billViewModel.selectedOptions.isEmpty()) {
                    billViewModel.resetState()
                    BillerActions.loadBillerDetails(
                        billViewModel.billerDetailsState,
                        billViewModel.partnerCode
                    )
                }
            } else {
                // When offline, loading is switched off and a no-connection error is shown, and no
                // biller request is made.
                viewModel.setLoading(false)
                viewModel.showNoConnectionError()
            }
        }
    }
}
