/*
 * Runs one of three smart saver actions for a PrideDexFragment, picked by caseId when the callback
 * is invoked as a no-argument function. Each branch reads PrideDexOnboardingScreenState from
 * configState at invoke time, so it uses the config response current at the tap, not at
 * construction. Case 0 opens savings transaction history. Case 1 builds payment data and shows a
 * PIN sheet for closing the account. Any other value opens the opt-out terms in a webview.
 */
package app.pridedex.ui

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.util2.DeepLinkUris
import app.payment.ui.VerifyPinBottomSheet
import app.state.PrideDexOnboardingScreenState
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.Balance
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

/**
 * Callback holding a [caseId] that selects which smart saver action to run.
 */
class PrideDexActionCallback(
    val fragment: PrideDexFragment,
    val configState: State<*>,
    val caseId: Int
) : () -> Unit {

    /**
     * Takes its arguments in swapped order and fixes caseId to 2, which falls into the opt-out
     * terms branch.
     */
    constructor(configState: State<*>, fragment: PrideDexFragment) : this(fragment, configState, 2)

    override fun invoke() {
        when (caseId) {
            0 -> {
                val activity = fragment.requireActivity()
                val deepLink = DeepLinkUris.buildUri("transactionHistory")
                // The history screen gets a savings flag and the account number, which is null
                // when the config response is absent.
                val historyFlag = Pair("issavingsaccounthistory", true)
                val accountNumber = Pair(
                    "savingsaccountnumber",
                    (configState.value as PrideDexOnboardingScreenState).prideDexConfigResponse?.accountNumber
                )
                AppNavigator.navigate(
                    activity,
                    deepLink,
                    bundleOf(
                        historyFlag,
                        accountNumber
                    )

                )
            }

            1 -> {
                // A missing balance becomes "", which fails to parse below and yields 0.0.
                val rawBalance =
                    (configState.value as PrideDexOnboardingScreenState).prideDexConfigResponse?.balance ?: ""
                // The text is cleaned in order: tags stripped, commas dropped, trimmed, the naira
                // sign removed, trimmed again. For example "<b>₦1,250.50</b>" becomes 1250.5. The
                // first trim lets a leading space sit before the sign without blocking
                // removePrefix. Any leftover text that still fails to parse gives 0.0.
                val formattedBalance =
                    rawBalance.replace("<.*?>".toRegex(), "")
                        .replace(",", "")
                        .trim()
                        .removePrefix("₦")
                        .trim()
                        .toDoubleOrNull() ?: 0.0

                val paymentIntentData = PaymentData()
                paymentIntentData.currency = AppUtils.getCurrency()
                paymentIntentData.countryCode = AppUtils.getCountryCode()
                paymentIntentData.msisdn = AppUtils.getMsisdn()
                // A fresh random external id is made on every invocation, so repeated taps carry
                // different ids.
                paymentIntentData.externalId = UUID.randomUUID().toString()
                paymentIntentData.addFavourite = false
                paymentIntentData.balance = Balance(AppUtils.getCurrency(), formattedBalance)

                val verifyPinBottomSheet = VerifyPinBottomSheet()
                // The fragment is set as the sheet's callback, so it receives the sheet's results.
                verifyPinBottomSheet.callback = fragment
                // Arguments are attached before show, so the sheet has the payment data and the
                // close-account flow type when it is created.
                verifyPinBottomSheet.setArguments(Bundle().apply {
                    putParcelable("INTENT_PAYMENT_DATA", paymentIntentData)
                    putInt(
                        "INTENT_VERIFY_PIN_FLOW_TYPE",
                        VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE.id
                    )
                })
                verifyPinBottomSheet.show(fragment.requireActivity().supportFragmentManager, "PrideDexFragment")
            }
            else -> {
                AnalyticsUtils.logEvent("smart_saver_tnc_shown")
                val url =
                    (configState.value as PrideDexOnboardingScreenState).prideDexConfigResponse?.optOutTermsAndConditionUrl
                // With no URL, nothing opens, but the analytics event above is already logged.
                if (url != null) {
                    // The webview module receives the URL under the key "au".
                    val bundle = Bundle(1).apply { putString("au", url) }
                    val activity = fragment.activity
                    val smartCashUri = DeepLinkUri()
                    smartCashUri.setModuleType("webview")
                    AppNavigator.navigate(activity, smartCashUri.buildUri(), bundle)
                }
                Unit
            }
        }
    }
}
