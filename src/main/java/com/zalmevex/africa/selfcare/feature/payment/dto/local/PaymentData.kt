/*
 * Holds the state of one payment as a single mutable record and moves it between Android
 * components through a hand-written Parcelable implementation. writeToParcel streams every
 * constructor property in a fixed order, and CREATOR.createFromParcel reads the same sequence back
 * and rebuilds the object through the primary constructor, so the two methods form one wire format
 * that must change together. Nullable primitives, the two maps, the Lob enum and the nested
 * objects each get a leading int of 0 or 1 that tells the reader whether a value follows. A few
 * small helpers turn flowType and isOtherBanks into string resource ids, or format totalAmount for
 * display.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.StringRes
import app.binding.TextFormat
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.Balance
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.Fee
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.payments.constants.Lob

/**
 * Every property is a var with a default, so callers can build an empty instance and fill it in
 * step by step. As a data class it gets equals, hashCode, toString and copy generated from these
 * constructor properties only. copy is shallow: a copy shares the same queryParams map, refs
 * array, mode, packDto, sender, receiver, fee and balance objects with the original, so mutating
 * one of those through either instance affects both.
 */
data class PaymentData(
    var circleId: String? = null,
    var amount: Double = 0.0,
    var queryParams: HashMap<String, String>? = null,
    var email: String? = null,
    var accountNumber: String? = null,
    var msisdn: String? = null,
    var siNumber: String? = null,
    var number: String? = null,
    var account: String? = null,
    var mode: PaymentMode = PaymentMode(),
    var packDto: PackDto = PackDto(),
    var promo: String? = null,
    var refs: Array<String?>? = null,
    var billerCode: String? = null,
    var requestId: String? = null,
    var ifscCode: String? = null,
    var beneficiaryId: String? = null,
    var name: String? = null,
    var bankAccount: String? = null,
    var txnId: String? = null,
    var subCategory: String? = null,
    var customerName: String? = null,
    var category: String? = null,
    var isPayAll: Boolean = false,
    var isPreToPost: Boolean = false,
    var suggestMode: Int = 0,
    var redirectUri: String? = null,
    var isCustomTab: Boolean = false,
    var isBBPS: Boolean = false,
    var bbpsStatus: Boolean = false,
    var isRegNPay: Boolean = false,
    var ccf: Double = 0.0,
    var lob: Lob? = Lob.prepaid,
    var paymentRequestID: String? = null,
    var paymentModeName: String? = null,
    var uri: String? = null,
    var deeplinkFlowType: String = "UNKNOWN",
    var flowType: String = "UNKNOWN",
    var subFlowType: String = "UNKNOWN",
    var currency: String? = null,
    var bankId: String? = null,
    var bankName: String? = null,
    var bankCode: String? = null,
    var branchCode: String? = null,
    var tillNo: String? = null,
    var operatorId: String? = null,
    var operatorType: String? = null,
    var operatorName: String? = null,
    var atmCode: String? = null,
    var atmName: String? = null,
    var receivingCountryCode: String? = null,
    var fxRate: Double = 0.0,
    var amountAfterConversion: Double = 0.0,
    var agentCode: String? = null,
    var isOffNet: Boolean = false,
    var receivingCurrencyCode: String? = null,
    var fname: String? = null,
    var lname: String? = null,
    var displayType: Int = 1,
    var minAmount: Int = -1,
    var maxAmount: Int = -1,
    var isSelcomQR: Boolean = false,
    var units: Int = 0,
    var mpin: String? = null,
    var isMyBankAccount: Boolean = false,
    var benefitTitle: String? = null,
    var benefitIcon: String? = "null",
    var recipientName: String? = null,
    var transactionFee: Double = 0.0,
    var totalAmount: Double = 0.0,
    var showDetails: Boolean? = true,
    var isOtherBanks: Boolean? = true,
    var pgCode: String? = "null",
    var favouriteId: Long? = null,
    var comments: String? = null,
    var convenienceFee: Double = 0.0,
    var countryFlag: String? = null,
    var mtcn: String? = null,
    var countryOfOrigin: String? = null,
    var state: String? = null,
    var relationshipWithSender: String? = null,
    var sourceOfFunds: String? = null,
    var purposeOfTransaction: String? = null,
    var transactionDate: String? = null,
    var governmentTaxAmount: Double? = null,
    var pgTransactionId: String? = null,
    var withdrawalAmount: Double? = null,
    var srcTxnId: String? = null,
    var isAutoRenewal: Boolean? = null,
    var productGroupId: String? = null,
    var autoRenew: Boolean? = null,
    var validity: String? = null,
    var validityUnit: String? = null,
    var transactionType: String? = null,
    var countryCode: String? = null,
    var sender: Sender? = null,
    var receiver: Receiver? = null,
    var accountType: String? = null,
    var fee: Fee? = null,
    var balance: Balance? = null,
    var useBillerAPI: Boolean = false,
    var partnerName: String? = null,
    var partnerCode: String? = null,
    var partnerIcon: String? = null,
    var categoryCode: String? = null,
    var routeId: String? = null,
    var tenantId: String? = null,
    var referenceNumber: String? = null,
    var externalId: String? = null,
    var note: String? = null,
    var td: String? = null,
    var subscriberMsisdn: String? = null,
    var billNumber: String? = null,
    var refillId: String? = null,
    var productCode: String? = null,
    var addFavourite: Boolean? = null,
    var transferType: String? = null,
    var deviceid: String? = null,
    var buildNumber: String? = null,
    var osystem: String? = null,
    var clientTxnId: String? = null,
    var emailId: String? = null,
    var paymentMode: String? = null,
    var payeeAccountNumber: String? = null,
    var payeeAccountBranch: String? = null,
    var payeeWalletNumber: String? = null,
    var otpValidationToken: String? = null,
    var twoFA: Boolean = false,
    var token: String? = null,
    var payBillRefNo: String? = null,
    var lookupPayload: String? = null,
    var dynamicFields: Map<String, String>? = null,
    var isBundleFlow: Boolean? = false,
    var isPsb: Boolean = false,
    var isBaxiAgent: Boolean = false,
    var registrationNo: String? = "",
    var description: String? = "",
    var premium: String? = "",
    var processedBySwitch: String? = null,
    var payAddress: String? = null,
    var expenseCategoryCode: String? = null,
    var accountName: String? = "",
    var billerAccountType: String? = "",
    var outstandingBalance: Double = 0.0,
    var minimumVendingAmount: Double = 0.0,
    var address: String? = "",
    var feederName: String? = "",
    var tariff: String? = "",
    var meterNumber: String? = "",
    var displayText: String? = null,
) : Parcelable {

    /** Whether the payer's wallet account is enabled for this payment; kept in memory only. */
    var isWalletEnabled: Boolean = false

    // Exact, case-sensitive match on flowType, so the default "UNKNOWN" and any other value return
    // false. getFormattedConvenienceFeeLabel and getErrorName branch on this result.
    fun flowTypeIsCardToWallet() = flowType == "CARD_TO_WALLET"
    // Uses the same exact comparison for the "VCN" flow. Since flowType holds a single string, at
    // most one of these two checks can be true for an instance.
    fun flowTypeIsVCN() = flowType == "VCN"

    // Picks the fee label resource id from flowType. "CARD_TO_WALLET" gives the card-to-wallet
    // label and "VCN" gives the virtual-transaction label. Any other value, including the default
    // "UNKNOWN", falls through to the generic label. The annotation lets lint check that callers
    // treat the returned Int as a string resource.
    @StringRes
    fun getFormattedConvenienceFeeLabel() =
        when {
            flowTypeIsCardToWallet() -> R.string.all_payment_v3_finalReview_conv_fee_label_cardToWallet
            flowTypeIsVCN() -> R.string.all_payment_v3_finalReview_conv_fee_label_virtualTransaction
            else -> R.string.all_payment_v3_finalReview_conv_fee_label
        }

    // Returns the plain bank-name string only for the "P2OTTB" and "P2B" flows. Every other
    // flowType, e.g. "ADDMONEY" or "UNKNOWN", gets the p2p-to-bank name hint resource. The
    // comparison is exact and case-sensitive.
    @StringRes
    fun getBankNameTitle(): Int = if (flowType == "P2OTTB" || flowType == "P2B") R.string.bank_name else R.string.all_payment_v3_subscriber_list_on_boarding_p2p_to_bank_name_hint

    // Chooses the validation error resource in two levels. isOtherBanks must be non-null here,
    // because the !! throws a NullPointerException otherwise; it defaults to true and becomes null
    // only if set so or parceled as null. Example: with isOtherBanks = true, flowType "P2B" gives
    // the enter-bank-name error, "CARD_TO_WALLET" gives the card-to-wallet mobile-number error,
    // and "VCN" or "UNKNOWN" gives the virtual-transaction one. flowType "ADDMONEY", or
    // isOtherBanks = false, gives enter_msisdn.
    fun getErrorName(): Int {
        return if (isOtherBanks!! && flowType != "ADDMONEY") {
            if (flowType == "P2OTTB" || flowType == "P2B") R.string.all_payment_v3_subscriber_details_enter_bank_name else {
                if (flowTypeIsCardToWallet()) R.string.all_payment_v3_error_invalid_mobile_number_card_to_wallet else R.string.all_payment_v3_error_invalid_mobile_number_virtual_transaction
            }
        } else {
            R.string.enter_msisdn
        }
    }

    // Passes the Double.toString text of totalAmount to the shared formatter, so 1500.0 is handed
    // over as "1500.0". Double.toString switches to exponent form from 10^7 upward, e.g.
    // 12500000.0 becomes "1.25E7", and the formatter receives that text as is. totalAmount is
    // whatever was last assigned; nothing here recomputes it from amount and fees.
    fun getFormattedTotalAmount(): String =
        TextFormat.formatAmountWithDecimals(totalAmount.toString())

    // Writes the wire format that CREATOR.createFromParcel reads below. The order of the calls is
    // the format itself, because Parcel stores values without names. Adding, removing or
    // reordering one write without the matching read shifts every later field and corrupts the
    // read or makes it throw. Non-null primitives are written directly, Booleans as 1 or 0, and
    // nullable non-String values get a leading 0/1 presence int.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable Strings need no presence marker, because Parcel.writeString records null itself
        // and readString returns it.
        dest.writeString(circleId)
        dest.writeDouble(amount)
        // Map layout: presence int, entry count, then key and value pairs in the map's iteration
        // order. An empty map still writes 1 and a count of 0, so it comes back as an empty map
        // rather than null.
        if (queryParams != null) {
            dest.writeInt(1)
            dest.writeInt(queryParams!!.size)
            for ((key, value) in queryParams!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else dest.writeInt(0)
        dest.writeString(email)
        dest.writeString(accountNumber)
        dest.writeString(msisdn)
        dest.writeString(siNumber)
        dest.writeString(number)
        dest.writeString(account)
        // mode and packDto are non-null, so each is written inline with no presence marker by
        // delegating to its own writeToParcel. The reader must call the matching CREATOR at
        // exactly this point in the stream.
        mode.writeToParcel(dest, flags)
        packDto.writeToParcel(dest, flags)
        dest.writeString(promo)
        // writeStringArray handles a null array itself by writing a length of -1, which
        // createStringArray turns back into null. Null elements inside the array are kept.
        dest.writeStringArray(refs)
        dest.writeString(billerCode)
        dest.writeString(requestId)
        dest.writeString(ifscCode)
        dest.writeString(beneficiaryId)
        dest.writeString(name)
        dest.writeString(bankAccount)
        dest.writeString(txnId)
        dest.writeString(subCategory)
        dest.writeString(customerName)
        dest.writeString(category)
        // Booleans go out as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isPayAll) 1 else 0)
        dest.writeInt(if (isPreToPost) 1 else 0)
        dest.writeInt(suggestMode)
        dest.writeString(redirectUri)
        dest.writeInt(if (isCustomTab) 1 else 0)
        dest.writeInt(if (isBBPS) 1 else 0)
        dest.writeInt(if (bbpsStatus) 1 else 0)
        dest.writeInt(if (isRegNPay) 1 else 0)
        dest.writeDouble(ccf)
        // lob is stored by enum constant name, not by ordinal, so reordering the Lob constants
        // keeps the format readable. A stored name that matches no constant makes Lob.valueOf
        // throw on read.
        if (lob != null) {
            dest.writeInt(1)
            dest.writeString(lob?.name)
        } else dest.writeInt(0)
        dest.writeString(paymentRequestID)
        dest.writeString(paymentModeName)
        dest.writeString(uri)
        // These three are non-nullable and default to "UNKNOWN", so writeString never receives
        // null here. The reader relies on that with !!.
        dest.writeString(deeplinkFlowType)
        dest.writeString(flowType)
        dest.writeString(subFlowType)
        dest.writeString(currency)
        dest.writeString(bankId)
        dest.writeString(bankName)
        dest.writeString(bankCode)
        dest.writeString(branchCode)
        dest.writeString(tillNo)
        dest.writeString(operatorId)
        dest.writeString(operatorType)
        dest.writeString(operatorName)
        dest.writeString(atmCode)
        dest.writeString(atmName)
        dest.writeString(receivingCountryCode)
        // fxRate and amountAfterConversion are stored exactly as assigned; this class does not
        // derive one from the other.
        dest.writeDouble(fxRate)
        dest.writeDouble(amountAfterConversion)
        dest.writeString(agentCode)
        dest.writeInt(if (isOffNet) 1 else 0)
        dest.writeString(receivingCurrencyCode)
        dest.writeString(fname)
        dest.writeString(lname)
        // displayType, minAmount and maxAmount are raw ints, so the -1 defaults survive the round
        // trip unchanged.
        dest.writeInt(displayType)
        dest.writeInt(minAmount)
        dest.writeInt(maxAmount)
        dest.writeInt(if (isSelcomQR) 1 else 0)
        dest.writeInt(units)
        dest.writeString(mpin)
        dest.writeInt(if (isMyBankAccount) 1 else 0)
        dest.writeString(benefitTitle)
        dest.writeString(benefitIcon)
        dest.writeString(recipientName)
        dest.writeDouble(transactionFee)
        dest.writeDouble(totalAmount)
        // Nullable Booleans use two ints: a presence flag, then 1 or 0 only when present. So null
        // writes one int and true writes two, and the reader must consume the second int only when
        // the first is non-zero.
        if (showDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showDetails!!) 1 else 0)
        }
        if (isOtherBanks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOtherBanks!!) 1 else 0)
        }
        dest.writeString(pgCode)
        // favouriteId follows the same pattern, with a long after the flag. A null id writes only
        // the 0.
        if (favouriteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(favouriteId!!)
        }
        dest.writeString(comments)
        dest.writeDouble(convenienceFee)
        dest.writeString(countryFlag)
        dest.writeString(mtcn)
        dest.writeString(countryOfOrigin)
        dest.writeString(state)
        dest.writeString(relationshipWithSender)
        dest.writeString(sourceOfFunds)
        dest.writeString(purposeOfTransaction)
        dest.writeString(transactionDate)
        // Nullable Doubles, here governmentTaxAmount and withdrawalAmount, are written as a flag
        // followed by the double only when present.
        if (governmentTaxAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(governmentTaxAmount!!)
        }
        dest.writeString(pgTransactionId)
        if (withdrawalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(withdrawalAmount!!)
        }
        dest.writeString(srcTxnId)
        if (isAutoRenewal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoRenewal!!) 1 else 0)
        }
        dest.writeString(productGroupId)
        if (autoRenew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (autoRenew!!) 1 else 0)
        }
        dest.writeString(validity)
        dest.writeString(validityUnit)
        dest.writeString(transactionType)
        dest.writeString(countryCode)
        // Nested objects are written inline through their own writeToParcel after a presence flag,
        // not with writeParcelable. No class name is stored, so the reader must use each type's
        // creator directly.
        if (sender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sender!!.writeToParcel(dest, flags)
        }
        if (receiver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiver!!.writeToParcel(dest, flags)
        }
        dest.writeString(accountType)
        // fee and balance follow the same inline pattern. On read they are rebuilt through
        // parcelableCreator rather than a hand-written CREATOR.
        if (fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fee!!.writeToParcel(dest, flags)
        }
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            balance!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (useBillerAPI) 1 else 0)
        dest.writeString(partnerName)
        dest.writeString(partnerCode)
        dest.writeString(partnerIcon)
        dest.writeString(categoryCode)
        dest.writeString(routeId)
        dest.writeString(tenantId)
        dest.writeString(referenceNumber)
        dest.writeString(externalId)
        dest.writeString(note)
        dest.writeString(td)
        dest.writeString(subscriberMsisdn)
        dest.writeString(billNumber)
        dest.writeString(refillId)
        dest.writeString(productCode)
        if (addFavourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (addFavourite!!) 1 else 0)
        }
        dest.writeString(transferType)
        dest.writeString(deviceid)
        dest.writeString(buildNumber)
        dest.writeString(osystem)
        dest.writeString(clientTxnId)
        dest.writeString(emailId)
        dest.writeString(paymentMode)
        dest.writeString(payeeAccountNumber)
        dest.writeString(payeeAccountBranch)
        dest.writeString(payeeWalletNumber)
        dest.writeString(otpValidationToken)
        // twoFA is a plain Boolean, so it takes a single int with no presence flag, unlike the
        // nullable Booleans around it.
        dest.writeInt(if (twoFA) 1 else 0)
        dest.writeString(token)
        dest.writeString(payBillRefNo)
        dest.writeString(lookupPayload)
        // dynamicFields uses the same layout as queryParams: flag, count, then key and value pairs
        // in iteration order.
        if (dynamicFields != null) {
            dest.writeInt(1)
            dest.writeInt(dynamicFields!!.size)
            for ((key, value) in dynamicFields!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else dest.writeInt(0)
        // isBundleFlow defaults to false but is nullable, so it still carries the presence flag;
        // false writes 1 then 0.
        if (isBundleFlow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBundleFlow!!) 1 else 0)
        }
        dest.writeInt(if (isPsb) 1 else 0)
        dest.writeInt(if (isBaxiAgent) 1 else 0)
        dest.writeString(registrationNo)
        dest.writeString(description)
        dest.writeString(premium)
        dest.writeString(processedBySwitch)
        dest.writeString(payAddress)
        dest.writeString(expenseCategoryCode)
        dest.writeString(accountName)
        dest.writeString(billerAccountType)
        // outstandingBalance and minimumVendingAmount are non-null doubles, so they carry no
        // presence flag.
        dest.writeDouble(outstandingBalance)
        dest.writeDouble(minimumVendingAmount)
        dest.writeString(address)
        dest.writeString(feederName)
        dest.writeString(tariff)
        dest.writeString(meterNumber)
        // displayText is the last value written. A new field has to be appended both here and at
        // the end of createFromParcel, or inserted at the same position in both.
        dest.writeString(displayText)
    }

    // Returns 0, declaring no special contents such as file descriptors in this object's flattened
    // form.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
            // Reads the fields into locals strictly in the order writeToParcel wrote them, then
            // passes them to the constructor. The suppression covers the two map casts below,
            // which are unchecked because generic types are erased at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PaymentData {
                val circleId = source.readString()
                val amount = source.readDouble()
                // A 0 flag means the map was null. Otherwise the next int is the entry count, used
                // both as the initial capacity and as the loop bound. Example: a two-entry map is
                // read as flag 1, count 2, then four strings alternating key and value.
                val queryParams: HashMap<String, String>? = if (source.readInt() == 0) {
                    null
                } else {
                    val length = source.readInt()
                    // Declared with nullable types to match readString's return type. The later
                    // cast to non-null types is erased at runtime.
                    val map: HashMap<String?, String?> = HashMap(length)
                    for (i in 0 until length) {
                        map.put(source.readString(), source.readString())
                    }
                    // Entries are stored as read, without null checks
                    map as HashMap<String, String>
                }
                val email = source.readString()
                val accountNumber = source.readString()
                val msisdn = source.readString()
                val siNumber = source.readString()
                val number = source.readString()
                val account = source.readString()
                // mode and packDto follow account with no presence flag, matching the
                // unconditional writes. Each creator must read back exactly what its own
                // writeToParcel wrote, or every later field is misread.
                val mode = PaymentMode.CREATOR.createFromParcel(source)
                val packDto = PackDto.CREATOR.createFromParcel(source)
                val promo = source.readString()
                // createStringArray returns null when the stored length is negative, which
                // restores a null refs array.
                val refs = source.createStringArray()
                val billerCode = source.readString()
                val requestId = source.readString()
                val ifscCode = source.readString()
                val beneficiaryId = source.readString()
                val name = source.readString()
                val bankAccount = source.readString()
                val txnId = source.readString()
                val subCategory = source.readString()
                val customerName = source.readString()
                val category = source.readString()
                // Any non-zero int is read as true, mirroring the 1/0 encoding used on write.
                val isPayAll = source.readInt() != 0
                val isPreToPost = source.readInt() != 0
                val suggestMode = source.readInt()
                val redirectUri = source.readString()
                val isCustomTab = source.readInt() != 0
                val isBBPS = source.readInt() != 0
                val bbpsStatus = source.readInt() != 0
                val isRegNPay = source.readInt() != 0
                val ccf = source.readDouble()
                // The flag decides whether a name follows. Lob.valueOf throws
                // IllegalArgumentException if the stored name matches no Lob constant.
                val lob = if (source.readInt() == 0) {
                    null
                } else {
                    Lob.valueOf(source.readString()!!)
                }
                val paymentRequestID = source.readString()
                val paymentModeName = source.readString()
                val uri = source.readString()
                // These reads assert non-null because the writer only stores the non-nullable flow
                // fields here. A null at this point means the read position is out of step with
                // the write order, and the !! throws a NullPointerException.
                val deeplinkFlowType = source.readString()!!
                val flowType = source.readString()!!
                val subFlowType = source.readString()!!
                val currency = source.readString()
                val bankId = source.readString()
                val bankName = source.readString()
                val bankCode = source.readString()
                val branchCode = source.readString()
                val tillNo = source.readString()
                val operatorId = source.readString()
                val operatorType = source.readString()
                val operatorName = source.readString()
                val atmCode = source.readString()
                val atmName = source.readString()
                val receivingCountryCode = source.readString()
                val fxRate = source.readDouble()
                val amountAfterConversion = source.readDouble()
                val agentCode = source.readString()
                val isOffNet = source.readInt() != 0
                val receivingCurrencyCode = source.readString()
                val fname = source.readString()
                val lname = source.readString()
                val displayType = source.readInt()
                val minAmount = source.readInt()
                val maxAmount = source.readInt()
                val isSelcomQR = source.readInt() != 0
                val units = source.readInt()
                val mpin = source.readString()
                val isMyBankAccount = source.readInt() != 0
                val benefitTitle = source.readString()
                val benefitIcon = source.readString()
                val recipientName = source.readString()
                val transactionFee = source.readDouble()
                val totalAmount = source.readDouble()
                // Two-step read: the first int says whether a value was written, and only then is
                // the second int read and mapped to true or false. Example: ints 1, 0 give false,
                // while a single 0 gives null and leaves the next int for isOtherBanks.
                val showDetails = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val isOtherBanks = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val pgCode = source.readString()
                // Reads the long only when the flag is non-zero, so a null favouriteId consumes
                // just one int.
                val favouriteId = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val comments = source.readString()
                val convenienceFee = source.readDouble()
                val countryFlag = source.readString()
                val mtcn = source.readString()
                val countryOfOrigin = source.readString()
                val state = source.readString()
                val relationshipWithSender = source.readString()
                val sourceOfFunds = source.readString()
                val purposeOfTransaction = source.readString()
                val transactionDate = source.readString()
                // Same flag-then-double read as on write; a 0 flag leaves governmentTaxAmount null
                // and consumes no double.
                val governmentTaxAmount = if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                }
                val pgTransactionId = source.readString()
                val withdrawalAmount = if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                }
                val srcTxnId = source.readString()
                val isAutoRenewal = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val productGroupId = source.readString()
                val autoRenew = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val validity = source.readString()
                val validityUnit = source.readString()
                val transactionType = source.readString()
                val countryCode = source.readString()
                // Sender and Receiver are rebuilt through their own CREATOR fields, matching the
                // inline writes. No class loader or type name is read.
                val sender = if (source.readInt() == 0) {
                    null
                } else {
                    Sender.CREATOR.createFromParcel(source)
                }
                val receiver = if (source.readInt() == 0) {
                    null
                } else {
                    Receiver.CREATOR.createFromParcel(source)
                }
                val accountType = source.readString()
                val fee = if (source.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator from kotlinx.parcelize looks up the Fee creator by its
                    // reified type. It then reads the bytes that fee.writeToParcel produced
                    // inline.
                    parcelableCreator<Fee>().createFromParcel(source)
                }
                val balance = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Balance>().createFromParcel(source)
                }
                val useBillerAPI = source.readInt() != 0
                val partnerName = source.readString()
                val partnerCode = source.readString()
                val partnerIcon = source.readString()
                val categoryCode = source.readString()
                val routeId = source.readString()
                val tenantId = source.readString()
                val referenceNumber = source.readString()
                val externalId = source.readString()
                val note = source.readString()
                val td = source.readString()
                val subscriberMsisdn = source.readString()
                val billNumber = source.readString()
                val refillId = source.readString()
                val productCode = source.readString()
                val addFavourite = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val transferType = source.readString()
                val deviceid = source.readString()
                val buildNumber = source.readString()
                val osystem = source.readString()
                val clientTxnId = source.readString()
                val emailId = source.readString()
                val paymentMode = source.readString()
                val payeeAccountNumber = source.readString()
                val payeeAccountBranch = source.readString()
                val payeeWalletNumber = source.readString()
                val otpValidationToken = source.readString()
                val twoFA = source.readInt() != 0
                val token = source.readString()
                val payBillRefNo = source.readString()
                val lookupPayload = source.readString()
                // Read into a LinkedHashMap, so the entries keep the order they were written in,
                // which is the iteration order of the map that was parceled.
                val dynamicFields: LinkedHashMap<String, String>? = if (source.readInt() == 0) {
                    null
                } else {
                    val length = source.readInt()
                    val map: LinkedHashMap<String?, String?> = LinkedHashMap(length)
                    for (i in 0 until length) {
                        map.put(source.readString(), source.readString())
                    }
                    // Entries are stored as read, without null checks
                    map as LinkedHashMap<String, String>
                }
                // isBundleFlow gets the same two-step read as the other nullable Booleans, so a
                // written false comes back as false, not null.
                val isBundleFlow = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val isPsb = source.readInt() != 0
                val isBaxiAgent = source.readInt() != 0
                val registrationNo = source.readString()
                val description = source.readString()
                val premium = source.readString()
                val processedBySwitch = source.readString()
                val payAddress = source.readString()
                val expenseCategoryCode = source.readString()
                val accountName = source.readString()
                val billerAccountType = source.readString()
                val outstandingBalance = source.readDouble()
                val minimumVendingAmount = source.readDouble()
                val address = source.readString()
                val feederName = source.readString()
                val tariff = source.readString()
                val meterNumber = source.readString()
                val displayText = source.readString()
                // The arguments are positional and must follow the primary constructor's parameter
                // order exactly. Swapping two neighbours of the same type, such as two Strings or
                // two Doubles, would still compile and put the values in the wrong fields.
                // isWalletEnabled is not a constructor property, so it is false on the rebuilt
                // object.
                return PaymentData(
                    circleId,
                    amount,
                    queryParams,
                    email,
                    accountNumber,
                    msisdn,
                    siNumber,
                    number,
                    account,
                    mode,
                    packDto,
                    promo,
                    refs,
                    billerCode,
                    requestId,
                    ifscCode,
                    beneficiaryId,
                    name,
                    bankAccount,
                    txnId,
                    subCategory,
                    customerName,
                    category,
                    isPayAll,
                    isPreToPost,
                    suggestMode,
                    redirectUri,
                    isCustomTab,
                    isBBPS,
                    bbpsStatus,
                    isRegNPay,
                    ccf,
                    lob,
                    paymentRequestID,
                    paymentModeName,
                    uri,
                    deeplinkFlowType,
                    flowType,
                    subFlowType,
                    currency,
                    bankId,
                    bankName,
                    bankCode,
                    branchCode,
                    tillNo,
                    operatorId,
                    operatorType,
                    operatorName,
                    atmCode,
                    atmName,
                    receivingCountryCode,
                    fxRate,
                    amountAfterConversion,
                    agentCode,
                    isOffNet,
                    receivingCurrencyCode,
                    fname,
                    lname,
                    displayType,
                    minAmount,
                    maxAmount,
                    isSelcomQR,
                    units,
                    mpin,
                    isMyBankAccount,
                    benefitTitle,
                    benefitIcon,
                    recipientName,
                    transactionFee,
                    totalAmount,
                    showDetails,
                    isOtherBanks,
                    pgCode,
                    favouriteId,
                    comments,
                    convenienceFee,
                    countryFlag,
                    mtcn,
                    countryOfOrigin,
                    state,
                    relationshipWithSender,
                    sourceOfFunds,
                    purposeOfTransaction,
                    transactionDate,
                    governmentTaxAmount,
                    pgTransactionId,
                    withdrawalAmount,
                    srcTxnId,
                    isAutoRenewal,
                    productGroupId,
                    autoRenew,
                    validity,
                    validityUnit,
                    transactionType,
                    countryCode,
                    sender,
                    receiver,
                    accountType,
                    fee,
                    balance,
                    useBillerAPI,
                    partnerName,
                    partnerCode,
                    partnerIcon,
                    categoryCode,
                    routeId,
                    tenantId,
                    referenceNumber,
                    externalId,
                    note,
                    td,
                    subscriberMsisdn,
                    billNumber,
                    refillId,
                    productCode,
                    addFavourite,
                    transferType,
                    deviceid,
                    buildNumber,
                    osystem,
                    clientTxnId,
                    emailId,
                    paymentMode,
                    payeeAccountNumber,
                    payeeAccountBranch,
                    payeeWalletNumber,
                    otpValidationToken,
                    twoFA,
                    token,
                    payBillRefNo,
                    lookupPayload,
                    dynamicFields,
                    isBundleFlow,
                    isPsb,
                    isBaxiAgent,
                    registrationNo,
                    description,
                    premium,
                    processedBySwitch,
                    payAddress,
                    expenseCategoryCode,
                    accountName,
                    billerAccountType,
                    outstandingBalance,
                    minimumVendingAmount,
                    address,
                    feederName,
                    tariff,
                    meterNumber,
                    displayText
                )
            }

            // Required by Parcelable.Creator for unparcelling arrays. It returns an array of the
            // given size filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<PaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
