/*
 * Turns view-model events from MerchantDetailsFragment into UI actions, with the constructor's
 * kind code choosing the action: 0 shows the received String as a snackbar, 1 hides the keyboard,
 * and any other value starts a merchant payment. The payment path copies the selected merchant
 * into the activity-shared payment view model, builds PaymentData from that merchant and stored
 * preferences, then navigates through a deep link.
 */
package merchant.paycode

import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

class MerchantObserver(
    private val owner: MerchantDetailsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Only kind 0 reads p1; the other kinds ignore the emitted value.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A payload that is not a String throws here.
                val msg = p1 as String
                SnackbarUtils.showSnackbar(owner.binding.root, msg)
            }
            1 -> {
                ViewUtils.hideKeyboard(owner.binding.root)
            }
            else -> {
                // This must come before PaymentData is built, because the apply block reads the
                // merchant back from paymentViewModel; a null selection leaves the recipient,
                // agent and receiver fields null.
                owner.paymentViewModel.merchant = owner.viewModel.selectedMerchant.value as Merchant?
                owner.paymentViewModel.paymentData =
                    PaymentData().apply {
                        recipientName = owner.paymentViewModel.merchant?.name
                        // A null flowType becomes an empty string in both flow fields.
                        flowType = owner.paymentViewModel.flowType ?: ""
                        deeplinkFlowType = owner.paymentViewModel.flowType ?: ""
                        // With both names unset, this gives a single space.
                        name = PrefUtils.getAppString("preference_am_first_name","") + " " + PrefUtils.getAppString("preference_am_last_name","")
                        currency = PrefUtils.getCurrency2()
                        countryCode = PrefUtils.getCountryCode()
                        msisdn = AppUtils.getRegisteredNumber()
                        // externalId and referenceNumber are separate random UUIDs, made fresh on
                        // every call.
                        externalId = UUID.randomUUID().toString()
                        referenceNumber = UUID.randomUUID().toString()
                        agentCode = owner.paymentViewModel.merchant?.code
                        receiver = Receiver().apply {
                            name = owner.paymentViewModel.merchant?.name
                            code = owner.paymentViewModel.merchant?.code
                        }
                    }
                // The extras sent with the deep link mark this as the merchant paycode flow.
                val bundle = bundleOf("FLOW_TYPE" to "MERCHANT_PAYCODE")
                    AppNavigator.navigate(
                        owner.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras("PayMerchantFragment", 2131362412, bundle, true),
                    null
                )
            }
        }
    }
}
