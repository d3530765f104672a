/*
 * Turns an event fired on the own-account transfer screen into the next step. Kind 0 starts
 * PaymentActivity with a filled PaymentData, and any other kind shows a ChargesConfirmFragment
 * with the screen's charge details. The handler is a function object, so the fragment hands it to
 * an observer and invoke runs once per event; neither branch reads the payload argument. Every
 * value is read at invoke time from the fragment's TransferOwnAccViewModel, its activity-shared
 * SettingsViewModel and PrefUtils, so those must be filled before the event fires. Which receiver
 * source kind 0 uses depends on the isFromDeeplink flag, which the fragment sets in onViewCreated.
 */
package app.hilt.fragments

import android.content.Intent
import android.os.Bundle
import app.addmoney.ChargesConfirmFragment
import app.notify.BooleanUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

/**
 * Event callback of [TransferOwnAccFragment]: kind 0 opens the payment screen,
 * any other kind shows the charges confirmation sheet.
 */
internal class OwnAccActionHandler(
    private val owner: TransferOwnAccFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                val paymentData = PaymentData()
                paymentData.amount = (owner.viewModel as TransferOwnAccViewModel).numberInformation?.amountObservable?.value?.let { it.toDouble() }!!
                paymentData.currency = PrefUtils.getCurrency2()
                paymentData.countryCode = PrefUtils.getCountryCode()
                paymentData.msisdn = PrefUtils.getAppString("airtelappregisterednumber", "")
                // A fresh random UUID is drawn on each invoke, so each event gets its own
                // externalId.
                paymentData.externalId = UUID.randomUUID().toString()
                // transferViewModel.errorText feeds deeplinkFlowType, and a null becomes an empty
                // string.
                paymentData.deeplinkFlowType = owner.transferViewModel.errorText ?: ""
                // The deeplink path takes the receiver from this screen's accountsData. The other
                // path takes it from the activity-shared SettingsViewModel state.
                if ((owner.viewModel as TransferOwnAccViewModel).isFromDeeplink) {
                    // Operator and partner name both come from accountsData.name, and msisdn and
                    // branchCode are copied into both PaymentData and the Receiver.
                    paymentData.operatorName = (owner.viewModel as TransferOwnAccViewModel).accountsData.name
                    paymentData.partnerName = (owner.viewModel as TransferOwnAccViewModel).accountsData.name
                    paymentData.subscriberMsisdn = (owner.viewModel as TransferOwnAccViewModel).accountsData.msisdn
                    paymentData.partnerCode = (owner.viewModel as TransferOwnAccViewModel).accountsData.branchCode
                    val buildReceiver = Receiver()
                    buildReceiver.msisdn = (owner.viewModel as TransferOwnAccViewModel).accountsData.msisdn
                    buildReceiver.name = (owner.viewModel as TransferOwnAccViewModel).accountsData.name
                    buildReceiver.accountNo = (owner.viewModel as TransferOwnAccViewModel).accountsData.accountNumber
                    buildReceiver.branchCode = (owner.viewModel as TransferOwnAccViewModel).accountsData.branchCode
                    paymentData.receiver = buildReceiver
                    // Two tests give four outcomes. A CARD_TO_WALLET flow gives CARD_TO_WALLET for
                    // a wallet account and CARD_TO_BANK otherwise, and any other flowType gives
                    // SC_WALLET or SC_BANK. The account type compare ignores case, so "Wallet"
                    // counts as a wallet.
                    if ((owner.viewModel as TransferOwnAccViewModel).flowType == "CARD_TO_WALLET") {
                        if ((owner.viewModel as TransferOwnAccViewModel).accountsData.accountType.equals("WALLET", ignoreCase = true)) {
                            paymentData.flowType = "CARD_TO_WALLET"
                        } else {
                            paymentData.flowType = "CARD_TO_BANK"
                        }
                    } else {
                        if ((owner.viewModel as TransferOwnAccViewModel).accountsData.accountType.equals("WALLET", ignoreCase = true)) {
                            paymentData.flowType = "SC_WALLET"
                        } else {
                            paymentData.flowType = "SC_BANK"
                        }
                    }
                    // On this path the reference number is a fresh UUID, while the other path
                    // takes it from the validated account.
                    paymentData.referenceNumber = UUID.randomUUID().toString()
                    paymentData.transferType = "SELECTED_OWN"
                } else {
                    // The bank comes from navigationEvents2 and the account from countState. The
                    // safe casts turn a value of any other type into null, so name, number, type
                    // and code are then left null.
                    paymentData.bankName = (owner.transferViewModel.navigationEvents2.value as? BankListData)?.name
                    paymentData.partnerName = (owner.transferViewModel.countState.value as? ValidateNuban)?.name
                    paymentData.comments = owner.transferViewModel.title
                    paymentData.subscriberMsisdn = ""
                    val buildReceiver3 = Receiver()
                    buildReceiver3.name = (owner.transferViewModel.countState.value as? ValidateNuban)?.name
                    buildReceiver3.accountNo = (owner.transferViewModel.countState.value as? ValidateNuban)?.accountNo
                    buildReceiver3.accountType = (owner.transferViewModel.countState.value as? ValidateNuban)?.accountType
                    buildReceiver3.code = (owner.transferViewModel.navigationEvents2.value as? BankListData)?.code
                    // The receiver msisdn is assigned only when the validated value is non-empty;
                    // otherwise Receiver keeps whatever it starts with.
                    if (((owner.transferViewModel.countState.value as? ValidateNuban)?.msisdn != null) && (((owner.transferViewModel.countState.value as? ValidateNuban)?.msisdn)?.isNotEmpty() == true)) {
                        buildReceiver3.msisdn = (owner.transferViewModel.countState.value as? ValidateNuban)?.msisdn
                    }
                    // Only an ACCOUNT type, in any case, gets a branch code, with "000" standing
                    // in for a missing or empty one. A null accountType compares unequal, so no
                    // branch code is set.
                    if ((owner.transferViewModel.countState.value as? ValidateNuban)?.accountType.equals("ACCOUNT", ignoreCase = true)) {
                        if ((owner.transferViewModel.countState.value as? ValidateNuban)?.branchCode?.isNotEmpty() == true) {
                            buildReceiver3.branchCode = (owner.transferViewModel.countState.value as? ValidateNuban)?.branchCode
                        } else {
                            buildReceiver3.branchCode = "000"
                        }
                    }
                    paymentData.receiver = buildReceiver3
                    // toString on a null flowType, or on a state that is not a ValidateNuban,
                    // yields the text "null" rather than null.
                    paymentData.flowType = (owner.transferViewModel.countState.value as? ValidateNuban)?.flowType.toString()
                    paymentData.referenceNumber = (owner.transferViewModel.countState.value as? ValidateNuban)?.referenceNumber
                    // BooleanUtils.isTrue on the shared enabled value decides the transfer type:
                    // true gives SC_2_PSB, and anything else gives SC_2_ACCOUNT.
                    if (BooleanUtils.isTrue(owner.transferViewModel.enabled)) {
                        paymentData.transferType = "SC_2_PSB"
                    } else {
                        paymentData.transferType = "SC_2_ACCOUNT"
                    }
                }
                // PaymentData goes to PaymentActivity under INTENT_KEY_PAYMENT_DATA, the same key
                // ScToScActionHandler uses for the payment deeplink. The activity is started
                // plainly, not for a result.
                owner.startActivity(Intent(owner.requireActivity(), PaymentActivity::class.java).apply {
                    putExtra(
                        "INTENT_KEY_PAYMENT_DATA",
                        paymentData
                    )
                })
                return

            }
            else -> {
                // The bundle keys below are what the sheet receives. emailField's value is passed
                // through toString, so a null email arrives as "null".
                ChargesConfirmFragment().apply {
                    arguments = Bundle().apply {
                        putString("email_id", (owner.viewModel as TransferOwnAccViewModel).emailField.value.toString())
                        putString("FLOW_TYPE", (owner.viewModel as TransferOwnAccViewModel).flowType)
                        putString(
                            "wTransactionType",
                            (owner.viewModel as TransferOwnAccViewModel).transactionWType
                        )
                        putString(
                            "aTransactionType",
                            (owner.viewModel as TransferOwnAccViewModel).transactionAType
                        )
                        putString("paymentMode", (owner.viewModel as TransferOwnAccViewModel).paymentMode)
                        putParcelable(
                            "TRANS_CHARGE_RES",
                            (owner.viewModel as TransferOwnAccViewModel).transactionCharges
                        )
                        putParcelable(
                            "ACCOUNT_DATA_DTO",
                            (owner.viewModel as TransferOwnAccViewModel).accountsData
                        )
                        putParcelable(
                            "PG_DETAILS_DTO",
                            (owner.viewModel as TransferOwnAccViewModel).pgDetails
                        )
                    }

                    // The sheet is shown through the activity's fragment manager, tagged with the
                    // class simple name.
                    this.show(
                        owner.requireActivity().getSupportFragmentManager(),
                        ChargesConfirmFragment::class.java.simpleName
                    )
                }

                return

            }
        }
    }
}
