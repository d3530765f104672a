/*
 * Shows the result screen of a payment. It reads the payment data, flow type and result from the
 * fragment arguments into an activity-scoped PaymentViewModel, builds the list of detail rows, and
 * logs analytics events by status and flow. It may also ask the view model for a rating popup. The
 * layout is data-bound to that view model, and onViewCreated then observes its one-off events:
 * toasts, dialogs, navigation, share, copy, back and finish. While isNicknameEditable is true,
 * menu items, sheet dismissal and the close action show an exit dialog instead of leaving.
 */
package app.payment.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.databinding.HomeScreenBindingBase
import app.extensions.formatAmountWithDecimals
import app.extensions.isNotEmpty
import app.favourites.viewmodel.NickNameViewModel
import app.navigation.AppNavigator
import app.notify.orFalse
import app.notify.resolve
import app.payment.deeplink.PaymentViewModel
import app.payment.deeplink.ResourceMapViewModel
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt
import com.zalmevex.africa.selfcare.utils.GlobalPrefs
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.TransactionType2
import app.ui.decoration.InsetDividerDecoration
import com.google.gson.Gson
import kotlinx.coroutines.launch
import ui.BaseDialogFragment
import java.util.concurrent.TimeUnit

class PaymentResultFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then, or through viewBinding, throws because the
     * property is lateinit.
     */
    private lateinit var binding: HomeScreenBindingBase

    /** The result's binding, as its actions (PaymentScreenAction, SaveReceiptPdf) read it. */
    val viewBinding: HomeScreenBindingBase
        get() = binding
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created. Any launch through it that comes back with
     * RESULT_OK locks the nickname edit state.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { e: ActivityResult ->
            if (e.resultCode == Activity.RESULT_OK) {
                viewModel.isNicknameEditable.value = false
            }
        }

    init {
        ViewModelLazy(
            ResourceMapViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras })
    }

    /**
     * This holds the ViewModelLazy itself, not the view model, so callers read .value. The
     * NickNameViewModel comes from the activity's store on first access, which needs the fragment
     * to be attached.
     */
    val paymentViewModel =
        ViewModelLazy(
            NickNameViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        )

    /**
     * Delegated, so the PaymentViewModel is fetched from the activity's store on first access.
     * Because that store belongs to the activity, state set here outlives this fragment's view.
     */
    val viewModel: PaymentViewModel by ViewModelLazy(
        PaymentViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Handles results of the older request-code path. Only the request code in
     * R.integer.pay_bill_details_favorite_request together with RESULT_OK clears the nickname edit
     * state, matching what the launcher above does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == resources.getInteger(R.integer.pay_bill_details_favorite_request) &&
            resultCode == Activity.RESULT_OK
        ) {
            viewModel.isNicknameEditable.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework does not call onCreateOptionsMenu and onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_payment_result_menu, menu)
        // The title is read from shareMenuTitle only once, when the menu is built, so later
        // changes to that value do not retitle the item.
        menu.findItem(R.id.do_another_transaction).title =
            viewModel.shareMenuTitle.value.resolve(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root view itself. Setting
        // viewModel lets the layout's binding expressions read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_result, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the nickname is editable, every item, including home/up, shows the exit dialog and
        // returns false, so the selection is not consumed.
        return if (viewModel.isNicknameEditable.value) {
            showExitDialog { this.activity?.finish() }
            return false
        } else {
            when (item.itemId) {
                R.id.do_another_transaction -> {
                    val value = viewModel.successDto.value
                    // Checked in order: if isNotEmpty reports no action button text and the
                    // activity was not opened with issavingsaccounthistory, go home. If that extra
                    // is true, go back. Otherwise open the savingsAccount deep link and finish.
                    // For example, action text "Open account" with the extra absent leads to
                    // savingsAccount.
                    if (!value?.actionButtonText.isNotEmpty() && (activity?.intent?.getBooleanExtra(
                            "issavingsaccounthistory", false
                        ) != true)
                    ) {
                        navigateToHome()
                        return true
                    }
                    if (activity?.intent?.getBooleanExtra(
                            "issavingsaccounthistory",
                            false
                        ) == true
                    ) {
                        requireActivity().onBackPressed()
                        return true
                    }
                    AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("savingsAccount"), bundleOf())
                    requireActivity().finish()
                    true
                }

                android.R.id.home -> {
                    // The up arrow goes home only on the FINAL_PAYMENT page. On other pages,
                    // returning false leaves the event to the activity.
                    if (viewModel.pageIndex.value?.value == PaymentFlowType.FINAL_PAYMENT.value) {
                        navigateToHome()
                    } else {
                        return false
                    }
                    return true
                }

                else -> {
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are null this whole block is skipped, and the view model keeps whatever
        // state it already held.
        arguments?.run {
            viewModel.isProcessing =
                getBoolean("INTENT_SHOW_DO_ANOTHER_TRANSACTION_BUTTON", false)
            // autoRenew is copied into isRefreshing, which later chooses the bundle auto-renew
            // analytics events over the regular ones.
            getParcelable<PaymentData?>("INTENT_PAYMENT_DATA")?.let {
                viewModel.paymentData = it
                viewModel.isRefreshing.value = it.autoRenew.orFalse()
            }
            // This must follow the parcel read because it checks the paymentData just stored. If
            // the parcel was absent, a paymentData left from earlier still counts.
            if (viewModel.paymentData?.flowType == "PAY_BILL" && PrefUtils.isBillerRemindersEnabled()) {
                viewModel.favouriteStatusValue.value =
                    "Mark Favorite & Set Reminder"
            } else {
                viewModel.favouriteStatusValue.value =
                    viewModel.paybillNote.value
            }
            // An absent argument gives 0. The same int is kept for the merchant and
            // cash-withdrawal analytics checks further down.
            val type: Int = getInt("INTENT_PAYMENT_FLOW_TYPE", 0)

            viewModel.pageIndex.value = PaymentFlowType.getByValue(type)
            // For savings account opening the action button text is set straight on the view. The
            // isLoading set here is replaced by the assignment after the refresh-flow check below.
            if (PaymentFlowType.getByValue(type) == PaymentFlowType.SAVINGS_ACCOUNT_OPENING) {
                binding.actionButton.text = viewModel.actionButtonText.value.resolve(this@PaymentResultFragment)
                viewModel.isLoading.value = true
            }

            // Each SuccessDto field is copied into view-model state. superBonusMessage goes to
            // paymentResultEvent, whose observer below shows it in a dialog.
            getParcelable<SuccessDto?>("INTENT_SUCCESS")?.let { successDto ->

                viewModel.successDto.value = successDto
                viewModel.paymentResultEvent.value = successDto.superBonusMessage
                viewModel.retryCount.value = successDto.gameType ?: ""
                viewModel.isNicknameEditable.value = successDto.showGame.orFalse()
                viewModel.selectedTab.value = successDto.numberOfSpins ?: 1

                // The rows are cleared before being rebuilt, so a recreated view does not
                // duplicate them. The optional transaction-type row comes first, then each detail
                // that has a non-empty value.
                successDto.transactionDetail?.let { details ->
                    viewModel.disposables.clear()

                    // Add main transaction detail
                    if (successDto.transactionTypeDetailKey != null && successDto.transactionTypeDetailValue != null) {
                        viewModel.disposables.add(
                            TransactionDetail(
                                successDto.transactionTypeDetailKey,
                                successDto.transactionTypeDetailValue
                            )
                        )
                    }

                    // The when branches are tried in order. A "Total Amount" row with action
                    // button text takes the first branch even if its value contains NGN, so its
                    // value is not stripped. Other values that contain NGN are stripped and then
                    // formatted. All remaining details are added unchanged.
                    details.forEach { detail ->
                        if (detail.value.isNotEmpty()) {
                            when {
                                detail.key == "Total Amount" && successDto.actionButtonText.isNotEmpty() -> {
                                    viewModel.disposables.add(TransactionDetail(
                                        detail.key,
                                        "<font color='#FF0000'>₦</font>${formatAmountWithDecimals(detail.value) ?: ""}"
                                    ))
                                }
                                detail.value?.contains("NGN", ignoreCase = true) == true -> {
                                    // This strips the code from a copy, leaving the parcelled
                                    // detail object held in successDto unchanged. For
                                    // example, "NGN 1500" becomes " 1500" before it is formatted
                                    // with the red naira sign.
                                    val amount = detail.value?.replace("NGN", "")
                                    viewModel.disposables.add(TransactionDetail(
                                        detail.key,
                                        "<font color='#FF0000'>₦</font>${formatAmountWithDecimals(amount) ?: ""}"
                                    ))
                                }
                                else -> viewModel.disposables.add(detail)
                            }
                        }
                    }
                }
                // A null or non-numeric statusCode parses to 0, which falls into the failure
                // branch. Flow types not listed in a branch log nothing.
                val status = successDto.statusCode?.toIntOrNull() ?: 0
                val message = successDto.message

                // Push the event for the flow type: 2 is pending, 5 is success, anything else failed
                when (status) {
                    // For example, statusCode "2" with flowType "P2P" logs send_money_p2p_pending.
                    2 -> {
                        val flowType = viewModel.paymentData?.flowType
                        when {
                            flowType == "P2P" ->
                                AnalyticsUtils.logEvents("send_money_p2p_pending", "FIREBASE")
                            flowType == "P2PI" ->
                                AnalyticsUtils.logEvents("send_money_p2pi_pending", "FIREBASE")
                            flowType == "P2A" ->
                                AnalyticsUtils.logEvents("send_money_p2a_pending", "FIREBASE")
                            flowType == TransactionType2.PREPAID_BUY_BUNDLES.lobDisplayName ->
                                AnalyticsUtils.logEvents("buy_bundles_payment_pending", "FIREBASE")
                            flowType == "PREPAID_RECHARGE" ->
                                AnalyticsUtils.logEvents("airtime_recharge_payment_pending", "FIREBASE")
                            flowType in listOf("P2B", "P2OTTB") ->
                                AnalyticsUtils.logEvents("send_money_w2b_pending", "FIREBASE")
                        }
                    }

                    5 -> {
                        val flowType = viewModel.paymentData?.flowType
                        when {
                            flowType == "P2P" ->
                                AnalyticsUtils.logEvents("send_money_p2p_success", "FIREBASE")
                            flowType == "P2PI" ->
                                AnalyticsUtils.logEvents("send_money_p2pi_success", "FIREBASE")
                            flowType == "P2A" ->
                                AnalyticsUtils.logEvents("send_money_p2a_success", "FIREBASE")
                            flowType == TransactionType2.PREPAID_BUY_BUNDLES.lobDisplayName -> {
                                // isRefreshing, taken from the payment's autoRenew flag, splits a
                                // bundle success into the auto-renew event and the regular
                                // purchase event.
                                if (viewModel.isRefreshing.value) {
                                    AnalyticsUtils.logEvents("bundle_subscription_auto_renew_success", "FIREBASE")
                                } else {
                                    AnalyticsUtils.logEvents("buy_bundles_payment_success", "FIREBASE")
                                }
                            }
                            flowType == "PREPAID_RECHARGE" ->
                                AnalyticsUtils.logEvents("airtime_recharge_payment_success", "FIREBASE")
                            flowType in listOf(
                                TransactionType2.P2B.lobDisplayName,
                                TransactionType2.P2OTTB.lobDisplayName
                            ) ->
                                AnalyticsUtils.logEvents("send_money_w2b_success", "FIREBASE")
                        }
                    }

                    else -> {
                        // The params carry the parsed status (0 when unparsable) and the raw
                        // message. Only the p2p, p2pi, p2a and bundle failures attach them; the
                        // recharge and w2b failures log without params.
                        val params = bundleOf("ErrorCode" to status, "ErrorMessage" to message)
                        val flowType = viewModel.paymentData?.flowType
                        when {
                            flowType == "P2P" ->
                                AnalyticsUtils.logEvents("send_money_p2p_fail", params, "FIREBASE")
                            flowType == "P2PI" ->
                                AnalyticsUtils.logEvents("send_money_p2pi_fail", params, "FIREBASE")
                            flowType == "P2A" ->
                                AnalyticsUtils.logEvents("send_money_p2a_fail", params, "FIREBASE")
                            flowType == TransactionType2.PREPAID_BUY_BUNDLES.lobDisplayName -> {
                                if (viewModel.isRefreshing.value) {
                                    // A failed auto-renew uses its own parameter keys instead of
                                    // the shared params bundle.
                                    AnalyticsUtils.logEvents(
                                        "bundle_subscription_auto_renew_failed",
                                        bundleOf(
                                            "bundle_subscription_error_code" to status,
                                            "bundle_subscription_error_message" to message
                                        ),
                                        "FIREBASE"
                                    )
                                } else {
                                    AnalyticsUtils.logEvents("buy_bundles_payment_fail", params, "FIREBASE")
                                }
                            }
                            flowType == "PREPAID_RECHARGE" ->
                                AnalyticsUtils.logEvents("airtime_recharge_payment_fail", "FIREBASE")
                            flowType in listOf(
                                TransactionType2.P2B.lobDisplayName,
                                TransactionType2.P2OTTB.lobDisplayName
                            ) ->
                                AnalyticsUtils.logEvents("send_money_w2b_fail", "FIREBASE")
                        }
                    }
                }


                // This check uses the flow type int from the arguments, not paymentData.flowType,
                // so it runs independently of the events above. One result can log events from
                // both.
                val transactionStatus = successDto.statusCode?.toIntOrNull() ?: 0

                // Statuses 2, 3 and 5 count as a completed payment
                if (type == PaymentFlowType.MERCHANT_PAYMENT.value) {
                    if (transactionStatus != 2 && transactionStatus != 3 && transactionStatus != 5) {
                        AnalyticsUtils.logEvents("Merchant_Payment_Failed", "FIREBASE")
                    } else {
                        AnalyticsUtils.logEvents("Merchant_Payment_Success", "FIREBASE")
                    }
                } else if (type == PaymentFlowType.AGENT_CASHOUT_PAYMENT.value || type == PaymentFlowType.CASHOUT_PAYMENT.value) {
                    if (transactionStatus != 2 && transactionStatus != 3 && transactionStatus != 5) {
                        AnalyticsUtils.logEvents("cash_withdrawal_agent_failed", "FIREBASE")
                    } else {
                        AnalyticsUtils.logEvents("cash_withdrawal_agent_success", "FIREBASE")
                    }
                } else if (type == PaymentFlowType.ATM_WITHDRAWAL_PAYMENT.value) {
                    if (transactionStatus != 2 && transactionStatus != 3 && transactionStatus != 5) {
                        AnalyticsUtils.logEvents("cash_withdrawal_atm_failed", "FIREBASE")
                    } else {
                        AnalyticsUtils.logEvents("cash_withdrawal_atm_success", "FIREBASE")
                    }
                }

                // The key is passed through PrefUtils.encrypt before lookup. Any exception is
                // logged and counts as not sent, so a failed read lets the popup path go on.
                val isRatingSent = try {
                    GlobalPrefs.prefs.getBoolean(PrefUtils.encrypt("rating_sent"), false)
                } catch (e: Exception) {
                    AppLogger.e("GlobalPrefUtils", e.message)
                    false
                }
                // The popup path needs statusCode to be exactly "5", and the status flag must also
                // be true.
                val isShowRatingPopupAfterOK =
                    viewModel.successDto.value?.statusCode == "5"
                val isSucessTransaction =
                    viewModel.successDto.value?.status.orFalse()
                if (isSucessTransaction) {
                    if (isShowRatingPopupAfterOK && !isRatingSent) {
                        // getAndSet(false) returns the previous value, so this block runs at most
                        // once for the life of the activity-scoped view model, even across
                        // recreated views.
                        if (viewModel.isFirstLoad.getAndSet(false)) {
                            val lastTimeShown = PrefUtils.getAppLong(
                                -1L, "last_shown_rating_timestamp"
                            )
                            val actionKey = PrefUtils.getString("app_rating_user_action", "")
                            // -1 means the popup was never shown, and the interval check is
                            // skipped. For example, shown 10 days ago with action "submit" and
                            // intervalToShowRatingPopupAfterOk 30: 10 < 30 returns from the let
                            // block, and no popup appears.
                            if (lastTimeShown != -1L) {
                                val diffDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastTimeShown)
                                val intervalDays = if (actionKey == "submit") {
                                    // Gson returns null for an empty string, so missing config
                                    // gives an interval of -1. A non-negative day count is never
                                    // below -1, so the check passes.
                                    val appConfigResponse: AppConfigResponse? = Gson().fromJson(
                                        PrefUtils.getAppString("AppConfigData", ""),
                                        AppConfigResponse::class.java
                                    )
                                    if (appConfigResponse != null) {
                                        appConfigResponse.country?.intervalToShowRatingPopupAfterOk ?: -1
                                    } else {
                                        -1
                                    }
                                } else {
                                    val appConfigResponse: AppConfigResponse? = Gson().fromJson(
                                        PrefUtils.getAppString("AppConfigData", ""),
                                        AppConfigResponse::class.java
                                    )
                                    if (appConfigResponse != null) {
                                        appConfigResponse.country?.intervalToShowRatingAfterLater ?: -1
                                    } else {
                                        -1
                                    }
                                }
                                if (diffDays < intervalDays) {
                                    return@let
                                }
                            }
                            val appConfigResponse: AppConfigResponse? =
                                Gson().fromJson(
                                    PrefUtils.getAppString("AppConfigData", ""),
                                    AppConfigResponse::class.java
                                )
                            // The stored config must also set showRatingsPopup. The coroutine runs
                            // in viewModelScope, so it is not tied to this fragment's view.
                            val showPopup = appConfigResponse != null && appConfigResponse.country?.showRatingsPopup == true
                            if (showPopup) {
                                viewModel.viewModelScope.launch {
                                    viewModel.showRatingPopup()
                                }
                            }
                        }
                    }
                }
            }
            // paymentData may come from this call's arguments or from earlier state in the shared
            // view model.
            viewModel.paymentData?.let { paymentData ->
                when (paymentData.flowType) {
                    "PAY_BILL" -> {
                        val titleName: String = viewModel.paymentData?.queryParams?.get("displayText") ?: ""
                        val refValue: String = viewModel.paymentData?.queryParams?.get("referenceNumber") ?: ""

                        // A missing displayText or referenceNumber defaults to blank, and then no
                        // reference row is added; nor is it when a recreated view finds it there.
                        if (titleName.isNotBlank() && refValue.isNotBlank()
                            && viewModel.disposables.firstOrNull() != TransactionDetail(titleName, refValue)) {
                            // Index 0 puts the reference row ahead of the transaction-type row
                            // added earlier.
                            viewModel.disposables.add(0, TransactionDetail(titleName, refValue))
                        }
                    }
                    "CASHOUT" -> {
                        // Copies takeFromBaxiAgentSteps or takeFromAgentSteps into errorCount,
                        // depending on isBaxiAgent.
                        if(paymentData.isBaxiAgent)
                            viewModel.errorCount.value = viewModel.takeFromBaxiAgentSteps.value
                        else
                            viewModel.errorCount.value = viewModel.takeFromAgentSteps.value
                    }
                    else -> {}
                }
            }
        }

        // One lambda is shared by the tertiary and secondary buttons, so both run the same
        // view-model action.
        val onActionButtonClick: () -> Unit = { viewModel.onActionButtonClick() }
        // accountCreationStatus picks the button layout. SUCCESSFUL swaps the badge for the middle
        // icon, shows the subtitle, animation and tertiary button, and hides the secondary button.
        // FAILED with "Upgrade" in the action text shows the secondary button for upgrading.
        if (viewModel.successDto.value?.accountCreationStatus == "SUCCESSFUL") {
            binding.badgeIcon.visibility = View.GONE
            binding.middleIcon.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.loadingAnimation.visibility = View.VISIBLE
            binding.tertiaryButton.visibility = View.VISIBLE
            binding.tertiaryButton.setOnClickListener {
                onActionButtonClick()
            }
            binding.secondaryButton.visibility = View.GONE
        } else if (viewModel.successDto.value?.accountCreationStatus == "FAILED" && (viewModel.successDto.value?.actionButtonText?.contains(
                "Upgrade",
                ignoreCase = true
            ) == true
                    )
        ) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setOnClickListener {
                viewModel.onUpgradeWalletClick()
            }
        }
        // A null or empty status cannot also be SUCCESSFUL or FAILED, so this never overrides the
        // branches above. It wires the secondary button to the action click.
        if (viewModel.successDto.value?.accountCreationStatus.isNullOrEmpty() && viewModel.successDto.value?.actionButtonText.isNotEmpty()) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setOnClickListener {
                onActionButtonClick()
            }
        }

        // Clears the nickname in the shared NickNameViewModel each time the view is created, so a
        // previous payment's nickname is not carried over.
        paymentViewModel.value.updateNickName("")
        viewModel.initialiseStaticDataListener()
        // The stored IsoCountryCode defaults to an empty string when absent.
        val isoCode = IsoCountryUtils.getISOCode(PrefUtils.getAppString("IsoCountryCode", "")).isoCode2
        viewModel.isoCode = isoCode

        val isRefreshAllowed =
            viewModel.paymentData?.flowType in setOf(
                "P2P",
                "P2PI",
                "P2B",
                "P2A",
                "CARD_TO_WALLET",
                "ADDMONEY",
                "P2OTTB",
                "GOODS_SERVICES",
                "AGENT_CASHOUT",
                "CASHOUT")
        // Loading needs both a listed flow and the INTENT_SHOW_DO_ANOTHER_TRANSACTION_BUTTON
        // argument, held in isProcessing. For example, "P2P" with true gives true, and "PAY_BILL"
        // gives false. This replaces any earlier isLoading value.
        viewModel.isLoading.value = isRefreshAllowed && viewModel.isProcessing

        // Add the divider
        context?.let { ContextCompat.getDrawable(it, R.drawable.divider_white) }?.let { drawable ->
            val inset = resources.getDimensionPixelSize(R.dimen.padding_medium)
            // The divider is inset left and right by padding_medium. One decoration object is
            // added to both recyclers. With no context, no divider is added.
            val insetDividerDrawable = InsetDrawable(drawable, inset, 0, inset, 0)
            val dividerItemDecoration = InsetDividerDecoration(insetDividerDrawable)
            binding.itemsRecycler.addItemDecoration(dividerItemDecoration)
            binding.includedBinding.itemList.addItemDecoration(dividerItemDecoration)
        }

        // Every observer below is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered again on recreation.
        viewModel.toastEvent.observe(viewLifecycleOwner) { msg ->
            Toast.makeText(requireContext(), msg.toString(), Toast.LENGTH_SHORT).show()
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) { result ->
            DialogUtilsExt.showDialog(
                context = requireContext(),
                title = "",
                message = result
            )
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { navigate: app.payment.deeplink.NavigationData? ->
            if (navigate == null) {
                // onMarkFavouriteClicked: the result's edit-nickname action (PaymentScreenAction 6): a bill's
                // reminder screen, else the nickname dialog, whose result (nickNameResultView below)
                // saves the payment as a favourite.
                PaymentScreenAction(this, 6).invoke(null)
            } else if (isVisible) {
                // Navigation runs only while the fragment is visible; events that arrive while it
                // is hidden are dropped.
                AppNavigator.navigate(requireActivity(), navigate.action, navigate.extra)
            }
        }

        // The nickname result from the shared NickNameViewModel is passed on as the favourite's
        // success.
        paymentViewModel.value.nickNameResultView.observe(viewLifecycleOwner) {
            viewModel.setFavoriteSuccess(it)
        }

        // The empty observer keeps nicknameLiveData active for as long as the view lives.
        viewModel.nicknameLiveData.observe(viewLifecycleOwner) { }

        viewModel.shareEvent.observe(viewLifecycleOwner) {
            shareTransaction()
        }

        viewModel.copyEvent.observe(viewLifecycleOwner) {
            if (isVisible) {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text in lobStepsBuilder as plain text under the label "label", and
                // only while the fragment is visible.
                val clip =
                    ClipData.newPlainText("label", viewModel.lobStepsBuilder.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireActivity(), "Copied!", Toast.LENGTH_SHORT
                ).show()
            }

        }
        viewModel.dialogEvent.observe(viewLifecycleOwner) {
            // A non-null event shows a dialog only when the fragment is visible. A null event
            // hides the dialog through DialogUtilsExt. A non-null event while hidden does nothing,
            // because run still returns Unit.
            it?.run {
                if (isVisible)
                    DialogUtilsExt.showDialog(
                        requireActivity(),
                        title = title,
                        message = message,
                        positiveBtnText = positiveBtnText,
                        positiveClick = positiveClick
                    )
            } ?: let {
                DialogUtilsExt.hideDialog()
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            it?.run {
                if (isVisible)
                    DialogUtilsExt.showDialog(
                        context = requireContext(),
                        title = title,
                        message = message
                    )
            }
        })
        // Goes through the dispatcher, so any registered back callbacks run before the default
        // back handling.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.paymentResultEvent.observe(viewLifecycleOwner) {
            it?.let { bonusMessage ->
                if (isVisible)
                    DialogUtilsExt.showDialog(
                        context = requireContext(),
                        title = "",
                        message = bonusMessage
                    )
            }
        }
    }

    /**
     * Each call has a side effect. With an editable nickname it shows the exit dialog and returns
     * true. Otherwise it opens home and then returns the base result.
     */
    override fun isSheet(): Boolean {
        return if (viewModel.isNicknameEditable.value) {
            showExitDialog { this.activity?.finish() }
            return true
        } else {
            navigateToHome()
            return super.isSheet()
        }
    }

    /**
     * Handles the close button click based on the current payment flow type.
     */
    fun handleCloseAction() {
        // The nickname check comes first, so the flow-type handling below never runs while
        // editing.
        if (viewModel.isNicknameEditable.value) {
            showExitDialog {
                requireActivity().finish()
            }
            return
        }
        val flowTypeEnum = viewModel.pageIndex.value
        when {
            // Savings account opening closes into the help-support deep link before the activity
            // finishes.
            flowTypeEnum == PaymentFlowType.SAVINGS_ACCOUNT_OPENING -> {
                AppNavigator.navigate(
                    requireActivity(), DeepLinkUris.buildUri("help-support"), null
                )
                requireActivity().finish()
            }

            flowTypeEnum == PaymentFlowType.FINAL_PAYMENT -> {
                navigateToHome()
            }

            else -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * The cached bank profile is invalidated before the home deep link is opened. The activity
     * itself is not finished here.
     */
    fun navigateToHome() {
        AirtelBankProvider.invalidateBankProfileCache(true)
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("home"), null)
    }

    /**
     * One dialog callback calls onExitDialogDismissed and the other runs onPositiveClick. All
     * texts are resolved from view-model values against this fragment.
     */
    fun showExitDialog(onPositiveClick: () -> Unit) {
        DialogUtilsExt.showDialog(
            requireContext(),
            false,
            "",
            viewModel.exitDialogTitle.value.resolve(this),
            viewModel.exitDialogMessage.value.resolve(this),
            { viewModel.onExitDialogDismissed() },
            viewModel.dismissText().value.resolve(this),
            { onPositiveClick() }
        )
    }

    fun shareTransaction() {
        AnalyticsUtils.logEvents("share_transaction_tapped", "FIREBASE")
        // The receipt work runs in lifecycleScope, so it is cancelled if the fragment is
        // destroyed. The binding's root view is passed along with the activity.
        lifecycleScope.launch {
            viewModel.shareTransactionReceipt(requireActivity(), binding.root)
        }
    }
}
