/*
 * Reacts to one CashWithdrawalFragment stream per instance, with the kind given by the fragment
 * choosing the branch. Branches read and write both the screen's SCCashWithdrawalListViewModel and
 * the shared SettingsViewModel. The fragment must therefore be attached whenever an event arrives.
 * Some branches pass data along. Kind 2 stores selectedPageIndex in countState, which the payment
 * branch later casts to ValidateNuban. Kind 3 starts the contact flow that the fragment finishes.
 * The final branch builds PaymentData from the lookup result and inputs and opens PaymentActivity.
 */
package app.cashwithdrawal.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

class WithdrawalObserver(private val owner: CashWithdrawalFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // A null value throws here.
                ViewUtils.showMessage(it!!, owner.requireContext(), 1)
            }
            1 -> {
                // Only the first element of the Triple is used, as the deep link text. The
                // authority is matched by substring, so an authority of "cashwithdrawpaycode" sets
                // isPayCode and targets SCCashWithdrawalFragment with agent_via "number". Missing
                // query parameters go into the bundle as null, and isBaxiAgent defaults to false.
                val deepLink = it as Triple<*, *, *>
                val uri: Uri = Uri.parse(deepLink.first as String?)
                val isPayCode = uri.authority?.contains("cashwithdrawpaycode") == true
                val isAgentCode = uri.authority?.contains("cashwithdrawagentcode") == true
                AppNavigator.navigate(
                        owner.requireActivity(),
                        DeepLinkUris.buildTransactUriWithExtras(
                                if (isPayCode) "SCCashWithdrawalFragment" else "SCCashWithdrawalViaAgentFragment",
                                R.id.transactSelfCareFragment,
                                null,
                                true
                        ),
                        bundleOf(
                                Pair("title", uri.getQueryParameter("title")),
                                Pair("transactionType", uri.getQueryParameter("transactionType")),
                                Pair("flowType", uri.getQueryParameter("flowType")),
                                Pair("isBaxiAgent", uri.getBooleanQueryParameter("isBaxiAgent", false)),
                                Pair("agent_via", if (isAgentCode) "code" else "number")
                        )
                )
            }
            2 -> {
                // Runs on each bankLookupState change.
                owner.cashWithdrawalViewModel.countState = (owner.viewModel as SCCashWithdrawalListViewModel).selectedPageIndex
            }
            3 -> {
                val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
                // With READ_CONTACTS already granted the picker opens at once. Otherwise the
                // fragment asks for the permission, and its onRequestPermissionsResult opens the
                // picker after a grant.
                if (AppUtils.hasPermissions(owner.context, *permissions)) {
                    val contactPickerIntent = Intent(Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    owner.requireActivity().startActivityForResult(contactPickerIntent, AppResources.resources.getInteger(R.integer.pick_suggested_request_code))
                } else {
                    owner.requestPermissions(permissions, AppResources.resources.getInteger(R.integer.pick_suggested_request_code))
                }
            }
            4 -> {
                // The value must be a String. It is stored as the shared query before
                // submitCashWithdrawal is called.
                val message = it as String

                owner.cashWithdrawalViewModel.query = message
                (owner.viewModel as SCCashWithdrawalListViewModel).submitCashWithdrawal()
            }
            5 -> {
                // The value must be a BankListData. showButton, selectedBank and amountInput are
                // all set before the submit, and amountInput receives the bank name.
                val bank = it as BankListData
                val model = owner.viewModel as SCCashWithdrawalListViewModel
                model.showButton.set(true)
                model.selectedBank.set(bank)
                model.amountInput.set(bank.name)
                model.submitCashWithdrawal()
            }
            else -> {
                // Reached for kind 6 (errorEvent) and any other unlisted kind.
                val model = owner.viewModel as SCCashWithdrawalListViewModel
                owner.cashWithdrawalViewModel.title = model.referenceInput.value as String?

                owner.cashWithdrawalViewModel.loadingState.set(false)
                val amountText = model.currencySymbol.value as String?
                // The payment screen only opens for amounts of at least 101
                if ((amountText?.toDouble() ?: 0.0) >= 101.0) {
                    val data = PaymentData()
                    val amount = model.currencySymbol.value as String?
                    data.setAmount(amount?.toDouble() ?: 0.0)
                    data.setCurrency(PrefUtils.getCurrency2())
                    data.setCountryCode(PrefUtils.getCountryCode())
                    data.setMsisdn(AppUtils.getRegisteredNumber())
                    // Each launch gets a fresh random external ID.
                    data.setExternalId(UUID.randomUUID().toString())
                    // When bankLookupState is not a Success, flowType is null, and toString()
                    // stores the text "null" in both fields.
                    data.setFlowType((((model.bankLookupState.value as? ResultState.Success<*>)?.data as ValidateNuban?)?.flowType).toString())
                    data.setCategoryCode((((model.bankLookupState.value as? ResultState.Success<*>)?.data as ValidateNuban?)?.flowType).toString())
                    data.setTransferType("SC_WITHDRAW")
                    data.setAddFavourite(false)
                    data.setBankName((model.selectedBank.value as BankListData?)?.name)
                    // These three fields are cast from countState, and a non-ValidateNuban value
                    // throws.
                    data.setPartnerName((owner.cashWithdrawalViewModel.countState.value as ValidateNuban?)?.name)
                    // Comments reuse the title just taken from referenceInput.
                    data.setComments(owner.cashWithdrawalViewModel.title)
                    data.setPayAddress((owner.cashWithdrawalViewModel.countState.value as ValidateNuban?)?.payAddress)
                    data.setProcessedBySwitch((owner.cashWithdrawalViewModel.countState.value as ValidateNuban?)?.processedBySwitch)

                    data.setExpenseCategoryCode("misc")
                    // The Receiver is filled only from a successful ValidateNuban lookup;
                    // otherwise an empty Receiver is attached.
                    val rec = Receiver()
                    ((model.bankLookupState.value as? ResultState.Success<*>)?.data as ValidateNuban?)?.let {
                        rec.setName(it.name)
                        rec.setAccountNo(it.accountNo)
                        rec.setCode(it.branchCode)
                        rec.setMsisdn(it.msisdn)
                        rec.setAccountType(it.accountType)
                        rec.setPaymentByCode(false)
                    }
                    data.setReceiver(rec)

                    // Started from the fragment, with the PaymentData under the
                    // INTENT_KEY_PAYMENT_DATA extra key.
                    val intent = Intent(owner.requireActivity(), PaymentActivity::class.java)
                    intent.putExtra("INTENT_KEY_PAYMENT_DATA", data)
                    owner.startActivity(intent)
                }
            }
        }
    }
}
