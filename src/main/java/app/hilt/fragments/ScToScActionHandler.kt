/*
 * Handles three events from the SC-to-SC transfer screen: showing a snackbar with the event
 * payload, picking a phone contact, and opening the payment flow through a deeplink with a filled
 * PaymentData. Each instance is fixed to one kind at construction, and invoke runs once per event.
 * The payment branch reads the amount, comments and validatedNuban from TransferScToScViewModel
 * and the launching flow from the fragment's argsDelegate. When validatedNuban is empty, the
 * partner and receiver fields come out null.
 */
package app.hilt.fragments

import android.content.Intent
import android.provider.ContactsContract
import app.binding.SnackbarUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.settings.SettingsViewModel
import java.util.UUID

/**
 * Event callback of [TransferScToScFragment]: kind 0 shows a snackbar, kind 1 picks a contact
 * (asking for the contacts permission first), any other kind opens the payment deeplink.
 */
internal class ScToScActionHandler(
    private val owner: TransferScToScFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                    // The event payload o1 itself is handed to the snackbar as its content.
                    SnackbarUtils.showSnackbar(owner.binding.root,o1)
                return

            }
            1 -> {
                // One request code, read from resources, serves both the contact pick and the
                // permission request, so either reply can be matched to this action.
                val RUNTIME_PERMISSION_PHONE_CODE = owner.resources.getInteger(R.integer.RUNTIME_PERMISSION_PHONE_CODE)
                val permissionArray = arrayOf("android.permission.READ_CONTACTS")
                // With READ_CONTACTS already granted, the picker opens at once. Otherwise only the
                // permission is requested, and the picker is not opened in this call.
                if (AppUtils.hasPermissions(
                        owner.context,
                        *permissionArray
                    )
                ) {
                    // The picker is started on the activity, so the chosen phone row comes back to
                    // the activity's onActivityResult with this request code.
                    owner.requireActivity().startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                        RUNTIME_PERMISSION_PHONE_CODE
                    )
                } else {
                    owner.requestPermission(
                        RUNTIME_PERMISSION_PHONE_CODE,
                        permissionArray
                    )
                }
                return

            }
            else -> {
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("payment"),
                    bundleOf(
                        "INTENT_KEY_PAYMENT_DATA" to PaymentData().apply {
                            // Unlike the own-account path, a bad amount does not throw: "12.5"
                            // gives 12.5, while null, "" or "abc" give 0.0.
                            amount = (owner.viewModel as TransferScToScViewModel).amountField.value?.toDoubleOrNull() ?: 0.0
                            currency = PrefUtils.getCurrency2()
                            countryCode = PrefUtils.getCountryCode()
                            msisdn = PrefUtils.getAppString("airtelappregisterednumber", "")
                            externalId = UUID.randomUUID().toString()
                            partnerName = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.name
                            comments = (owner.viewModel as TransferScToScViewModel).commentsField.value
                            subscriberMsisdn = ""
                            // payAddress and processedBySwitch are carried from the validated
                            // account only on this path.
                            payAddress = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.payAddress
                            processedBySwitch = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.processedBySwitch
                            receiver = Receiver().apply {
                                name = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.name
                                accountNo = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.accountNo
                                // The receiver msisdn is set only when the validated value is
                                // non-empty.
                                if (((owner.viewModel as TransferScToScViewModel).validatedNuban.value?.msisdn != null) && (((owner.viewModel as TransferScToScViewModel).validatedNuban.value?.msisdn)?.isNotEmpty() == true)) {
                                    msisdn = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.msisdn
                                }
                            }
                            // A missing validatedNuban or flowType gives the text "null", since
                            // toString on null returns that.
                            flowType = (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.flowType.toString()
                            referenceNumber =
                                (owner.viewModel as TransferScToScViewModel).validatedNuban.value?.referenceNumber
                            transferType = "SC_2_SC"
                            // The cast requires argsDelegate to hold a SettingsViewModel, and a
                            // null flowType (the transfer screen's launching flow) becomes an empty string.
                            deeplinkFlowType =
                                (owner.argsDelegate.value as SettingsViewModel).flowType ?: ""
                        })
                )
                return

            }
        }
    }
}
