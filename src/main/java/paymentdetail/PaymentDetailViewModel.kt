/*
 * Turns one PaymentData record into an ordered list of display rows for the payment detail screen,
 * which renders them through itemBinding. The rows are header labels, label/value Item rows,
 * currency CustomItem rows, a balance ItemTitle, an optional SuperBonusMiniBanner and a closing
 * Buttons row. Every label is an ObservableValue resolved by string-resource name in reviewLabel
 * and cached in reviewLabels, so the properties, the label functions and getLabelMap all hand out
 * the same instances. Each build method appends to itemList without clearing it, so calling two
 * builders, or one builder twice, leaves both sets of rows in the list.
 */
package paymentdetail

import androidx.databinding.ObservableBoolean
import app.addmoney.flow.ItemBindingMapper
import app.binding.TextFormat
import app.notify.DoubleUnboxer
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Buttons
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.CustomItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Item
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.ItemTitle
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.SuperBonusMiniBanner
import com.zalmevex.africa.selfcare.feature.reversals.enums.TransactionRequestDetailFlowType
import de.LiveDataHolder
import com.zalmevex.africa.selfcare.utils.StringUtils

class PaymentDetailViewModel(
    database: AppDatabase,
) : HomeViewModel() {

    /**
     * Set to true at the start of every builder except buildBeneficiaryItems.
     */
    val loading5 = ObservableBoolean(false)
    val toastEvent = SingleLiveEvent<String>()
    val navigationEvent = SingleLiveEvent<Int>()
    val state = ObservableValue(0)
    /**
     * Holds rows of mixed types in display order, so it is typed Any. The binding picks a layout
     * from each row's type, and the builders only ever append to it.
     */
    val itemList = ObservableList<Any>()
    /**
     * Read by buildSiNumberItems, buildAtmItems and buildSummaryItems. When
     * TextFormat.isNotEmpty(superBonusText) holds, those builders insert a SuperBonusMiniBanner
     * with this text, superBonusSubText and superBonusLink just before the Buttons row. It must
     * therefore be assigned before the builder is called.
     */
    var superBonusText: String? = null
    var superBonusSubText: String? = null
    var superBonusLink: String? = null
    var detailItems: List<Any>? = null

    // Binding for the detail list items; this view model is bound as extra variable 23
    val itemBinding = LiveDataHolder(ItemBindingMapper(21)).bindExtra(23, this)

    var flowType: TransactionRequestDetailFlowType? = null

    /** Beneficiary field names passed to the review sheet, and its super-bonus banner texts. */
    var items: List<String>? = null
    var bonusTitle: String? = null
    var bonusSubtitle: String? = null
    var bonusDescription: String? = null

    /**
     * Keyed by string-resource name. The label properties use custom getters that run on every
     * read, so without this cache each read would build a new ObservableValue and bindings would
     * observe different objects.
     */
    private val reviewLabels = HashMap<String, ObservableValue<Any?>>()

    /** A row label of the review sheet: the app's string of that name, or "" when there is none. */
    private fun reviewLabel(name: String): ObservableValue<Any?> = reviewLabels.getOrPut(name) {
        val res = com.zalmevex.africa.selfcare.utils.AppResources.resources
        val id = res.getIdentifier(name, "string", com.zalmevex.africa.selfcare.App.appContext.packageName)
        // The text is resolved only on the first request for a name. Later requests return the
        // cached ObservableValue with that same text.
        ObservableValue<Any?>(if (id != 0) res.getString(id) else "")
    }

    /** Row labels of the detail list, under the keys of [getLabelMap]. */
    val initiator: ObservableValue<Any?> get() = reviewLabel("initiator")
    val from: ObservableValue<Any?> get() = reviewLabel("from")
    val tillNumber: ObservableValue<Any?> get() = reviewLabel("till_number")
    val agentName: ObservableValue<Any?> get() = reviewLabel("agent_name")
    val agentCode: ObservableValue<Any?> get() = reviewLabel("agent_code")
    val atmName: ObservableValue<Any?> get() = reviewLabel("atm_name")
    val atmCode: ObservableValue<Any?> get() = reviewLabel("atm_code")
    val merchantName: ObservableValue<Any?> get() = reviewLabel("merchant_name")
    val merchantNumber: ObservableValue<Any?> get() = reviewLabel("merchant_number")
    val transactionId: ObservableValue<Any?> get() = reviewLabel("transaction_id")
    val transactionDate: ObservableValue<Any?> get() = reviewLabel("transaction_date")
    val beneficiaryName: ObservableValue<Any?> get() = reviewLabel("beneficiary_name")
    val mobileNumber: ObservableValue<Any?> get() = reviewLabel("mobile_number")
    val payableAmount: ObservableValue<Any?> get() = reviewLabel("payable_amount")
    val transactionFee: ObservableValue<Any?> get() = reviewLabel("transaction_fee")
    val governmentTax: ObservableValue<Any?> get() = reviewLabel("government_tax")
    val initiateReversal: ObservableValue<Any?> get() = reviewLabel("initiate_reversal")
    val approveReversal: ObservableValue<Any?> get() = reviewLabel("approve_reversal")
    val approve: ObservableValue<Any?> get() = reviewLabel("approve")
    val reject: ObservableValue<Any?> get() = reviewLabel("reject")
    val proceed: ObservableValue<Any?> get() = reviewLabel("proceed")
    val cancel: ObservableValue<Any?> get() = reviewLabel("cancel")
    val transactionDetails: ObservableValue<Any?> get() = reviewLabel("transaction_details")
    val rejectReversal: ObservableValue<Any?> get() = reviewLabel("reject_reversal")
    val selectReason: ObservableValue<Any?> get() = reviewLabel("select_reason")
    val addComments: ObservableValue<Any?> get() = reviewLabel("add_comments")
    val transactionFeeChargedInfo: ObservableValue<Any?> get() = reviewLabel("transaction_fee_charged_info")
    val rechargeNow: ObservableValue<Any?> get() = reviewLabel("recharge_now")
    val rechargeNumber: ObservableValue<Any?> get() = reviewLabel("recharge_number")
    val wallet: ObservableValue<Any?> get() = reviewLabel("wallet")
    val accountSmall: ObservableValue<Any?> get() = reviewLabel("account_small")
    val beneficiaryWalletNo: ObservableValue<Any?> get() = reviewLabel("beneficiary_wallet_no")
    val beneficiaryAccountNo: ObservableValue<Any?> get() = reviewLabel("beneficiary_account_no")
    val beneficiaryPhoneNo: ObservableValue<Any?> get() = reviewLabel("beneficiary_phone_no")
    val beneficiaryBank: ObservableValue<Any?> get() = reviewLabel("beneficiary_bank")
    val beneficiaryBankText: ObservableValue<Any?> get() = reviewLabel("beneficiary_bank_text")
    val beneficiaryAccNo: ObservableValue<Any?> get() = reviewLabel("beneficiary_acc_no")
    val sessionId: ObservableValue<Any?> get() = reviewLabel("session_id")
    val comment: ObservableValue<Any?> get() = reviewLabel("comment")
    val token: ObservableValue<Any?> get() = reviewLabel("token")
    val tokenValue: ObservableValue<Any?> get() = reviewLabel("token_value")
    val bssToken: ObservableValue<Any?> get() = reviewLabel("bss_token")
    /**
     * These three delegate to the same-named label functions below, so the property and function
     * forms share one cached instance.
     */
    val commission: ObservableValue<Any?> get() = commissionLabel()
    val amountLabel: ObservableValue<Any?> get() = amountLabel()
    val balanceLabel: ObservableValue<Any?> get() = balanceLabel()

    /**
     * Several of these resolve the same resource name as a property above and so return the
     * identical object. For example, titleLabel() is transactionDetails, totalLabel() is
     * payableAmount, gstLabel() is governmentTax, codeLabel() is agentCode, msisdnLabel() is
     * mobileNumber, and receiverNameLabel() and recipientLabel() are both beneficiaryName.
     */
    fun titleLabel() = reviewLabel("transaction_details")
    fun balanceLabel() = reviewLabel("balance")
    fun recipientNameLabel() = reviewLabel("recipient_name")
    fun receiverNameLabel() = reviewLabel("beneficiary_name")
    fun recipientLabel() = reviewLabel("beneficiary_name")
    fun nameLabel() = reviewLabel("name")
    fun codeLabel() = reviewLabel("agent_code")
    fun amountLabel() = reviewLabel("amount")
    fun gstLabel() = reviewLabel("government_tax")
    fun feeLabel() = reviewLabel("fee")
    fun commissionLabel() = reviewLabel("commission")
    fun totalLabel() = reviewLabel("payable_amount")
    fun confirmButton() = reviewLabel("confirm")
    fun cancelButton() = reviewLabel("cancel")
    fun accountLabel() = reviewLabel("account")
    fun accountNameLabel() = reviewLabel("account_name")
    fun bankLabel() = reviewLabel("bank_name")
    fun bankAccountLabel() = reviewLabel("beneficiary_account_no")
    fun bankAccountNoLabel() = reviewLabel("account_number")
    fun branchLabel() = reviewLabel("branch")
    fun addressLabel() = reviewLabel("address")
    fun billerTypeLabel() = reviewLabel("biller_type")
    fun feederLabel() = reviewLabel("feeder")
    fun meterLabel() = reviewLabel("meter_number")
    fun minimumVendingLabel() = reviewLabel("minimum_vending")
    fun msisdnLabel() = reviewLabel("mobile_number")
    fun operatorLabel() = reviewLabel("operator")
    fun outstandingLabel() = reviewLabel("outstanding")
    fun payBillRefLabel() = reviewLabel("pay_bill_ref")
    fun registrationLabel() = reviewLabel("registration_number")
    fun tariffLabel() = reviewLabel("tariff")
    fun walletAccountLabel() = reviewLabel("wallet_account")
    fun walletAccountNoLabel() = reviewLabel("wallet_account_number")

    /**
     * Builds the approve-reversal layout: a header, beneficiary name and mobile number (null
     * becomes ""), amount, transaction id and date, and then approve/cancel buttons.
     */
    fun buildPaymentItems(paymentData: PaymentData) {
        loading5.set(true)

        val items = mutableListOf<Any>()
        // The header row is the bare label ObservableValue, not wrapped in an Item, so the list
        // binding must handle ObservableValue as its own row type.
        items.add(approveReversal)
        items.add(Item(beneficiaryName, paymentData.recipientName ?: ""))
        items.add(Item(mobileNumber, paymentData.siNumber ?: ""))
        items.add(
            CustomItem(
                key = amountLabel,
                currency = "₦",
                amount = paymentData.amount
            )
        )
        items.add(Item(transactionId, paymentData.txnId.toString(), null))
        items.add(Item(transactionDate, paymentData.transactionDate ?: "", null))
        items.add(Buttons(approve, cancel))

        itemList.addAll(items)
    }

    /**
     * Builds the merchant-payment confirmation. It has a balance title, the merchant number taken
     * from siNumber, the amount, optional tax, fee and commission rows, the payable total, an
     * optional banner and proceed/cancel buttons.
     */
    fun buildSiNumberItems(paymentData: PaymentData) {
        loading5.set(true)

        val items = mutableListOf<Any>()
        // The subtitle is "₦" followed by the formatted balance. When balance or its inner balance
        // is null, Kotlin's toString() on the null value passes the text "null" to formatAmount.
        items.add(
            ItemTitle(
                transactionDetails,
                balanceLabel,
                subtitle = StringUtils.concat(
                    "₦",
                    TextFormat.formatAmount(paymentData.balance?.balance.toString())
                )
            )
        )
        items.add(Item(merchantNumber, paymentData.siNumber ?: ""))
        items.add(
            CustomItem(
                key = amountLabel,
                currency = "₦",
                amount = paymentData.amount
            )
        )
        // The tax row appears whenever governmentTaxAmount is non-null, zero included. The fee row
        // below is dropped only when the fee equals 0.0 exactly. So a tax of 0.0 shows as a ₦0
        // row, while a fee of 0.0 shows no row.
        paymentData.governmentTaxAmount?.let {
            items.add(CustomItem(governmentTax, "₦", amount = DoubleUnboxer.unbox(paymentData.governmentTaxAmount)))
        }
        if (paymentData.transactionFee != 0.0)
            items.add(CustomItem(transactionFee, "₦", amount = paymentData.transactionFee))

        // The commission row appears only when commissionAmount is both non-null and not 0.0. The
        // same rule is used in buildAtmItems and buildSummaryItems.
        if (paymentData.fee?.commissionAmount != null && paymentData.fee?.commissionAmount != 0.0) {
            items.add(
                CustomItem(commission, "₦", DoubleUnboxer.unbox(paymentData.fee?.commissionAmount))
            )
        }
        // The payable amount is totalAmount exactly as carried in the record; this method does not
        // add up the rows above it.
        items.add(CustomItem(payableAmount, "₦", paymentData.totalAmount, boldKey = true, boldValue = true))
        if (TextFormat.isNotEmpty(superBonusText)) {
            items.add(SuperBonusMiniBanner(superBonusText, superBonusSubText, superBonusLink))
        }
        items.add(Buttons(proceed, cancel))

        itemList.addAll(items)
    }

    /**
     * Builds the initiate-reversal layout. The Initiator row pairs name with msisdn and the From
     * row pairs recipientName with siNumber, each passed as the third Item argument. Unlike the
     * other builders it leaves loading5 untouched.
     */
    fun buildBeneficiaryItems(paymentData: PaymentData) {
        val items = mutableListOf<Any>()
        items.add(initiateReversal)
        items.add(Item(initiator, paymentData.name.orEmpty(), paymentData.msisdn))
        items.add(Item(from, paymentData.recipientName.orEmpty(), paymentData.siNumber))
        items.add(CustomItem(amountLabel, "₦", paymentData.amount))
        items.add(Item(transactionId, paymentData.txnId.toString(), null))
        items.add(Item(transactionDate, paymentData.transactionDate.orEmpty(), null))
        items.add(Buttons(proceed, cancel))

        itemList.addAll(items)
    }

    /**
     * Produces the same rows as buildPaymentItems except for the rejectReversal header and a
     * reject/cancel button pair.
     */
    fun buildRejectItems(paymentData: PaymentData) {
        loading5.set(true)

        val items = mutableListOf<Any>()
        items.add(rejectReversal)
        items.add(Item(beneficiaryName, paymentData.recipientName ?: ""))
        items.add(Item(mobileNumber, paymentData.siNumber ?: ""))
        items.add(CustomItem(amountLabel, "₦", paymentData.amount))
        items.add(Item(transactionId, paymentData.txnId.toString(), null))
        items.add(Item(transactionDate, paymentData.transactionDate ?: "", null))
        items.add(Buttons(reject, cancel))

        itemList.addAll(items)
    }

    /**
     * Matches buildSiNumberItems except that the ATM name and code replace the merchant number and
     * the payable row's key is coloured violet_v1.
     */
    fun buildAtmItems(paymentData: PaymentData) {
        loading5.set(true)

        val items = mutableListOf<Any>()

        items.add(
            ItemTitle(
                transactionDetails,
                balanceLabel,
                subtitle = StringUtils.concat(
                    "₦",
                    TextFormat.formatAmount(paymentData.balance?.balance.toString())
                )
            )
        )

        items.add(Item(atmName, paymentData.atmName ?: ""))
        items.add(Item(atmCode, paymentData.atmCode ?: ""))
        items.add(
            CustomItem(
                key = amountLabel,
                currency = "₦",
                amount = paymentData.amount
            )
        )

        paymentData.governmentTaxAmount?.let {
            items.add(CustomItem(governmentTax, "₦", amount = DoubleUnboxer.unbox(paymentData.governmentTaxAmount)))
        }
        if (paymentData.transactionFee != 0.0)
            items.add(CustomItem(transactionFee, "₦", amount = paymentData.transactionFee))
        if (paymentData.fee?.commissionAmount != null && paymentData.fee?.commissionAmount != 0.0) {
            items.add(
                CustomItem(commission, "₦", DoubleUnboxer.unbox(paymentData.fee?.commissionAmount))
            )
        }
        items.add(
            CustomItem(
                payableAmount,
                "₦",
                paymentData.totalAmount,
                boldKey = true,
                boldValue = true,
                keyColorRes = R.color.violet_v1
            )
        )
        if (TextFormat.isNotEmpty(superBonusText)) {
            items.add(SuperBonusMiniBanner(superBonusText, superBonusSubText, superBonusLink))
        }
        items.add(Buttons(proceed, cancel))

        itemList.addAll(items)
    }

    /**
     * Unlike the other builders, this method computes the payable total itself and ignores
     * paymentData.totalAmount. It also takes the tax from fee.governmentTaxAmount rather than
     * paymentData.governmentTaxAmount, and shows the merchant name from recipientName.
     */
    fun buildSummaryItems(paymentData: PaymentData) {
        loading5.set(true)

        // The total is commission plus fee tax plus amount plus service charge, with a missing
        // service charge counted as 0.0. For example, amount 1000, serviceCharge 50, tax 7.5 and
        // commission 10 give 1067.5.
        val totalAmount = DoubleUnboxer.unbox(paymentData.fee?.commissionAmount)
            .plus(DoubleUnboxer.unbox(paymentData.fee?.governmentTaxAmount))
            .plus(paymentData.amount.plus(paymentData.fee?.serviceCharge ?: 0.0))

        val items = mutableListOf<Any>()

        items.add(
            ItemTitle(
                key = transactionDetails,
                title = balanceLabel,
                subtitle = StringUtils.concat(
                    "₦",
                    TextFormat.formatAmount(paymentData.balance?.balance.toString())
                )
            )
        )

        items.add(Item(merchantName, paymentData.recipientName.orEmpty()))

        items.add(
            CustomItem(
                key = amountLabel,
                currency = "₦",
                amount = paymentData.amount
            )
        )

        // When fee is null, neither the transaction-fee row nor the commission row is added.
        paymentData.fee?.let {

            // This single transaction-fee row is tax plus service charge combined, and it is shown
            // even when that sum is zero. For example, tax 7.5 and serviceCharge 50 show ₦57.5.
            items.add(
                CustomItem(
                    key = transactionFee,
                    currency = "₦",
                    amount = it.governmentTaxAmount.plus(DoubleUnboxer.unbox(it.serviceCharge))
                )
            )
            if (it.commissionAmount != null && it.commissionAmount != 0.0) {

                items.add(
                    CustomItem(
                        key = commission,
                        currency = "₦",
                        amount = DoubleUnboxer.unbox(paymentData.fee?.commissionAmount)
                    )
                )

            }
        }

        // When fee is present, this total equals the amount row plus the transaction-fee row plus
        // the commission row. With the numbers above that is 1000 + 57.5 + 10 = 1067.5.
        items.add(
            CustomItem(
                key = payableAmount,
                currency = "₦",
                amount = totalAmount,
                boldKey = true,
                boldValue = true,
                keyColorRes = R.color.violet_v1
            )
        )

        if (TextFormat.isNotEmpty(superBonusText)) {

            items.add(SuperBonusMiniBanner(superBonusText, superBonusSubText, superBonusLink))
        }

        items.add(Buttons(proceed, cancel))

        itemList.addAll(items)
    }

    /**
     * Keys are the resource names the labels resolve, with one exception: the "amount" label is
     * published under the key "amount2". Only labels backed by a property appear here, so
     * function-only labels such as feeLabel() or nameLabel() are absent. A new Map is built on
     * each call, but its values are the cached ObservableValue instances.
     */
    override fun getLabelMap(): Map<String, ObservableValue<Any?>> = mapOf(
        "initiator" to initiator,
        "from" to from,
        "till_number" to tillNumber,
        "agent_name" to agentName,
        "agent_code" to agentCode,
        "atm_name" to atmName,
        "atm_code" to atmCode,
        "merchant_name" to merchantName,
        "merchant_number" to merchantNumber,
        "transaction_id" to transactionId,
        "transaction_date" to transactionDate,
        "beneficiary_name" to beneficiaryName,
        "mobile_number" to mobileNumber,
        "amount2" to amountLabel,
        "payable_amount" to payableAmount,
        "transaction_fee" to transactionFee,
        "government_tax" to governmentTax,
        "initiate_reversal" to initiateReversal,
        "approve_reversal" to approveReversal,
        "approve" to approve,
        "reject" to reject,
        "proceed" to proceed,
        "cancel" to cancel,
        "transaction_details" to transactionDetails,
        "reject_reversal" to rejectReversal,
        "select_reason" to selectReason,
        "add_comments" to addComments,
        "transaction_fee_charged_info" to transactionFeeChargedInfo,
        "recharge_now" to rechargeNow,
        "balance" to balanceLabel,
        "recharge_number" to rechargeNumber,
        "wallet" to wallet,
        "account_small" to accountSmall,
        "beneficiary_wallet_no" to beneficiaryWalletNo,
        "beneficiary_account_no" to beneficiaryAccountNo,
        "beneficiary_phone_no" to beneficiaryPhoneNo,
        "beneficiary_bank" to beneficiaryBank,
        "beneficiary_bank_text" to beneficiaryBankText,
        "beneficiary_acc_no" to beneficiaryAccNo,
        "session_id" to sessionId,
        "comment" to comment,
        "token" to token,
        "token_value" to tokenValue,
        "bss_token" to bssToken
    )
}
