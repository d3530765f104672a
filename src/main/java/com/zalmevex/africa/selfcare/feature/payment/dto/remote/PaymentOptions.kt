/*
 * Holds the data classes that Gson fills from payment-option JSON, one per kind of option the
 * payment screen can show. Each property takes its value from the JSON key named in its
 * @SerializedName, not from the property name, and keeps its constructor default when that key is
 * missing. Dpo, Dpo2 and PaymentOption also carry observable fields with no JSON key. These start
 * from their defaults and are bound to the email input. PaymentOption and MoreAccounts nest lists
 * of PaymentOption, so one response can describe a tree of accounts and their options.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName
import androidx.databinding.ObservableBoolean
import binding.ObservableValue
import com.zalmevex.africa.selfcare.feature.payment.utils.OptionType

/**
 * Being sealed, PaymentOptions has exactly eight subclasses, all declared below. A Kotlin `when`
 * over it can therefore be exhaustive without an else branch, and adding a subclass will make
 * every such `when` fail to compile until it handles the new case.
 */
sealed class PaymentOptions {

    /**
     * Airtime declares title as Any?, so Gson stores whatever JSON type arrives there: a string, a
     * number or a map. Code that shows the title must check its type before casting. balance
     * defaults to 0.0 but is nullable, so an explicit null in the payload still has to be handled.
     */
    data class Airtime(
         @SerializedName(value = "optionType")
         var type: OptionType = OptionType.UNKNOWN,
         @SerializedName(value = "balance")
         var balance: Double? = 0.0,
         @SerializedName(value = "orderId")
         var order: Int? = 0,
         @SerializedName(value = "valid")
         var valid: Boolean = false,
         @SerializedName(value = "title")
         var title: Any? = null,
         @SerializedName(value = "desc")
         var subTitle: String? = null,
         @SerializedName(value = "paymentURL")
         var paymentURL: String? = null,
        @SerializedName(value = "currency")
        var currency: String? = null,
        @SerializedName(value = "benefitTitle")
        var benefitTitle: String? = null,
        @SerializedName(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,
        @SerializedName(value = "benefitIcon")
        var benefitIcon: String? = null,
    ): PaymentOptions()

    /**
     * AirtelMoney extends the Airtime fields with mpinRequired, allowAddMoney, showInfo and
     * infoText. Like Airtime, it declares title as Any? rather than String?. The boolean flags
     * default to false, so a payload that omits them turns the corresponding features off rather
     * than on.
     */
    data class AirtelMoney(
        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,
        @SerializedName(value = "balance")
        var balance: Double? = 0.0,
        @SerializedName(value = "orderId")
        var order: Int? = 0,
        @SerializedName(value = "valid")
        var valid: Boolean = false,
        @SerializedName(value = "mpinRequired")
        var mpinRequired: Boolean = false,
        @SerializedName(value = "allowAddMoney")
        var allowAddMoney: Boolean = false,
        @SerializedName(value = "title")
        var title: Any? = null,
        @SerializedName(value = "desc")
        var subTitle: String? = null,
        @SerializedName(value = "paymentURL")
        var paymentURL: String? = null,
        @SerializedName(value = "showInfo")
        var showInfo: Boolean? = false,
        @SerializedName(value = "infoText")
        var infoText: String? = null,
        @SerializedName(value = "currency")
        var currency: String? = null,
        @SerializedName(value = "benefitTitle")
        var benefitTitle: String? = null,
        @SerializedName(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,
        @SerializedName(value = "benefitIcon")
        var benefitIcon: String? = null,
    ): PaymentOptions()

    data class Dpo(
        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @SerializedName(value = "orderId")
        var order: Int? = 0,

        @SerializedName(value = "valid")
        var valid: Boolean = false,

        @SerializedName(value = "emailRequired")
        var emailRequired: Boolean = false,

        @SerializedName(value = "showInfo")
        var showInfo: Boolean? = false,

        @SerializedName(value = "emailId")
        var emailId: String? = null,

        @SerializedName(value = "title")
        var title: String? = null,

        @SerializedName(value = "desc")
        var subTitle: String? = null,

        @SerializedName(value = "pgId")
        var pgId: Int = 0,

        @SerializedName(value = "paymentURL")
        var paymentURL: String? = null,

        @SerializedName(value = "pgCode")
        var pgCode: String? = null,

        @SerializedName(value = "benefitTitle")
        var benefitTitle: String? = null,

        @SerializedName(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @SerializedName(value = "benefitIcon")
        var benefitIcon: String? = null,

        @SerializedName(value = "availableDPO")
        var dpoList: List<Dpo>? = null,

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)
    ) : PaymentOptions()

    /**
     * Dpo2 adds OTP settings (otpRegex, maxOTPLength), verificationRequired and verificationType,
     * and optionIcon to the Dpo fields. Its dpoList still holds plain Dpo entries, so nested
     * gateways carry none of these extra fields. emailEditTextEnabled starts true here, whereas
     * PaymentOption starts it false. Code that handles both types must not assume the email field
     * begins in the same state.
     */
    data class Dpo2(
        @SerializedName(value = "otpRegex") val otpRegex: String? = null,
        @SerializedName(value = "maxOTPLength") val maxOTPLength: Int? = null,

        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @SerializedName(value = "orderId")
        var order: Int? = 0,

        @SerializedName(value = "valid")
        var valid: Boolean = false,

        @SerializedName(value = "emailRequired")
        var emailRequired: Boolean = false,

        @SerializedName(value = "showInfo")
        var showInfo: Boolean? = false,

        @SerializedName(value = "emailId")
        var emailId: String? = null,

        @SerializedName(value = "title")
        var title: String? = null,

        @SerializedName(value = "desc")
        var subTitle: String? = null,

        @SerializedName(value = "pgId")
        var pgId: Int = 0,

        @SerializedName(value = "paymentURL")
        var paymentURL: String? = null,

        @SerializedName(value = "pgCode")
        var pgCode: String? = null,

        @SerializedName(value = "benefitTitle")
        var benefitTitle: String? = null,

        @SerializedName(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @SerializedName(value = "benefitIcon")
        var benefitIcon: String? = null,

        @SerializedName(value = "availableDPO")
        var dpoList: List<Dpo>? = null,

        @SerializedName(value = "optionIcon")
        var optionIcon: String? = null,

        @SerializedName(value = "verificationRequired")
        val verificationRequired: Boolean? = false,

        @SerializedName(value = "verificationType")
        val verificationType: String? = null,

        val emailEditTextEnabled: ObservableBoolean = ObservableBoolean(true),

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)
    ) : PaymentOptions()

    /**
     * The payment link for PostpaidBill is read from the key "paymentUrl", while every other class
     * reads "paymentURL". Gson matches key names case-sensitively, so the same JSON field will
     * fill only one of the two. The credit limits are kept as strings and are never parsed into
     * numbers in this class.
     */
    data class PostpaidBill(
        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @SerializedName(value = "availableCreditLimit")
        var availableCreditLimit: String? = null,

        @SerializedName(value = "totalCreditLimit")
        var totalCreditLimit: String? = null,

        @SerializedName(value = "currency")
        var currency: String? = null,

        @SerializedName(value = "paymentUrl")
        var paymentURL: String? = null
    ) : PaymentOptions()

    /**
     * MoreAccounts only wraps a list of PaymentOption. accountOptions stays null when the key is
     * absent, so callers must treat null the same as an empty list.
     */
    data class MoreAccounts(
        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @SerializedName(value = "accountOptions")
        var accountOptions: List<PaymentOption>? = null
    ) : PaymentOptions()

    /**
     * PaymentOption merges the fields of the other option classes into one shape. Unlike the other
     * classes, its optionType is a raw String rather than an OptionType. It also reads its balance
     * from two keys, "balance" and "AirtelMoneyBalance". It nests itself three ways, through
     * dpoList, accountOptions and options, so traversal code has to recurse over each of these
     * lists. allowTxn defaults to true, unlike the other flags. A missing allowTxn key therefore
     * permits a transaction, while an explicit null leaves the value unknown. emailEditTextEnabled
     * starts false, and emailIdObservable starts at 0. Both have no JSON key and are shared
     * between copies made with copy().
     */
    data class PaymentOption(

        @SerializedName(value = "otpRegex") val otpRegex: String? = null,
        @SerializedName(value = "maxOTPLength") val maxOTPLength: Int? = null,
        @SerializedName(value = "optionIcon") val optionIcon: String? = null,

        @SerializedName(value = "optionType") var type: String? = null,

        @SerializedName(value = "balance") var balance: Double? = 0.0,
        @SerializedName(value = "AirtelMoneyBalance") var AirtelMoneyBalance: Double? = 0.0,
        @SerializedName(value = "orderId") var order: Int? = 0,
        @SerializedName(value = "valid") var valid: Boolean = false,
        @SerializedName(value = "mpinRequired") var mpinRequired: Boolean = false,
        @SerializedName(value = "allowAddMoney") var allowAddMoney: Boolean = false,
        @SerializedName(value = "emailRequired") var emailRequired: Boolean = false,
        @SerializedName(value = "emailId") var emailId: String? = null,
        @SerializedName(value = "title") var title: String? = null,
        @SerializedName(value = "desc") var subTitle: String? = null,
        @SerializedName(value = "pgId") var pgId: Int = 0,
        @SerializedName(value = "paymentURL") var paymentURL: String? = null,
        @SerializedName(value = "showInfo") var showInfo: Boolean? = false,
        @SerializedName(value = "infoText") var infoText: String? = null,
        @SerializedName(value = "pgCode") var pgCode: String? = null,
        @SerializedName(value = "availableDPO") var dpoList: List<PaymentOption>? = null,
        @SerializedName(value = "currency") var currency: String? = null,
        @SerializedName(value = "benefitTitle") var benefitTitle: String? = null,
        @SerializedName(value = "benefitSubtitle") var benefitSubtitle: String? = null,
        @SerializedName(value = "benefitIcon") var benefitIcon: String? = null,

        @SerializedName(value = "availableCreditLimit") var availableCreditLimit: String? = null,
        @SerializedName(value = "totalCreditLimit") var totalCreditLimit: String? = null,

        // Nested accounts (recursive)
        @SerializedName(value = "accountOptions") var accountOptions: List<PaymentOption>? = null,

        @SerializedName(value = "options") var options: List<PaymentOption>? = null,

        @SerializedName(value = "msisdn") var msisdn: String? = null,
        @SerializedName(value = "lineType") var lineType: String? = null,
        @SerializedName(value = "nickname") var nickname: String? = null,

        @SerializedName(value = "verificationRequired")
        val verificationRequired: Boolean? = false,

        @SerializedName(value = "verificationType")
        val verificationType: String? = null,

        @SerializedName(value = "allowTxn")
        var allowTxn: Boolean? = true,

        @SerializedName(value = "statusCode")
        var statusCode: Int? = 0,

        val emailEditTextEnabled: ObservableBoolean = ObservableBoolean(false),

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)

    ) : PaymentOptions()

    /**
     * MultipleAccountOptions describes one line or account, using msisdn, lineType and nickname,
     * together with its balance and display texts. It has no nested list and no observable fields,
     * so each instance is a leaf. allowTxn defaults to true and statusCode to 0 when their keys
     * are absent, which is the same default as in PaymentOption.
     */
    data class MultipleAccountOptions(
        @SerializedName(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @SerializedName(value = "valid")
        var valid: Boolean = false,

        @SerializedName(value = "showInfo")
        var showInfo: Boolean? = false,

        @SerializedName(value = "emailRequired")
        var emailRequired: Boolean = false,

        @SerializedName(value = "currency")
        var currency: String? = null,

        @SerializedName(value = "balance")
        var balance: Double? = 0.0,

        @SerializedName(value = "title")
        var title: String? = null,

        @SerializedName(value = "desc")
        var subTitle: String? = null,

        @SerializedName(value = "paymentURL")
        var paymentURL: String? = null,

        @SerializedName(value = "msisdn")
        var msisdn: String? = null,

        @SerializedName(value = "lineType")
        var lineType: String? = null,

        @SerializedName(value = "nickname")
        var nickname: String? = null,

        @SerializedName(value = "benefitTitle")
        var benefitTitle: String? = null,

        @SerializedName(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @SerializedName(value = "benefitIcon")
        var benefitIcon: String? = null,

        @SerializedName(value = "infoText")
        var infoText: String? = null,

        @SerializedName(value = "allowTxn")
        var allowTxn: Boolean? = true,

        @SerializedName(value = "statusCode")
        var statusCode: Int? = 0

    ) : PaymentOptions()
}
