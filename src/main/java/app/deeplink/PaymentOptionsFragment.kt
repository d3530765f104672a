/*
 * Shows a payment summary inside a dialog fragment and ties its activity-scoped view models to
 * dialogs, progress indicators, analytics and navigation. onViewCreated first builds the payment
 * data and summary text in prefillPaymentData, then registers observers on mainViewModel,
 * paymentViewModel and walletViewModel, and only then asks for payment options. Progress
 * indicators are opened and closed by tag through ProgressDialog, so an observer that closes one
 * must pass the tag it was shown with. processPayment sends a payment under the
 * paymentViewModel.isSubmitting guard, which this fragment clears on view creation and on an error
 * event. Because every view model is scoped to the activity, values such as paymentData and
 * isSubmitting are shared with other screens of that activity.
 */
package app.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.auth.login.AuthRepository
import app.databinding.SummaryScreenBinding
import app.notify.StringResolver
import app.viewmodel.factory.DatabaseViewModelFactory
import app.payment2.PaymentViewModel2
import app.payment2.PaymentViewModel3
import app.wrapper.MultiDelegate
import paymentdetail.WalletViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel
import com.zalmevex.africa.selfcare.utils.AirtelProduct
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.zalmevex.africa.selfcare.utils.TransactionType2
import android.widget.Toast
import app.binding.FunctionObserver
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.payment.ui.PaymentResultFragment
import app.repository.PaymentRepository
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.analytics.AnalyticsType
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import kotlinx.coroutines.launch
import ui.BaseDialogFragment
import java.util.UUID

class PaymentOptionsFragment : BaseDialogFragment() {

    /**
     * Dismissed before the terms dialog opens and on each retry event; while it is null those
     * calls do nothing.
     */
    internal var dialog: Dialog? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so view code must run only after onCreateView has run.
     */
    internal lateinit var viewBinding: SummaryScreenBinding

    /**
     * Used as the tag when the terms dialog is shown in the child fragment manager.
     */
    val fragmentTag = "PaymentOptionsFragment"

    /**
     * Created on first access only, and the same instance is returned on every later access.
     */
    private val cardFragment: PaystackWebFragment by lazy {
        PaystackWebFragment()
    }

    /**
     * Activity-scoped, so the host activity and other fragments of the same activity get this same
     * instance; the factory is given the application.
     */
    internal val mainViewModel: PaymentViewModel2 by activityViewModels {
        DatabaseViewModelFactory(requireActivity().application)
    }

    /** The shared options view model; the host refreshes it after an activity result. */
    fun getMainViewModel(): PaymentViewModel2 = mainViewModel

    /**
     * Same value as fragmentTag.
     */
    internal val TAG = fragmentTag

    /** Built once on the application context (RepositoryProvider3 case 0), then reused. */
    val paymentRepository: PaymentRepository by lazy { RepositoryProvider3(this, 0).invoke() as PaymentRepository }

    internal val emailOrPhoneOtpViewModel: EmailOrPhoneOtpViewModel by activityViewModels()

    internal val paymentViewModel: PaymentViewModel3 by activityViewModels {
        DatabaseViewModelFactory(requireActivity().application)
    }

    private val walletViewModel: WalletViewModel by activityViewModels()

