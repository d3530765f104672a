/*
 * Runs one event handler of the payment options screen, chosen by a case index fixed at
 * construction, against the fragment's view models, dialogs and navigation. Shared state lives in
 * the fragment's main, payment, reminder and e-mail OTP view models, which the branches read and
 * write. The reminder model's isFromEpayment flag controls three things: the progress dialog, an
 * analytics event and the edit-amount destination. Both payment branches use the same balance
 * check. One opens a review sheet and the other a PIN sheet, and a cast in any branch throws when
 * the value has an unexpected type.
 */
package app.deeplink

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.notify.DoubleUnboxer
import app.notify.StringResolver
import app.reversal.PaymentReviewFragment
import app.util2.DeepLinkUris
import app.payment.ui.VerifyPinBottomSheet
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import com.zalmevex.africa.selfcare.feature.reversals.enums.TransactionRequestDetailFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils

/**
 * Callbacks of [PaymentOptionsFragment], selected by [caseIndex].
 */
class PaymentFragmentCallback(
    private val fragment: PaymentOptionsFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Indices 16 and above, and negative ones, all reach the else branch. The value argument is
     * ignored there and in cases 0, 4 to 7, 9, 14 and 15.
     */
    override operator fun invoke(value: Any?) {
        when (caseIndex) {

            0 -> { // resets the state and reloads the payment options
                fragment.mainViewModel.backPressedEvent.call()
                // deeplinkData is emptied before setupSequenceOfPayment runs, and notification ids
                // are requested only after setup.
                fragment.mainViewModel.deeplinkData.clear()
                fragment.setupSequenceOfPayment()
                fragment.mainViewModel.getNotificationIds()
            }

            1 -> { // loading progress
                // isLoading is published in every flow, but the progress dialog is handled only
                // for the e-payment flow.
                val isLoading = value as Boolean
                fragment.paymentViewModel.isLoading.value = isLoading
                if (fragment.reminderViewModel.isFromEpayment == true) {
                    if (isLoading) {
                        // The dialog is built once with the loading message current at that moment
                        // and kept on the fragment, so later true values reuse it with that first
                        // message.
                        if (fragment.dialog == null) fragment.dialog =
                            DialogUtils.createProgressDialog(
                                fragment.requireContext(),
                                StringResolver.resolve(fragment, fragment.paymentViewModel.loadingMessage.get())
                            )
                        if (fragment.requireActivity().isFinishing.not()) fragment.dialog?.show()
                    } else {
                        // A false value dismisses the dialog only when it exists and is showing. A
                        // true value while the activity is finishing leaves it hidden.
                        if (fragment.dialog != null && fragment.dialog?.isShowing == true) fragment.dialog?.dismiss()
                    }
                }
            }

            2 -> {
                // Any Triple passes this cast whatever its element types, and it is stored
                // unchanged.
                fragment.paymentViewModel.refreshData.value = value as Triple<*, *, *>
            }

            3 -> { // navigation to the destination carried in the triple
                // The first element is the destination fragment name and the second an optional
                // argument Bundle; the third is ignored. Triple("X", args, null) navigates to the
                // URI built for "X" with args.
                val destination = value as Triple<*, *, *>
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildFragmentUri(destination.first as String, 2131362412, null, false),
                    destination.second as Bundle?
                )
            }

            4 -> {
                // Case 5 runs exactly the same steps as this case.
                ViewUtils.hideKeyboard(fragment.viewBinding.root)
                if (fragment.mainViewModel.paymentIntentData.flowType.equals(
                        "CASHOUT",
                        true
                    ) || fragment.mainViewModel.paymentIntentData.flowType.equals(
                        "CASHOUT_AGENT",
                        true
                    ) || fragment.mainViewModel.paymentIntentData.flowType.equals("SC_WALLET", true)
                ) {
                }
            }

            5 -> {
                ViewUtils.hideKeyboard(fragment.viewBinding.root)
                if (fragment.mainViewModel.paymentIntentData.flowType.equals(
                        "CASHOUT",
                        true
                    ) || fragment.mainViewModel.paymentIntentData.flowType.equals(
                        "CASHOUT_AGENT",
                        true
                    ) || fragment.mainViewModel.paymentIntentData.flowType.equals("SC_WALLET", true)
                ) {
                }
            }

            6 -> {
                AppLogger.d(fragment.TAG, "setObservers: ")
            }

            7 -> { // pay, showing the transaction details when the balance is enough
                // Payment goes ahead only when totalAmount does not exceed the balance read
                // through DoubleUnboxer.orZero. For example, with totalAmount 500 and a balance of
                // 450, the low-balance toast is shown instead.
                if (fragment.mainViewModel.paymentIntentData.totalAmount <= DoubleUnboxer.orZero(fragment.mainViewModel.paymentIntentData.balance?.balance)) {
                    // The flow string maps to a sheet flow type: "SC_CSB_ACCOUNT" and "SC_WALLET"
                    // both become SC_WALLET, and any string not listed, such as "CASHOUT", becomes
                    // PAYMENT_OPTION.
                    PaymentReviewFragment().apply {
                        this.arguments =
                            bundleOf(
                                "INTENT_PAYMENT_DATA" to fragment.mainViewModel.paymentIntentData,
                                "flow" to when (fragment.mainViewModel.paymentIntentData.flowType) {
                                    "PAY_BILL" -> TransactionRequestDetailFlowType.PAY_BILL
                                    "ACCEPT_REQUEST_MONEY_SC_WALLET" -> TransactionRequestDetailFlowType.ASK_MONEY
                                    "CASHOUT_AGENT" -> TransactionRequestDetailFlowType.CASHOUT_AGENT
                                    "SC_BANK" -> TransactionRequestDetailFlowType.SC_BANK
                                    "EXT_BANK" -> TransactionRequestDetailFlowType.EXT_BANK
                                    "MERCHPAY" -> TransactionRequestDetailFlowType.MERCHANT
                                    "SC_CSB_ACCOUNT" -> TransactionRequestDetailFlowType.SC_WALLET
                                    "MERCHANT_PAYCODE" -> TransactionRequestDetailFlowType.MERCHANT_PAYCODE
                                    "SC_WALLET" -> TransactionRequestDetailFlowType.SC_WALLET
                                    else -> TransactionRequestDetailFlowType.PAYMENT_OPTION
                                },
                                "super_bonus_message" to fragment.mainViewModel.superBonusMessage.get(),
                                "super_bonus_cashback_amount" to fragment.mainViewModel.superBonusCashbackAmount.get(),
                                "super_bonus_mini_banner_icon_uri" to fragment.mainViewModel.superBonusMiniBannerIconUri.get()
                            )
                        this.show(fragment.parentFragmentManager, tag)
                    }
                } else {
                    fragment.mainViewModel.showToast(
                        fragment.mainViewModel.alertLessBalance.get() ?: 2132018235
                    )
                }
            }

            8 -> {
                ViewUtils.showToast(value, fragment.requireContext(), 1)
            }

            9 -> { // pay, asking for the PIN when the balance is enough
                if (fragment.reminderViewModel.isFromEpayment == true) {
                    // The event is logged before the balance check, so it fires even when the PIN
                    // sheet never opens.
                    AnalyticsUtils.logEvent("alerts_paybillscreen_paymentmethodSC_proceed")
                }
                // This uses the same balance rule as case 7, but success opens the PIN sheet.
                if (fragment.mainViewModel.paymentIntentData.totalAmount <= DoubleUnboxer.orZero(fragment.mainViewModel.paymentIntentData.balance?.balance)) {
                    VerifyPinBottomSheet().apply {
                        this.arguments = Bundle().apply {
                            putParcelable(
                                "INTENT_PAYMENT_DATA",
                                fragment.mainViewModel.paymentIntentData
                            )
                            // twoFA false selects the SMARTCASH_PAYMENT flow and true selects
                            // VERIFY_PIN_TRANSACTION. Only the enum's id goes into the bundle.
                            if (!fragment.mainViewModel.paymentIntentData.twoFA) {
                                putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.SMARTCASH_PAYMENT.id)
                            } else {
                                putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.VERIFY_PIN_TRANSACTION.id)
                            }
                        }
                        // Unlike case 7, the sheet is shown on the activity's fragment manager
                        // under the options fragment's tag.
                        this.show(fragment.requireActivity().supportFragmentManager, fragment.tag)
                    }
                } else {
                    fragment.mainViewModel.showToast(
                        fragment.mainViewModel.alertLessBalance.get() ?: 2132018235
                    )
                }
            }

            10 -> { // selected payment mode
                val mode = value as PaymentMode
                // The mode is stored for every selection, but only DPO modes set pgCode and the
                // transaction type and go on to processing. A null transactionType is stored as an
                // empty string.
                fragment.paymentViewModel.data.mode = mode
                if (mode.mode == PaymentModeEnum.DPO) {
                    fragment.paymentViewModel.data.pgCode = mode.pgCode
                    fragment.paymentViewModel.data.transactionType = mode.transactionType.orEmpty()
                    // A mode that needs no e-mail is processed at once. A required e-mail that is
                    // null, empty or rejected by Patterns.EMAIL_ADDRESS shows the snackbar and
                    // stops. Only a matching one is trimmed into the data and processed; for
                    // example, emailRequired true with emailId "" ends at the snackbar.
                    when {
                        !mode.emailRequired -> {
                            fragment.processPayment(mode)
                        }
                        (mode.emailId.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mode.emailId).matches()) && mode.emailRequired -> {
                            val errorMessage =
                                StringResolver.resolve(fragment, fragment.mainViewModel.enterEmailAddress.get())
                            SnackbarUtils.showSnackbar(fragment.viewBinding.root, errorMessage)
                        }
                        else -> {
                            fragment.paymentViewModel.data.emailId = mode.emailId?.trim()
                            fragment.processPayment(mode)
                        }
                    }
                }
            }

            11 -> {
                // Cases 11 and 12 throw on a value that is not a Boolean. Case 13 logs any value,
                // printing "null" for null.
                Log.i(fragment.TAG, (value as Boolean).toString())
            }

            12 -> {
                Log.i(fragment.TAG, (value as Boolean).toString())
            }

            13 -> {
                Log.i(fragment.TAG, value.toString())
            }

            14 -> { // e-mail OTP validation for the payment gateway
                // Nothing happens when the payment view model has no e-mail id. Otherwise the OTP
                // view model is filled before navigation, with an empty reference id.
                fragment.paymentViewModel.emailId?.let { email ->
                    fragment.emailOrPhoneOtpViewModel.apply {
                        this.email = email
                        this.phoneNumber = AppUtils.getMsisdn()
                        this.arrangement = fragment.paymentViewModel.arrangement
                        this.flowType = EmailOrPhoneOTPFlowType.PAYMENT_GATEWAY
                        this.channel = "EMAIL"
                        this.referenceId = ""
                        // This calls the same URI builder as case 3, but its last argument is true
                        // and no Bundle is passed.
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildFragmentUri("PINOTPValidationFragment", 2131362412, null, true),
                            null
                        )
                    }
                }
            }

            15 -> {
                // The transaction starts before the customer details request is made.
                fragment.mainViewModel.executeTransaction(fragment.paymentViewModel.data)
                fragment.mainViewModel.getCustomerDetailsRepository()
            }

            else -> { // edit the amount, or browse plans for bundle deep links
                val deeplinkFlowType = fragment.mainViewModel.paymentIntentData.deeplinkFlowType
                // Every other deep link flow type, including null, opens the edit-amount screen.
                // The e-payment flow passes a different numeric argument to the URI builder than
                // the regular flow.
                if (deeplinkFlowType != "PREPAID_BUY_BUNDLES" && deeplinkFlowType != "POSTPAID_BUNDLES") {
                    if (fragment.reminderViewModel.isFromEpayment == true) {
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildFragmentUri("PaymentEditAmountFragment", 2131362103, null, true),
                            null
                        )
                    } else {
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildFragmentUri("PaymentEditAmountFragment", 2131362412, null, true),
                            null
                        )
                    }
                } else {
                    // For both bundle flow types, lob and cat are fixed to prepaid values and "n"
                    // carries the user's MSISDN. The Biller is copied from the payment intent
                    // data.
                    val bundle = Bundle()
                    bundle.putString("lob", "prepaid")
                    bundle.putString("n", AppUtils.getMsisdn())
                    bundle.putString("cat", "PREPAID")
                    bundle.putParcelable(
                        "billerData",
                        Biller(
                            operatorName = fragment.mainViewModel.paymentIntentData.operatorName,
                            td = fragment.mainViewModel.paymentIntentData.td,
                            tenantId = fragment.mainViewModel.paymentIntentData.tenantId,
                            routeId = fragment.mainViewModel.paymentIntentData.routeId,
                            partnerCode = fragment.mainViewModel.paymentIntentData.partnerCode,
                            deeplinkFlowType = fragment.mainViewModel.paymentIntentData.deeplinkFlowType,
                            partnerIcon = fragment.mainViewModel.paymentIntentData.partnerIcon
                        )
                    )
                    val receiver = fragment.mainViewModel.paymentIntentData.receiver
                    // "phnumber" is null when there is no receiver. Navigation here passes the
                    // nullable fragment.activity, where other branches use requireActivity.
                    bundle.putString("phnumber", receiver?.msisdn)
                    AppNavigator.navigate(fragment.activity, DeepLinkUris.buildUri("browse_plans"), bundle)
                }
            }
        }
    }
}
