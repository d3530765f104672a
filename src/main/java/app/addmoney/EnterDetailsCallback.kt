/*
 * Reacts to events from the enter-details screen, with each instance bound to one case through
 * caseIndex. Case 0 passes an amount-error flag to the shared view model. Case 1 opens the contact
 * picker or asks for contacts permission. Case 2 builds request-money payment data and opens the
 * PIN bottom sheet. Case 3 and any other index navigate by deep link with the bundle they are
 * given.
 */
package app.addmoney

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import app.extensions.orZero
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Sender
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.hasPermissions
import java.util.UUID

class EnterDetailsCallback(val fragment: AddMoneyEnterDetailsFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(objectParam: Any?) {
        when (caseIndex) {
            0 -> {
                // The observed value must be a Boolean; any other type throws ClassCastException.
                val amountError = objectParam as Boolean
                fragment.sharedViewModel.amountLessErrorLabel.value = amountError
            }

            1 -> {
                val permissions = arrayOf<String>(Manifest.permission.READ_CONTACTS)
                // When permission is missing, the picker is not opened here; the request uses the
                // readContacts integer resource as its request code.
                if (hasPermissions(fragment.activity, *permissions)) {
                    val pickContactIntent =
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    fragment.resultLauncher.launch(pickContactIntent)
                } else {
                    fragment.requestPermissionsIfAvailable(
                        AppResources.resources.getInteger(R.integer.readContacts),
                        permissions
                    )
                }
            }

            2 -> {
                val paymentData = PaymentData()
                // Amount and total both come from the same amount text, and text that does not
                // parse, such as "abc", gives null before orZero is applied.
                paymentData.amount =
                    fragment.viewModel.amountText.get()?.toDoubleOrNull().orZero()
                paymentData.totalAmount =
                    fragment.viewModel.amountText.get()?.toDoubleOrNull().orZero()
                paymentData.currency = PrefUtils.currency2
                paymentData.countryCode = PrefUtils.countryCode
                // Each invocation creates fresh random UUIDs, so every confirmation gets a new
                // reference and external id.
                paymentData.referenceNumber = UUID.randomUUID().toString()
                paymentData.externalId = UUID.randomUUID().toString()
                paymentData.note = fragment.viewModel.remarksText.get()
                paymentData.payAddress = fragment.viewModel.validatedNuban.payAddress
                paymentData.processedBySwitch = fragment.viewModel.validatedNuban.processedBySwitch

                val accountData: Account? = fragment.sharedViewModel.fundViaQrLabel.value
                // The match is case-sensitive, so a null account or any type other than exactly
                // "WALLET", including "wallet", produces the bank request type.
                if (accountData?.accountType.equals("WALLET"))
                        paymentData.transactionType = "REQUEST_MONEY_WALLET"
                    else
                        paymentData.transactionType = "REQUEST_MONEY_BANK"

                // The receiver is the account selected for funding via QR, and all its fields are
                // null when no account is selected; the sender comes from validatedNuban.
                val receiver = Receiver()
                receiver.msisdn = fragment.sharedViewModel.fundViaQrLabel.value?.msisdn
                receiver.name = fragment.sharedViewModel.fundViaQrLabel.value?.name
                receiver.accountNo = fragment.sharedViewModel.fundViaQrLabel.value?.accountNumber
                paymentData.receiver = receiver

                val sender = Sender()
                sender.msisdn = fragment.viewModel.validatedNuban.msisdn
                sender.name = fragment.viewModel.validatedNuban.name
                sender.accountNo = fragment.viewModel.validatedNuban.accountNo
                paymentData.sender = sender

                val bottomSheet = VerifyPinBottomSheet()
                val bundle = Bundle()
                bundle.putParcelable(
                    "INTENT_PAYMENT_DATA",
                    paymentData
                )
                bundle.putInt(
                    "INTENT_VERIFY_PIN_FLOW_TYPE",
                    VerifyPinFlowType.REQUEST_MONEY.id
                )
                bottomSheet.arguments = bundle
                // The sheet is shown on the activity's fragment manager under this fragment's tag,
                // so it is not a child of this fragment.
                bottomSheet.show(fragment.requireActivity().supportFragmentManager, fragment.fragmentTag)
            }

            3 -> {
                // The value must be a Pair of a deep-link path and an optional bundle; the path is
                // built into a URI before navigating.
                val pair = objectParam as Pair<String, Bundle?>
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri(pair.first),
                    pair.second
                )
            }

            else -> {
                val triple = objectParam as Triple<String, Bundle?, *>
                // The accounts are added only when a bundle was supplied, a null bundle means
                // navigation goes ahead without them, and the third element is never read.
                triple.second?.putParcelableArrayList(
                    "INTENT_USER_ACCOUNTS",
                    fragment.sharedViewModel.sendRequestLabel
                )
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(triple.first, R.id.nav_profile, null, false),
                    triple.second
                )
            }
        }
    }
}