    internal val reminderViewModel: SharedReminderDataViewmodel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.summary_screen,
            container,
            false
        )
        // Binding the view model lets the layout's data-binding expressions read mainViewModel
        // directly.
        viewBinding.viewModel = mainViewModel
        return viewBinding.root
    }

    /**
     * hide() and show() do not call onResume, so when the fragment becomes visible again it
     * refreshes the primary payment text from the amount label here. The toolbar back handler in
     * prefillPaymentData hides this fragment, which later makes this path run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            paymentViewModel.getPrimaryPayment().set(
                StringResolver.resolve(this, mainViewModel.amountLabel.value.get()))

        }
    }

    /**
     * Covers a normal return to the foreground, refreshing the primary payment text in the same
     * way as onHiddenChanged.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.getPrimaryPayment().set(
            StringResolver.resolve(this, mainViewModel.amountLabel.value.get()))
    }

    /**
     * prefillPaymentData runs before any observer is registered, so paymentData2 and the summary
     * text are ready before events arrive and before fetchPaymentOptions is called at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefillPaymentData()

        // Each event is a pair: the first value is the screen type and the second a string
        // resource used as the title.
        mainViewModel.dialogEvents.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            TermsAndConditionDialog.newInstance(
                screenType = it.first,
                title = getString(it.second), reqType = "NB"
            ).show(
                childFragmentManager,
                fragmentTag
            )
        }
        // OK in the terms dialog comes back as its result, so also from a dialog restored after
        // the activity was recreated.
        childFragmentManager
            .setFragmentResultListener(TermsAndConditionDialog.KEY_ACCEPTED, viewLifecycleOwner) { _, _ ->
                if (paymentViewModel.isReminderEnabled.value == true) {
                    // With a reminder enabled, accepting the terms sets up the reminder instead of
                    // paying; any other value, including null, falls through to payNow.
                    AnalyticsUtils.logEvent(
                        "SetupReminderClicked",
                        null,
                        AnalyticsType.FIREBASE
                    )
                    mainViewModel.setupReminder()
                } else {
                    mainViewModel.payNow()
                }
            }

        // The event value is a string resource id, resolved with getString.
        mainViewModel.errorEvents.observe(viewLifecycleOwner) {
            MessageAdapter(getString(it)).show(
                childFragmentManager
            )
        }

        // The checks run in order: a non-empty error message shows that message and stops;
        // otherwise both hide flags together stop; otherwise a true value stops, so the retry
        // banner below is only built for a false event.
        mainViewModel.retryEvent.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            // A null errorMessage turns into a null string, which TextUtils.isEmpty treats as
            // empty, so this branch is skipped.
            if (!TextUtils.isEmpty(mainViewModel.errorMessage.get()?.toString())) {
                MessageAdapter(
                    mainViewModel.errorMessage.get(),
                    messageAdapterCallback = {
                        MessageAdapter(mainViewModel.errorMessage5).show(
                            childFragmentManager,
                            getString(R.string.retry)
                        )
                    }, PaymentOptionsFragment::class.java.name
                ).show(childFragmentManager)
                return@observe
            }
            // Both the resource flag and the cached "hideRetry" flag must be true to suppress the
            // retry banner; either one alone does not.
            if (resources.getBoolean(R.bool.hide_retry_dialog) && MemoryCache.instance.getBoolean(
                    "hideRetry"
                )
            )
                return@observe
            if (it)
                return@observe
            DisplayMessageFragment.Builder().apply {
                bannerIconId =
                    if (it) R.drawable.successful_message_bg else R.drawable.faliure_msg_bg
                headerText =
                    if (it) R.string.done else R.string.oops_something_went_wrong
                subHeaderText = getString(R.string.payment_could_not_be_completed)
                positiveAction = Pair(
                    R.string.retry,
                    PaymentOptionsFragment::class.java.name
                )

                onPositiveActionClicked =
                    DialogInterface.OnClickListener { _, _ ->
                        lifecycleScope.launch {
                            // lifecycleScope is tied to this fragment, so the retried confirmation
                            // is cancelled if the fragment is destroyed while it runs.
                            mainViewModel.onConfirmPayNowClick()
                        }
                    }
            }.build()
                .show(childFragmentManager)
        }

        // The event value becomes the progress message, shown under an empty tag.
        mainViewModel.fetchEvents.observe(viewLifecycleOwner) {
            ProgressDialog.showProgress(childFragmentManager, "", it)
        }

        // A non-empty "selectedVoucher" entry in MemoryCache only shows a progress tagged
        // "voucher"; in that case the options are neither forwarded nor used to enable a wallet.
        mainViewModel.paymentOptionsLiveData.observe(viewLifecycleOwner) {
            // check if voucher is enabled
            val token = MemoryCache.instance.getString("selectedVoucher")
            viewBinding.toolbar.visibility = View.GONE
            if (!TextUtils.isEmpty(token)) {
                ProgressDialog.showProgress(
                    childFragmentManager,
                    "voucher",
                    getString(R.string.voucher)
                )
            } else {
                // A full summary that has a new account id while the wallet is still disabled
                // enables the wallet instead of forwarding the summary, so summaryEvents is not
                // set on that path.
                if (it is RequestFullSummaryDto &&
                    paymentViewModel.paymentData.isWalletEnabled.not() &&
                    !TextUtils.isEmpty(it.newAccountId)
                ) {
                    paymentViewModel.enableWallet(it.newAccountId)
                } else {
                    // Forwarding here triggers the summaryEvents observer, which closes the
                    // untagged progress.
                    mainViewModel.summaryEvents.value = it
                }
            }
        }

        // Success refreshes the wallet balance and then stores the returned data as the options
        // response; both run in one coroutine, so the store happens after the balance call
        // returns.
        mainViewModel.saveCardEvents.observe(viewLifecycleOwner) {
            if (it is PaymentUtils.PaymentResult.Success) {
                lifecycleScope.launch {
                    walletViewModel.getWalletBalance()
                    mainViewModel.paymentOptionsResponse.value = it.data
                }
            } else if (it is PaymentUtils.PaymentResult.Failure) {
                DisplayMessageFragment.Builder()
                    .apply {
                        bannerIconId = R.drawable.faliure_msg_bg
                        headerText = R.string.oops_something_went_wrong
                        subHeaderText = it.error.localizedMessage
                        positiveAction = Pair(
                            android.R.string.ok,
                            "cancel"
                        )
                    }
                    .build().show(childFragmentManager)
            } else if (it is PaymentUtils.PaymentResult.Loading) {
                // Shown with a null tag, which matches the null-tag dismissals in the
                // summaryEvents and payment success observers.
                ProgressDialog.showProgress(childFragmentManager, null, it.message)
            }
        }

        // Success, failure and loading each get their own UI; any other result type is ignored.
        mainViewModel.walletEvents.observe(viewLifecycleOwner) {
            if (it is PaymentUtils.PaymentResult.Success) {

                //show a dialog with success
                DisplayMessageFragment.Builder()
                    .apply {
                        bannerIconId = R.drawable.successful_message_bg
                        headerText = R.string.wallet_enabled
                        subHeaderText = getString(R.string.you_ve_successfully_enabled_your)
                        negativeActionText =
                            Pair(android.R.string.ok, "cancel")
                    }

                    .build()
                    .show(childFragmentManager)
            } else if (it is PaymentUtils.PaymentResult.Failure) {
                messageAdapter {
                    message = it.error.localizedMessage
                    negativeActionText = Pair(android.R.string.cancel, "cancel")
                }.show(childFragmentManager)
            } else if (it is PaymentUtils.PaymentResult.Loading) {
                ProgressDialog.showProgress(childFragmentManager, null, it.message)
            }
        }

        // For any state other than success only the currency prefix is shown. For example, with a
        // currency of KES and a service charge that formats to 10.00, the text is "+KES 10.00".
        mainViewModel.txnFeesAndBalanceLiveData.observe(
            viewLifecycleOwner
        ) {
            viewBinding.feeTv.text = buildString {
                append("+${PrefUtils.getCurrency2()} ")
                append("${(it as? ResultState.Success)?.data?.fee?.serviceCharge?.format() ?: ""}")
            }
        }

        // Once the chosen wallet's fee and balance are in, the payment asks for the PIN.
        mainViewModel.feeLoadedEvent.observe(viewLifecycleOwner, FunctionObserver(19, PaymentFragmentCallback(this, 9)))
        // A card option's pay button hands its payment mode on to pay by card.
        mainViewModel.paymentModeEvent.observe(viewLifecycleOwner, FunctionObserver(19, PaymentFragmentCallback(this, 10)))

        // Every summary event closes the untagged progress, whatever its value.
        mainViewModel.summaryEvents.observe(viewLifecycleOwner) {
            ProgressDialog.dismiss(childFragmentManager, null)
        }

        // Success refreshes the balance in a coroutine and calls fetchPaymentOptions at once,
        // without waiting for the balance. Every other result, loading included, shows the card
        // validation message.
        mainViewModel.cardEvents.observe(viewLifecycleOwner) {
            if (it is PaymentUtils.PaymentResult.Success) {
                lifecycleScope.launch {
                    walletViewModel.getWalletBalance()
                }
                mainViewModel.fetchPaymentOptions()
            } else {
                messageAdapter {
                    positiveActionText = Pair(R.string.retry, "retries")
                    negativeActionText = Pair(R.string.cancel, "cancel")
                    message = getString(R.string.we_couldn_t_process_your_card)
                    title = getString(R.string.card_validation)
                }.show(childFragmentManager)
            }
        }

        // The wallet view is made visible on every update; the text is null when either the data
        // or its balance is null.
        walletViewModel.walletUpdates.observe(viewLifecycleOwner) {
            viewBinding.wallet.visibility = View.VISIBLE
            viewBinding.wallet.text = it.data?.balance?.format()
        }

        // Success counts only with statusCode 200. For example, a Success carrying status 500
        // matches neither the Failure nor the Loading branch and ends in the last branch, which
        // only closes the "bannerData" progress.
        mainViewModel.bannerEvents.observe(viewLifecycleOwner) {
            val response = it.data
            if (it is PaymentUtils.PaymentResult.Success && response?.statusCode == 200) {
                ProgressDialog.dismiss(
                    childFragmentManager,
                    "bannerData"
                )
                // With a banner to show, its text is passed to the parent fragment manager as the
                // "WalletUpdateEvent" result, under the key "text".
                if (response.response?.displayBanner == true) {
                    val bundle = Bundle()
                    bundle.putString("text", response.response.text)
                    // Inform the fragment result listener
                    parentFragmentManager.setFragmentResult("WalletUpdateEvent", bundle)
                }
            } else if (it is PaymentUtils.PaymentResult.Failure) {
                ProgressDialog.dismiss(
                    childFragmentManager,
                    "bannerData"
                )
                // The callback of this message opens a second message built from the success
                // string, tagged "ok".
                MessageAdapter(it.error.localizedMessage,
                    messageAdapterCallback = {
                        MessageAdapter(getString(R.string.success)).show(
                            childFragmentManager,
                            "ok"
                        )
                    }, PaymentOptionsFragment::class.java.name).show(
                    childFragmentManager
                )
            } else if (it is PaymentUtils.PaymentResult.Loading) {
                // The toolbar is hidden while the banner data loads, and the progress is tagged
                // "bannerData" so the other branches can close it.
                viewBinding.toolbar.visibility = View.GONE
                ProgressDialog.showProgress(
                    childFragmentManager,
                    "bannerData",
                    getString(R.string.loading)
                )
            } else {
                ProgressDialog.dismiss(
                    childFragmentManager,
                    "bannerData"
                )
            }
        }

        // Saved cards arrive here after handlePaymentMode calls fetchPayStackSavedCards; the
        // empty-tag progress is closed before the selection dialog opens.
        mainViewModel.payStackSavedCardsLiveData.observe(viewLifecycleOwner) {
            ProgressDialog.dismiss(
                childFragmentManager,
                ""
            )
            AddCardSelectionDialog2(
                cardItems = it
            ) { selectPayStackCardDto ->
                paymentViewModel.emailId = selectPayStackCardDto.verifierId
                paymentViewModel.isNewCard = false
                paymentViewModel.payStackCardDto = selectPayStackCardDto
                dismiss()
            }.show(
                childFragmentManager,
                "cardPayment"
            )
        }

        // The in-place banner is used when the refer-and-earn resource flag is set, the result has
        // no transaction item, or the cached "hideRetry" flag is set; otherwise the app navigates
        // to PaymentResultFragment in R.id.container.
        mainViewModel.paymentSuccessLiveData.observe(viewLifecycleOwner) {
            ProgressDialog.dismiss(childFragmentManager, null)
            if (resources.getBoolean(R.bool.hide_refer_and_earn) || it.transactionItem == null
                || MemoryCache.instance.getBoolean("hideRetry")
            ) {
                DisplayMessageFragment.Builder().apply {
                    // Any status other than Success gets the warning icon and the
                    // pending-verification header.
                    bannerIconId =
                        if (it.status == TransactionStatus.Success) R.drawable.successful_message_bg else R.drawable.warning
                    headerText =
                        if (it.status == TransactionStatus.Success) R.string.done else R.string.verification_pending
                    // A non-empty message from the result wins; without one, the text depends on
                    // whether the status is Success.
                    subHeaderText =
                        if (!TextUtils.isEmpty(it.message)) it.message else if (it.status == TransactionStatus.Success) getString(
                            R.string.your_purchase_was_successful_thank_you
                        ) else getString(
                            R.string.we_are_working_to_verify_your_payment
                        )
                    positiveAction = Pair(
                        R.string.view_details,
                        "transactionsHistoryDetails"
                    )

                    // "View details" opens the transaction history details link and passes the
                    // transaction item in the bundle.
                    onPositiveActionClicked = DialogInterface.OnClickListener { _, _ ->
                        val data = Bundle()
                        data.putParcelable("transactionItem", it.transactionItem)
                        AppNavigator.navigate(
                            activity,
                            DeepLinkUris.buildUri("transactionsHistoryDetails"),
                            data
                        )
                    }
                }.build().show(childFragmentManager)


                return@observe
            }
            AppNavigator.navigate(
                requireActivity(),
                DeepLinkUris.buildFragmentUri(PaymentResultFragment::class.java.name, R.id.container, null, true),
                Bundle()
            )
        }

        // Cleared on each new view, so a submission flag left over from an earlier view does not
        // block processPayment.
        paymentViewModel.isSubmitting = false

        // Copies every timer status into mainViewModel so that both view models hold the same
        // value.
        paymentViewModel.pgTimerStatusState.observe(viewLifecycleOwner) {
            mainViewModel.pgTimerStatus = it
        }
        // The progress is closed and the analytics bundle built before the null check, so a null
        // event still closes the progress but logs nothing and does not navigate.
        paymentViewModel.successEvent.observe(viewLifecycleOwner) {
            ProgressDialog.dismiss(childFragmentManager, null)
            //send analytics

            val bundle = buildAnalyticsBundle()
            // "favorites" is true when any favourite has been selected.
            bundle.putBoolean(
                "favorites",
                !mainViewModel.selectedFavorites.isEmpty()
            )
            bundle.putBoolean(
                "commitment",
                resources.getBoolean(R.bool.enable_commitments)
            )
            it ?: return@observe
            // The result screen gets the summed amount and the payment data as its arguments.
            val data = Bundle().apply {
                putDouble("amount", mainViewModel.summedAmount)
                putParcelable("sendMoney", mainViewModel.paymentData2)
            }

            AnalyticsUtils.logEvent(
                "send_money_success",
                bundle,
                AnalyticsType.FIREBASE
            )
            // The same event name and bundle go to both analytics backends.
            AnalyticsUtils.logEvent("send_money_success", bundle, AnalyticsType.APPS_FLYER)

            // Replaces whatever is in R.id.container through the activity's fragment manager
            // without adding to the back stack, so back does not return to this screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PaymentResultFragment().apply { arguments = data }
                ).commit()

        }

        // Closing the untagged progress before showing a new one keeps a single untagged progress
        // on screen.
        paymentViewModel.loadingEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            ProgressDialog.dismiss(childFragmentManager, null)
            ProgressDialog.showProgress(childFragmentManager, null, it.message)
        }

        mainViewModel.toastEvents.observe(viewLifecycleOwner) {
            it ?: return@observe
            ViewUtils.showToast(it, requireContext(), Toast.LENGTH_SHORT)
        }
        // Resets the submission guard so the user can try again. The progress is closed under the
        // loading text, which is the tag processPayment showed it with.
        paymentViewModel.errorEvent2.observe(viewLifecycleOwner) {
            it ?: return@observe
            paymentViewModel.isSubmitting = false
            ProgressDialog.dismiss(childFragmentManager, getString(R.string.loading))
            MessageAdapter(it, messageAdapterCallback = {
                MessageAdapter(getString(R.string.review)).show(
                    childFragmentManager,
                    getString(R.string.review)
                )
            }, PaymentOptionsFragment::class.java.name).show(childFragmentManager)
        }

        // Requested last, once every observer is registered.
        mainViewModel.fetchPaymentOptions()
        //logging events here
        if (paymentViewModel.paymentData.flowType ==
            TransactionType2.PREPAID_RECHARGE.lobDisplayName
        ) {
            // Logged only when the flow type matches the prepaid recharge display name.
            AnalyticsUtils.logEvents("airtime_recharge_payment_selection_screen_view", "FIREBASE")
        }
    }

    /**
     * Builds the analytics bundle for a successful send. "TAb" takes the name of the delegate's
     * value, cast to the product enum, when that value is not null; otherwise it uses one of two
     * fixed constants chosen by the "IsGSMEnabled" preference, which defaults to true. "Biller"
     * and "BundleId" are added only for their matching flow type, compared ignoring case.
     */
    fun buildAnalyticsBundle(): Bundle {
        val bundle = Bundle()
        val data =
            MultiDelegate.getInstance().delegate.b
        bundle.putString(
            "TAb",
            (if (data != null) data as AirtelProduct else if (PrefUtils.getBoolean("IsGSMEnabled", true)) AirtelProduct.MYAIRTEL else AirtelProduct.AIRTEL_BANK).name
        )
        bundle.putString("Flow", mainViewModel.paymentData2.flowType)
        if (mainViewModel.paymentData2.flowType.equals("PAY_BILL", true))
            bundle.putString("Biller", mainViewModel.paymentData2.billerCode)
        if (mainViewModel.paymentData2.flowType.equals("PREPAID_BUY_BUNDLES", true))
            bundle.putString("BundleId", mainViewModel.paymentData2.packDto.packId)
        return bundle
    }

    /**
     *
     * Decides the current payment data and prepares the recipient and summary texts shown on screen
     */
    private fun prefillPaymentData() {
        // A null isReminderEnabled counts as false, so the reminder path runs only for an explicit
        // true.
        if (reminderViewModel.isReminderEnabled == true) {
            AnalyticsUtils.logEvent("paybill_screen_autofilled")
            viewBinding.toolbar.run {
                visibility = View.VISIBLE
                setTitleTextColor(Color.WHITE)
                setSubtitleTextColor(Color.WHITE)
                title = StringResolver.resolve(this@PaymentOptionsFragment, paymentViewModel.bundleOption.get())
                navigationIcon = ContextCompat.getDrawable(
                    requireContext(), R.drawable.atict_ic_back
                )
                setNavigationOnClickListener {
                    // The hide goes through the parent fragment manager and the replacement
                    // through the activity's fragment manager. The replacement is on the back
                    // stack, so back returns from the payment screen to this hidden fragment, and
                    // onHiddenChanged refreshes it when it is shown.
                    parentFragmentManager.beginTransaction().hide(this@PaymentOptionsFragment)
                        .commit()
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.container, DeeplinkPaymentFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("paymentData", paymentViewModel.paymentData)
                            }
                        }).addToBackStack(null)
                        .commit()
                }
                subtitle = ""
            }
            // The filter state and repository are cleared before the reminder data replaces
            // paymentData2, so nothing from an earlier payment is carried over.
            mainViewModel.filterState.removeAll()
            mainViewModel.paymentRepository.clear()
            mainViewModel.paymentData2 = PaymentData().apply {
                billerCode = paymentViewModel.reminderDetail?.additionalData?.billerCode
                // Missing reminder data gives an amount of 0.0; fields without a default stay
                // null.
                amount = paymentViewModel.reminderDetail?.amount?.toDouble() ?: 0.0
                routeId = paymentViewModel.reminderDetail?.additionalData?.routeId
                categoryCode = paymentViewModel.reminderDetail?.additionalData?.categoryCode
                flowType = "PAY_BILL"
                td = paymentViewModel.reminderDetail?.additionalData?.td
                tenantId = paymentViewModel.reminderDetail?.additionalData?.tenantId
                favouriteId = paymentViewModel.reminderDetail?.favId
                payBillRefNo = paymentViewModel.reminderDetail?.payBillRefCode
                deeplinkFlowType = "PAY_BILL"
                msisdn = paymentViewModel.reminderDetail?.msisdn
                currency = PrefUtils.getCurrency2()
                receiver = Receiver().apply {
                    code = paymentViewModel.reminderDetail?.additionalData?.billerCode
                    msisdn = paymentViewModel.reminderDetail?.msisdn
                    name = paymentViewModel.reminderDetail?.subCategoryName
                }
                // A new random id is made on every call, so each prefill, setupSequenceOfPayment
                // included, gets its own external id.
                externalId = UUID.randomUUID().toString()
                partnerCode = paymentViewModel.reminderDetail?.billerCode
                partnerName = paymentViewModel.reminderDetail?.subCategoryName
                countryCode = PrefUtils.getCountryCode()
                referenceNumber = paymentViewModel.reminderDetail?.referenceCode
                // associate keeps the last value for a repeated key, so two fields that share a
                // key leave only the later value.
                dynamicFields =
                    paymentViewModel.reminderDetail?.fields?.associate { it.key to it.value }
                        ?.toMutableMap()
                accountName = paymentViewModel.reminderDetail?.accountName
                accountType = paymentViewModel.reminderDetail?.accountType
                // A missing outstanding balance or minimum vending amount becomes 0.0.
                outstandingBalance =
                    paymentViewModel.reminderDetail?.outstandingBalance
                        ?: 0.0
                minimumVendingAmount =
                    paymentViewModel.reminderDetail?.minimumVendingAmount
                        ?: 0.0
                meterNumber = paymentViewModel.reminderDetail?.meterNumber
                address = paymentViewModel.reminderDetail?.address
                feederName = paymentViewModel.reminderDetail?.feederName
                tariff = paymentViewModel.reminderDetail?.tariff
            }
        } else
            mainViewModel.paymentData2 = paymentViewModel.paymentData

        val context = requireContext()

        // Reads from the same source the branch above chose, the rebuilt reminder data or the
        // shared payment data.
        val paymentData = if (reminderViewModel.isReminderEnabled == true) {
            mainViewModel.paymentData2
        } else {
            paymentViewModel.paymentData
        }

        // The label is chosen by flow type: bill and bundle flows use the partner name or the
        // name, falling back to "", several flows add the subscriber or receiver number after a
        // fixed string, and unknown flow types give "". A null paymentData also gives "".
        mainViewModel.selectedCountry = paymentData?.run {
            IsoCountryUtils.getISOCode(PrefUtils.getDefaultString("IsoCountryCode", "")).isoCode2
            when (flowType) {
                "PAY_BILL" -> partnerName ?: ""
                "P2OTTB" -> context.getString(2132019132)
                "ACCEPT_REQUEST_MONEY_SC_WALLET" -> context.getString(2132017379)
                "CASHOUT_AGENT" -> context.getString(2132019721)
                "POSTPAID_BILL" -> context.getString(2132018762)
                "SC_BANK" -> context.getString(2132019404)
                "PREPAID_BUY_BUNDLES" -> name ?: ""
                "POSTPAID_BUNDLES" -> context.getString(2132017263)
                "AGENT_CASHOUT" -> context.getString(2132019721)
                "EXT_BANK" -> context.getString(2132019404)
                "CASHOUT_CEVA_AGENT" -> context.getString(2132019721)
                "GOODS_SERVICES" -> context.getString(2132018753)
                "ADDMONEY" -> ""
                "P2A" -> context.getString(2132019132)
                "P2B" -> context.getString(2132019132)
                "P2P" -> context.getString(2132019132)
                "MBUN" -> name ?: ""
                "ME2U" -> context.getString(2132017888)
                "MPRE" -> "${context.getString(2132017298)} $subscriberMsisdn"
                "P2PI" -> context.getString(2132019132)
                "PREPAID_RECHARGE" -> "${context.getString(2132017298)} $subscriberMsisdn"
                "MPOST" -> context.getString(2132018892)
                "MERCHPAY" -> context.getString(2132018760)
                "CARD_TO_WALLET" -> "${context.getString(2132017269)} ${receiver?.msisdn}"
                "CASHOUT" -> context.getString(2132019721)
                "POSTPAID" -> context.getString(2132018762)
                "MERCHANT_PAYCODE" -> context.getString(2132018465)
                "SC_WALLET" -> context.getString(2132019404)
                else ->
                    ""
            }
        } ?: ""

        // Pay-all payments get an empty summary; every other case builds a recipient line by flow
        // type.
        val summary = if (paymentData != null && paymentData.isPayAll) "" else {
            paymentData!!
            // The biller code is used unless it is empty or equals the excluded code ignoring
            // case; then the number is used. For example, billerCode "" with number "0712" gives
            // "0712".
            val transactionFlowType =
                paymentData.billerCode
                    ?.takeIf { !StringUtils.isEmpty(it) }
                    ?.takeIf { !it.equals("AIRTELPOSTPAID", true) }
                    ?: paymentData.number
            val countryCode =
                IsoCountryUtils.getISOCode(PrefUtils.getDefaultString(
                    "IsoCountryCode", "")).isoCode2.toString()
            val name = paymentData.name

            // Drops "null" and "na" parts from the recipient name
            var fname = if (name.isNullOrEmpty()) "" else {
                // Splits on single spaces and drops parts equal to "null" or "na", ignoring case.
                // For example, "John null Doe" gives "John Doe". A space follows every kept part
                // that is not the last part of the split, so "John na" gives "John ".
                val parts = name.split(" ")
                val builder = StringBuilder("")
                for (i in parts.indices) {
                    val part = parts[i]
                    if (!part.equals("null", true) && !part.equals("na", true)) {
                        builder.append(part)
                        if (i < parts.size - 1) {
                            builder.append(" ")
                        }
                    }
                }
                builder.toString()
            }
            val flowType = paymentData.flowType
            // With the hide-recipient preference on, the listed flows lose the name, so their
            // summaries fall back to the number alone.
            if (PrefUtils.getBoolean("hideRecipientNamePrefKey", false)
                && (flowType.equals("ME2U", true) || flowType.equals("P2A", true)
                        || flowType.equals("P2P", true) || flowType.equals("P2PI", true)
                        || flowType.equals("PREPAID_RECHARGE", true)
                        || flowType.equals("PREPAID_BUY_BUNDLES", true)
                        || flowType.equals("POSTPAID", true)
                        || flowType.equals("POSTPAID_BILL", true)
                        || flowType.equals("POSTPAID_BUNDLES", true))
            ) {
                fname = ""
            }
            // POSTPAID_BILL compares this number with the payment number ignoring case; the
            // prepaid cases compare with ==, which is case-sensitive.
            val registeredNumber = AppUtils.getRegisteredNumber()
            when (paymentData.flowType) {
                "PAY_BILL" -> ""
                "P2OTTB" -> "${getString(R.string.to)} ${paymentData.accountNumber}"
                "POSTPAID_BILL" -> if (registeredNumber.equals(paymentData.number, true)) "${getString(
                    R.string.postpaid)} ${getString(R.string.account)}"
                else "${getString(R.string.postpaid)}  ($transactionFlowType)"
                "PREPAID_BUY_BUNDLES", "PREPAID_RECHARGE" -> if (registeredNumber == paymentData.number) {
                    // For the user's own number, the country code MG picks its own string; every
                    // other country gets the postpaid account text.
                    if (countryCode.equals("MG", true)) getString(R.string.prepaid_nairobi) else getString(
                        R.string.postpaid) + " " + getString(R.string.account)
                } else {
                    val placeHolder = "${getString(R.string.postpaid)} "
                    // The number stands alone when the name is empty or equals the number;
                    // otherwise both go into the two-argument xx format.
                    val topUpNumber = if (fname.isEmpty() || fname == paymentData.number) {
                        paymentData.number
                    } else {
                        getString(R.string.xx, fname, paymentData.number)
                    }
                    placeHolder + topUpNumber
                }
                "AGENT_CASHOUT" -> "${getString(R.string.to)}  $fname"
                "GOODS_SERVICES" -> if (countryCode.equals("GA",
                        true)
                ) "${getString(R.string.to)} ${paymentData.tillNo}"
                else "${getString(R.string.to)} $fname"
                "ADDMONEY" -> getString(
                    R.string.xx,
                    getString(R.string.add_bank_account),
                    paymentData.bankName
                )
                "P2A" -> if (StringUtils.isEmpty(fname)) "${
                    getString(R.string.to)
                } ${paymentData.number}" else "${
                    getString(R.string.to)
                } $fname"
                "P2B" -> if (paymentData.isMyBankAccount && countryCode == "MW") "${getString(R.string.to)} ${
                    getString(R.string.xx,
                        getString(R.string.add_bank_account),
                        paymentData.bankName)
                }"
                else "${getString(R.string.to)} ${paymentData.accountNumber}"
                "P2P", "P2PI" -> {
                    // Off-net transfers build the name from the payment's fname and lname fields,
                    // not from the cleaned fname above, and add the number only when it is not
                    // empty.
                    val placeHolder = "${getString(R.string.to)} "
                    if (paymentData.isOffNet) {
                        val fullName = "${paymentData.fname} ${paymentData.lname}"
                        placeHolder + if (!paymentData.number.isNullOrEmpty())
                            getString(R.string.xx, fullName, paymentData.number)
                        else fullName
                    } else {
                        // On-net transfers show the cleaned name with the number when the name is
                        // non-empty and differs from the number; otherwise they show the number
                        // alone.
                        val topUpNumber = if (!TextUtils.isEmpty(fname) && fname != paymentData.number) {
                            getString(R.string.xx, fname, paymentData.number)
                        } else {
                            paymentData.number
                        }
                        placeHolder + topUpNumber
                    }
                }
                "ME2U" -> {
                    // Same rule as the prepaid case for someone else's number, but with the "to"
                    // prefix.
                    val placeHolder = "${getString(R.string.to)} "
                    val topUpNumber = if (fname.isEmpty() || fname == paymentData.number) {
                        paymentData.number
                    } else {
                        getString(R.string.xx, fname, paymentData.number)
                    }
                    placeHolder + topUpNumber
                }
                "CASHOUT" -> ""
                "POSTPAID" -> "${getString(R.string.postpaid)} ${getString(R.string.account)}"
                else -> ""
            }
        }
        // The built summary is kept in errorMessage9.
        mainViewModel.errorMessage9 = summary
        // The confirm button reads the transaction wording only when paymentData2's
        // deeplinkFlowType is "TRANSFER_MONEY"; every other value gets the pay wording.
        if (mainViewModel.paymentData2.deeplinkFlowType == "TRANSFER_MONEY") {
            mainViewModel.confirmLabel.value.set(getString(R.string.confirm_txn))
        } else {
            mainViewModel.confirmLabel.value.set(getString(R.string.confirm_pay))
        }
    }

    /** Prepares the payment data again and reloads the payment options. */
    fun setupSequenceOfPayment() {
        // The data must be rebuilt before fetching, because the fetch and its observers work from
        // paymentData2 as prefillPaymentData sets it.
        prefillPaymentData()
        mainViewModel.fetchPaymentOptions()
    }

    /**
     * Sends the payment for the chosen mode once; isSubmitting stays set until an error resets it.
     * The progress is tagged with the loading text, which the error observer closes.
     */
    fun processPayment(mode: PaymentMode) {
        // A second call while a submission is in progress returns without sending, so a double tap
        // does not send the payment twice.
        if (paymentViewModel.isSubmitting) return
        paymentViewModel.isSubmitting = true
        paymentViewModel.paymentData.mode = mode
        // The loading text is used as both tag and message; the errorEvent2 observer closes the
        // progress under that same tag.
        ProgressDialog.showProgress(childFragmentManager, getString(R.string.loading), getString(R.string.loading))
        paymentViewModel.startPaymentRequest()
    }

    /**
     *
     * Handles current payment mode and decides action to execute.
     */
    fun handlePaymentMode(it: PaymentMode) {
        // Only the pgCode literal checked here is handled; any other code does nothing.
        if (paymentViewModel.paymentData.pgCode == "PAYSTACK") {
            // Null flags count as false. When either flag is true, the OTP regex and maximum
            // length are kept for the OTP step, and a missing email id gives an empty reference
            // id.
            if (it.isEmailEdited == true || it.verificationRequired == true) {
                paymentViewModel.otpRegex = it.otpRegex
                paymentViewModel.maxOtpLength = it.maxOTPLength
                val emailId = it.emailId ?: ""
                paymentViewModel.payStackReferenceId = emailId

                //send OTP to the email
                val viewModel = paymentViewModel
                // With an empty reference id no OTP request is sent.
                if (viewModel.payStackReferenceId.isNotEmpty()) {
                    AuthRepository.sendOtpToEmail(
                        viewModel.pgTimerStatus,
                        AppUtils.getRegisteredNumber(),
                        viewModel.payStackReferenceId,
                        "EMAIL"
                    )
                }
            } else {
                // Copies the shared payment data into mainViewModel before fetching saved cards;
                // the cards then reach the payStackSavedCardsLiveData observer, which opens the
                // card selection dialog.
                mainViewModel.paymentData = paymentViewModel.paymentData
                mainViewModel.fetchPayStackSavedCards()
            }
        }
    }
}
