/*
 * Builds the rows of a bottom-sheet payment review screen from the fragment arguments and hands
 * them to a fragment-scoped PaymentDetailViewModel through its itemList. onCreateView inflates the
 * binding and gives it the view model. onViewCreated then copies the label list, flow type and
 * bonus texts from the arguments into the view model, clears itemList and refills it for the
 * chosen flow type. Some flow types are handed to builder methods on the view model, while the
 * rest assemble rows inline: balance header, recipient details, amount, fees, total, an optional
 * bonus banner, then confirm and cancel buttons. Navigation and toast events are observed for the
 * life of the view on every path, including the error path.
 */
package app.reversal

import app.binding.ViewUtils
import app.extensions.formatAmountWithDecimals
import app.binding.isNotNullOrEmpty
import app.notify.orFalse
import app.notify.orZero
import app.resources4.BaseBottomSheetDialogFragment
import app.databinding.ContentListBinding2
import paymentdetail.PaymentDetailViewModel
import paymentdetail.WalletViewModel
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentDetailItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Buttons
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.CustomItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Item
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.ItemTitle
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.SuperBonusMiniBanner
import com.zalmevex.africa.selfcare.feature.reversals.enums.TransactionRequestDetailFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.PaymentDataList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Review sheet whose content depends entirely on its arguments. Nothing is built until
 * onViewCreated, so the arguments must be set before the fragment is shown.
 */
class PaymentReviewFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var viewBinding: ContentListBinding2

    /**
     * The view model is scoped to this fragment, so its itemList and label values belong to this
     * sheet and can outlive a recreated view.
     */
    private val viewModel: PaymentDetailViewModel by viewModels()
    private val sharedViewModel: WalletViewModel by activityViewModels()

    /**
     * Inflates the list layout and returns its root. attachToParent is false because the framework
     * attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ContentListBinding2.inflate(inflater, container, false)
        // Lets the layout's binding expressions read from the same view model that onViewCreated
        // fills, so the rows built below reach the screen through the binding.
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    /**
     * Runs after onCreateView, so the binding already points at the view model. All inputs come
     * from the arguments bundle, and a missing bundle turns every read below into null or a
     * default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "list" strings get the beneficiary_fields text put in front of them. For example,
        // ["A", "B"] becomes [beneficiary_fields text, "A", "B"]. The list is copied first, so the
        // bundle's own list is not changed. If there is no "list" argument, items is set to null.
        viewModel.items = arguments?.getStringArrayList("list")?.toMutableList()?.apply {
            add(0, getString(R.string.beneficiary_fields))
        }?.toList()
        // The safe cast yields null when "flow" is absent or holds another type. A null flow type
        // falls into the empty else branch of the when below, so no rows are built.
        viewModel.flowType = arguments?.get("flow") as? TransactionRequestDetailFlowType
        // orEmpty turns a missing message into "". This empty title is what hides the bonus banner
        // in every inline branch further down.
        viewModel.bonusTitle = arguments?.get("super_bonus_message")?.toString().orEmpty()
        // These two texts are used only when the bonus banner is built, where bonusSubtitle
        // becomes its cashbackAmount and bonusDescription becomes its iconUri.
        viewModel.bonusSubtitle = arguments?.get("super_bonus_cashback_amount").toString()
        viewModel.bonusDescription = arguments?.get("super_bonus_mini_banner_icon_uri").toString()

        // Two payment shapes may arrive. The single PaymentData drives every row built in this
        // method.
        val paymentData = arguments?.getParcelable<PaymentData>("INTENT_PAYMENT_DATA")
        val paymentDataList = arguments?.getParcelable<PaymentDataList>("INTENT_PAYMENT_DATA_LIST")
        // When a PaymentDataList is present, this method builds no rows at all and skips both the
        // error path and itemList.clear(), so itemList keeps whatever it already held.
        if (paymentDataList == null) {
            if (paymentData == null) {
                // Neither payload is present, so the sheet shows the generic error text and
                // closes. dismiss() does not return from this method, so the observers at the end
                // are still registered.
                ViewUtils.showToast(R.string.something_went_wrong, requireContext(), 1)
                dismiss()
            } else {
                // Review rows are assembled per flow type, replacing those of an earlier view
                viewModel.itemList.clear()
                // The when works on the nullable enum set from the arguments. Values that are not
                // listed, and null, reach the empty else branch and leave itemList empty after the
                // clear above.
                when (viewModel.flowType) {
                    TransactionRequestDetailFlowType.CONFIRM_BENEFICIARY -> {
                        // The first six flow types hand the PaymentData to builder methods on the
                        // view model. Unlike the inline branches below, this fragment does not set
                        // loading before calling them.
                        viewModel.buildBeneficiaryItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.BANK_DEPOSIT -> {
                        viewModel.buildPaymentItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.REJECT_PAYMENT -> {
                        viewModel.buildRejectItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.SI_ACCOUNT_NUMBER -> {
                        viewModel.buildSiNumberItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.SUMMARY -> {
                        viewModel.buildSummaryItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.SC_AIRTIME -> {
                        viewModel.buildAtmItems(paymentData)
                    }

                    TransactionRequestDetailFlowType.SC_TOP_UP -> {
                        // Every inline branch sets loading to true before it builds its rows.
                        viewModel.loading.value = true
                        // The list holds Any because rows of several unrelated types are mixed in
                        // one list. The adapter behind the binding has to handle each of these
                        // types.
                        val tempList = arrayListOf<Any>()
                        // Header row. The balance is turned into text with toString and then
                        // passed through formatAmountWithDecimals, and the currency prefix is put
                        // in front of the result. A null balance object still produces a header
                        // row.
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        // A null recipient name or agent code becomes "", so both rows are shown
                        // even when the data is missing.
                        tempList.add(Item(viewModel.recipientNameLabel(), paymentData.recipientName ?: ""))
                        tempList.add(Item(viewModel.codeLabel(), paymentData.agentCode ?: ""))
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        // The GST row is shown whenever the tax value is non-null, including 0.0.
                        // For example, governmentTaxAmount = 0.0 still produces a zero GST row.
                        // orZero is only there to satisfy the type after the null check.
                        if (paymentData.governmentTaxAmount != null) {
                            tempList.add(
                                CustomItem(
                                    key = viewModel.gstLabel(),
                                    currency = "\u20A6",
                                    amount = paymentData.governmentTaxAmount.orZero()
                                )
                            )
                        }
                        // The transaction fee row is hidden both when the fee is null and when it
                        // is exactly 0.0. For example, 25.0 adds a row and 0.0 adds none.
                        paymentData.transactionFee?.let { transactionFee ->
                            if (transactionFee != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.feeLabel(),
                                        currency = "\u20A6",
                                        amount = transactionFee
                                    )
                                )
                            }
                        }
                        // The two nested checks together hide the commission row for null and for
                        // exactly 0.0. orZero inside can then never change the value shown.
                        if (paymentData.fee?.commissionAmount != null) {
                            if (paymentData.fee?.commissionAmount != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // The total row uses paymentData.totalAmount as supplied, not a sum of the
                        // rows above. It is the only row with a bold key and value and an explicit
                        // key colour.
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = paymentData.totalAmount
                            )
                        )
                        // The banner is added only when the message argument was non-empty. Its
                        // three texts come from the values stored at the top of onViewCreated.
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        // The buttons row is the last entry in every inline branch, so it comes
                        // after all detail rows and after the banner.
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        // The whole set is added in one call.
                        viewModel.itemList.addAll(tempList)
                    }

                    // This flow shows no recipient, amount or GST rows: only the balance header,
                    // the fee and commission rows, the supplied total, the banner and the buttons.
                    TransactionRequestDetailFlowType.WAEC_SCRATCH_CARD -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        paymentData.transactionFee?.let { transactionFee ->
                            if (transactionFee != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.feeLabel(),
                                        currency = "\u20A6",
                                        amount = transactionFee
                                    )
                                )
                            }
                        }
                        if (paymentData.fee?.commissionAmount != null) {
                            if (paymentData.fee?.commissionAmount != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = paymentData.totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        // As in the other inline branches, itemList receives the finished rows in
                        // one addAll.
                        viewModel.itemList.addAll(tempList)

                    }

                    // Bundle purchases show the receiver as either a code or a phone number,
                    // followed by two kinds of fee rows.
                    TransactionRequestDetailFlowType.SC_BUNDLE_CODE -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        val receiver = paymentData.receiver
                        // orFalse treats a null receiver or a null flag as false. For example, a
                        // null receiver gives an account row whose value is null, rather than a
                        // code row.
                        if (receiver?.isPaymentByCode.orFalse()) {
                            tempList.add(Item(viewModel.codeLabel(), receiver?.code))
                        } else {
                            tempList.add(Item(viewModel.accountLabel(), receiver?.msisdn))
                        }
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        // Both this row and the one built from the fee object use feeLabel, so
                        // both can appear. For example, transactionFee = 20.0 and a fee with
                        // serviceCharge 10.0 and governmentTaxAmount 0.75 show two fee rows, 20.0
                        // and 10.75.
                        paymentData.transactionFee?.let { transactionFee ->
                            if (transactionFee != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.feeLabel(),
                                        currency = "\u20A6",
                                        amount = transactionFee
                                    )
                                )
                            }
                        }
                        // The fee row is added whenever the fee object exists, even if its sum is
                        // 0.0. For example, a null serviceCharge with governmentTaxAmount 7.5
                        // gives 0.0 + 7.5 = 7.5.
                        paymentData.fee?.let { fee ->
                            val totalFee = fee.serviceCharge.orZero() + fee.governmentTaxAmount
                            tempList.add(
                                CustomItem(
                                    key = viewModel.feeLabel(),
                                    currency = "\u20A6",
                                    amount = totalFee
                                )
                            )
                            // Only the commission row has a zero check in this block. It is hidden
                            // when missing or 0.0.
                            if (fee.commissionAmount.orZero() != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // As in the top-up and scratch-card branches, the total comes straight
                        // from paymentData.totalAmount.
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = paymentData.totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        viewModel.itemList.addAll(tempList)
                    }

                    // Biller payments show the most detail rows. Most of them appear only when
                    // their field carries a value.
                    TransactionRequestDetailFlowType.SC_DSTV -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        // The account name row is skipped when the name is null or empty.
                        if (paymentData.accountName.isNotNullOrEmpty()) {
                            tempList.add(
                                Item(
                                    key = viewModel.accountNameLabel(),
                                    title = paymentData.accountName
                                )
                            )
                        }
                        // Exactly one of three reference rows is added. categoryCode must equal
                        // "insurance" exactly, so "Insurance" falls through to the meter check.
                        // registrationNo is shown even when it is null.
                        if (paymentData.categoryCode == "insurance") {
                            tempList.add(
                                Item(
                                    key = viewModel.registrationLabel(),
                                    title = paymentData.registrationNo
                                )
                            )
                        } else if (paymentData.meterNumber.isNotNullOrEmpty()) {
                            // A non-empty meter number is used only for categories other than
                            // "insurance".
                            tempList.add(
                                Item(
                                    key = viewModel.meterLabel(),
                                    title = paymentData.meterNumber
                                )
                            )
                        } else {
                            // This is the fallback when neither of the cases above applies. A null
                            // bill reference is shown as "".
                            tempList.add(
                                Item(
                                    key = viewModel.payBillRefLabel(),
                                    title = paymentData.payBillRefNo ?: ""
                                )
                            )
                        }
                        // The biller account type row is skipped when the value is null or empty.
                        if (paymentData.billerAccountType.isNotNullOrEmpty()) {
                            tempList.add(
                                Item(
                                    key = viewModel.billerTypeLabel(),
                                    title = paymentData.billerAccountType
                                )
                            )
                        }
                        // The outstanding balance row is hidden only for exactly 0.0. A value such
                        // as 0.01 is shown.
                        if (paymentData.outstandingBalance != 0.0) {
                            tempList.add(
                                CustomItem(
                                    key = viewModel.outstandingLabel(),
                                    currency = "\u20A6",
                                    amount = paymentData.outstandingBalance
                                )
                            )
                        }
                        // The same rule applies to the minimum vending amount: it is hidden only
                        // at exactly 0.0.
                        if (paymentData.minimumVendingAmount != 0.0) {
                            tempList.add(
                                CustomItem(
                                    key = viewModel.minimumVendingLabel(),
                                    currency = "\u20A6",
                                    amount = paymentData.minimumVendingAmount
                                )
                            )
                        }
                        // The address, feeder and tariff rows are each added only when their text
                        // is non-empty, in that order.
                        if (paymentData.address.isNotNullOrEmpty()) {
                            tempList.add(Item(key = viewModel.addressLabel(), title = paymentData.address))
                        }
                        if (paymentData.feederName.isNotNullOrEmpty()) {
                            tempList.add(Item(key = viewModel.feederLabel(), title = paymentData.feederName))
                        }
                        if (paymentData.tariff.isNotNullOrEmpty()) {
                            tempList.add(Item(key = viewModel.tariffLabel(), title = paymentData.tariff))
                        }
                        // In this branch the amount row follows all biller details and comes
                        // before the fee rows.
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        // The transaction fee row and the fee-object row below follow the same
                        // rules as in the bundle branch, and both use feeLabel.
                        paymentData.transactionFee?.let { transactionFee ->
                            if (transactionFee != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.feeLabel(),
                                        currency = "\u20A6",
                                        amount = transactionFee
                                    )
                                )
                            }
                        }
                        paymentData.fee?.let { fee ->
                            val totalFee = fee.serviceCharge.orZero() + fee.governmentTaxAmount
                            tempList.add(
                                CustomItem(
                                    key = viewModel.feeLabel(),
                                    currency = "\u20A6",
                                    amount = totalFee
                                )
                            )
                            if (fee.commissionAmount.orZero() != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // The total row shows paymentData.totalAmount unchanged.
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = paymentData.totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        viewModel.itemList.addAll(tempList)
                    }

                    // This flow has no balance header and puts the amount row after the fee rows
                    // rather than before them.
                    TransactionRequestDetailFlowType.SC_GOTV -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        // The first entry is the value returned by titleLabel() added on its own,
                        // not wrapped in ItemTitle as in the other inline branches, so the list
                        // holds a different row type in this position.
                        tempList.add(viewModel.titleLabel())
                        // The receiver name may be null when the receiver or its name is missing,
                        // and the row is still added.
                        tempList.add(Item(viewModel.receiverNameLabel(), paymentData.receiver?.name))
                        // As in the bundle and biller branches, a non-zero transaction fee and the
                        // fee object can each add a row labelled feeLabel.
                        paymentData.transactionFee?.let { transactionFee ->
                            if (transactionFee != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.feeLabel(),
                                        currency = "\u20A6",
                                        amount = transactionFee
                                    )
                                )
                            }
                        }
                        paymentData.fee?.let { fee ->
                            val totalFee = fee.serviceCharge.orZero() + fee.governmentTaxAmount
                            tempList.add(
                                CustomItem(
                                    key = viewModel.feeLabel(),
                                    currency = "\u20A6",
                                    amount = totalFee
                                )
                            )
                            if (fee.commissionAmount.orZero() != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // The amount row sits below the fees here. The total row after it still
                        // uses the supplied totalAmount.
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = paymentData.totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        viewModel.itemList.addAll(tempList)
                    }

                    // Three enum values share this branch. The recipient rows are chosen by the
                    // string fields transferType and flowType on PaymentData, not by the enum.
                    TransactionRequestDetailFlowType.SC_2_SC, TransactionRequestDetailFlowType.SC_WALLET, TransactionRequestDetailFlowType.SWITCH_CASH -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        // The match ignores case, and a null transferType matches neither string
                        // here nor the later "SC_WITHDRAW" check, so it ends in the final else.
                        if (paymentData.transferType.equals("SELECTED_OWN", true)) {
                            // For transfers to the user's own account, the label depends on
                            // whether paymentData.flowType is "SC_WALLET". Both labels show the
                            // receiver's account number.
                            if (paymentData.flowType == "SC_WALLET") {
                                tempList.add(Item(viewModel.walletAccountLabel(), paymentData.receiver?.accountNo))
                            } else {
                                tempList.add(Item(viewModel.bankAccountLabel(), paymentData.receiver?.accountNo))
                            }
                        } else if (paymentData.transferType.equals("SC_2_SC", true)) {
                            // SC_2_SC transfers identify the recipient by phone number and name.
                            tempList.add(Item(viewModel.recipientLabel(), paymentData.receiver?.msisdn))
                            tempList.add(Item(viewModel.nameLabel(), paymentData.receiver?.name))
                        } else if (paymentData.transferType == "SC_WITHDRAW" && paymentData.flowType != "SC_WALLET") {
                            // "SC_WITHDRAW" is compared case-sensitively, unlike the two checks
                            // above, and is skipped when flowType is "SC_WALLET". This case adds
                            // PaymentDetailItem rows with key and value instead of Item rows.
                            tempList.add(
                                PaymentDetailItem(
                                    key = viewModel.accountLabel(),
                                    value = paymentData.receiver?.accountNo
                                )
                            )
                            tempList.add(PaymentDetailItem(viewModel.bankLabel(), paymentData.bankName))
                            tempList.add(PaymentDetailItem(viewModel.nameLabel(), paymentData.receiver?.name))
                        } else {
                            // The final else covers all other transfer types. Wallet flows show
                            // the wallet account number and the bank, while other flows show the
                            // bank account number and put bankName under the branch label. The
                            // bank row is skipped when bankName is null.
                            if (paymentData.flowType == "SC_WALLET") {
                                tempList.add(Item(viewModel.walletAccountNoLabel(), paymentData.receiver?.accountNo))
                                paymentData.bankName?.let {
                                    tempList.add(Item(viewModel.bankLabel(), paymentData.bankName))
                                }
                            } else {
                                tempList.add(Item(viewModel.bankAccountNoLabel(), paymentData.receiver?.accountNo))
                                paymentData.bankName?.let {
                                    tempList.add(Item(viewModel.branchLabel(), paymentData.bankName))
                                }
                            }
                            // The name row closes the final else, whichever account label was used
                            // above it.
                            tempList.add(Item(viewModel.nameLabel(), paymentData.receiver?.name))
                        }
                        // This branch adds no transactionFee row. Only the amount and the
                        // fee-object rows come before the total.
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        // The fee row is serviceCharge plus governmentTaxAmount, and the
                        // commission row appears only when the commission is non-zero.
                        paymentData.fee?.let { fee ->
                            val totalFee = fee.serviceCharge.orZero() + fee.governmentTaxAmount
                            tempList.add(
                                CustomItem(
                                    key = viewModel.feeLabel(),
                                    currency = "\u20A6",
                                    amount = totalFee
                                )
                            )
                            if (fee.commissionAmount.orZero() != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // Total is recomputed from the amount and the fee parts
                        var totalAmount = (paymentData.amount + (paymentData.fee?.serviceCharge ?: 0.0))
                        // Example: amount 1000.0, serviceCharge 10.0, governmentTaxAmount 0.75 and
                        // commissionAmount 5.0 give 1000.0 + 10.0 + 0.75 + 5.0 = 1015.75, which
                        // matches the amount, fee (10.75) and commission (5.0) rows above. With no
                        // fee object the total is just the amount.
                        totalAmount += paymentData.fee?.governmentTaxAmount.orZero() + (
                                paymentData.fee?.commissionAmount.orZero()
                                )
                        // The computed sum is shown, and paymentData.totalAmount is not read in
                        // this branch.
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        viewModel.itemList.addAll(tempList)
                    }

                    // Cash-out reviews pick their recipient rows by the string
                    // paymentData.flowType, then use the same fee rows and recomputed total as the
                    // transfer branch.
                    TransactionRequestDetailFlowType.CASHOUT -> {
                        viewModel.loading.value = true
                        val tempList = arrayListOf<Any>()
                        tempList.add(
                            ItemTitle(
                                key = viewModel.titleLabel(),
                                title = viewModel.balanceLabel(),
                                subtitle = "\u20A6" + paymentData.balance?.balance.toString()
                                    .formatAmountWithDecimals()
                            )
                        )
                        // A flowType of "CASHOUT" adds no recipient rows. "CASHOUT_CEVA_AGENT"
                        // adds account, name and branch rows, with bankName shown under the branch
                        // label. Any other value, including null, adds the phone number and
                        // operator rows instead.
                        if (paymentData.flowType == "CASHOUT" || paymentData.flowType == "CASHOUT_CEVA_AGENT") {
                            if (paymentData.flowType == "CASHOUT_CEVA_AGENT") {
                                tempList.add(Item(key = viewModel.accountLabel(), title = paymentData.receiver?.accountNo))
                                tempList.add(Item(key = viewModel.nameLabel(), title = paymentData.receiver?.name))
                                tempList.add(Item(key = viewModel.branchLabel(), title = paymentData.bankName))
                            }
                        } else {
                            tempList.add(Item(viewModel.msisdnLabel(), paymentData.receiver?.msisdn))
                            tempList.add(Item(key = viewModel.operatorLabel(), title = paymentData.operatorName))
                        }
                        // No transactionFee row is added in this branch. The fee rows come only
                        // from the fee object.
                        tempList.add(
                            CustomItem(
                                key = viewModel.amountLabel(),
                                currency = "\u20A6",
                                amount = paymentData.amount
                            )
                        )
                        // The fee row is added whenever the fee object exists. The commission row
                        // is hidden when the commission is null or exactly 0.0.
                        paymentData.fee?.let { fee ->
                            val totalFee = fee.serviceCharge.orZero() + fee.governmentTaxAmount
                            tempList.add(
                                CustomItem(
                                    key = viewModel.feeLabel(),
                                    currency = "\u20A6",
                                    amount = totalFee
                                )
                            )
                            if (fee.commissionAmount.orZero() != 0.0) {
                                tempList.add(
                                    CustomItem(
                                        key = viewModel.commissionLabel(),
                                        currency = "\u20A6",
                                        amount = paymentData.fee?.commissionAmount.orZero()
                                    )
                                )
                            }
                        }
                        // Total is recomputed from the amount and the fee parts
                        var totalAmount = (paymentData.amount + (paymentData.fee?.serviceCharge ?: 0.0))
                        // Example: amount 500.0 with no fee object gives 500.0 + 0.0 + 0.0 + 0.0 =
                        // 500.0. With serviceCharge 20.0 and commissionAmount 2.5 the total is
                        // 522.5.
                        totalAmount += paymentData.fee?.governmentTaxAmount.orZero() + (
                                paymentData.fee?.commissionAmount.orZero()
                                )
                        // As in the transfer branch, the recomputed sum is shown instead of
                        // paymentData.totalAmount.
                        tempList.add(
                            CustomItem(
                                key = viewModel.totalLabel(),
                                boldKey = true,
                                boldValue = true,
                                keyColorRes = R.color.text_color,
                                currency = "\u20A6",
                                amount = totalAmount
                            )
                        )
                        if (viewModel.bonusTitle.isNotNullOrEmpty()) {
                            tempList.add(
                                SuperBonusMiniBanner(
                                    message = viewModel.bonusTitle,
                                    cashbackAmount = viewModel.bonusSubtitle,
                                    iconUri = viewModel.bonusDescription
                                )
                            )
                        }
                        tempList.add(
                            Buttons(
                                okString = viewModel.confirmButton(),
                                cancelString = viewModel.cancelButton()
                            )
                        )
                        viewModel.itemList.addAll(tempList)
                    }
                    else -> {}
                }
            }
        }

        // Observing against viewLifecycleOwner ties the observer to this view's lifetime. When the
        // view is recreated, the old observer is dropped instead of being added alongside the new
        // one.
        viewModel.navigationEvent.observe(viewLifecycleOwner, onBaseNavigation())

        // The toast events go to the observer returned by onError(). It is registered on every
        // path, including the case where dismiss() was already called above.
        viewModel.toastEvent.observe(viewLifecycleOwner, onError())
    }
}
