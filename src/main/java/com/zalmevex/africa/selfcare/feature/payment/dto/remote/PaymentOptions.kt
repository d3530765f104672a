package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as JsonKey
import androidx.databinding.ObservableBoolean
import binding.ObservableValue
import com.zalmevex.africa.selfcare.feature.payment.utils.OptionType

/**
 * Each subclass maps one JSON option shape. Property names often differ from their keys, for
 * example "desc" goes to subTitle and "orderId" to order. The defaults are the values a field
 * holds when it is not set.
 */
sealed class PaymentOptions {

    /**
     * title is typed Any? here but String? on most other options, so callers must check its type
     * before showing it as text.
     */
    data class Airtime(
         @JsonKey(value = "optionType")
         var type: OptionType = OptionType.UNKNOWN,
         @JsonKey(value = "balance")
         var balance: Double? = 0.0,
         @JsonKey(value = "orderId")
         var order: Int? = 0,
         @JsonKey(value = "valid")
         var valid: Boolean = false,
         @JsonKey(value = "title")
         var title: Any? = null,
         @JsonKey(value = "desc")
         var subTitle: String? = null,
         @JsonKey(value = "paymentURL")
         var paymentURL: String? = null,
        @JsonKey(value = "currency")
        var currency: String? = null,
        @JsonKey(value = "benefitTitle")
        var benefitTitle: String? = null,
        @JsonKey(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,
        @JsonKey(value = "benefitIcon")
        var benefitIcon: String? = null,
    ): PaymentOptions()

    data class AirtelMoney(
        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,
        @JsonKey(value = "balance")
        var balance: Double? = 0.0,
        @JsonKey(value = "orderId")
        var order: Int? = 0,
        @JsonKey(value = "valid")
        var valid: Boolean = false,
        @JsonKey(value = "mpinRequired")
        var mpinRequired: Boolean = false,
        @JsonKey(value = "allowAddMoney")
        var allowAddMoney: Boolean = false,
        @JsonKey(value = "title")
        var title: Any? = null,
        @JsonKey(value = "desc")
        var subTitle: String? = null,
        @JsonKey(value = "paymentURL")
        var paymentURL: String? = null,
        @JsonKey(value = "showInfo")
        var showInfo: Boolean? = false,
        @JsonKey(value = "infoText")
        var infoText: String? = null,
        @JsonKey(value = "currency")
        var currency: String? = null,
        @JsonKey(value = "benefitTitle")
        var benefitTitle: String? = null,
        @JsonKey(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,
        @JsonKey(value = "benefitIcon")
        var benefitIcon: String? = null,
    ): PaymentOptions()

    /**
     * availableDPO nests further Dpo entries, each with its own emailIdObservable. That observable
     * is part of equality, so two otherwise equal Dpo values with different observable instances
     * do not compare equal.
     */
    data class Dpo(
        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @JsonKey(value = "orderId")
        var order: Int? = 0,

        @JsonKey(value = "valid")
        var valid: Boolean = false,

        @JsonKey(value = "emailRequired")
        var emailRequired: Boolean = false,

        @JsonKey(value = "showInfo")
        var showInfo: Boolean? = false,

        @JsonKey(value = "emailId")
        var emailId: String? = null,

        @JsonKey(value = "title")
        var title: String? = null,

        @JsonKey(value = "desc")
        var subTitle: String? = null,

        @JsonKey(value = "pgId")
        var pgId: Int = 0,

        @JsonKey(value = "paymentURL")
        var paymentURL: String? = null,

        @JsonKey(value = "pgCode")
        var pgCode: String? = null,

        @JsonKey(value = "benefitTitle")
        var benefitTitle: String? = null,

        @JsonKey(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @JsonKey(value = "benefitIcon")
        var benefitIcon: String? = null,

        @JsonKey(value = "availableDPO")
        var dpoList: List<Dpo>? = null,

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)
    ) : PaymentOptions()

    /**
     * Dpo plus OTP and verification fields. Its availableDPO list holds plain Dpo, not Dpo2, so
     * nested entries carry no otpRegex, maxOTPLength or verification fields. The observables sit
     * in the primary constructor, so they count in equals and hashCode, and copy() hands the same
     * instances to the new object.
     */
    data class Dpo2(
        @JsonKey(value = "otpRegex") val otpRegex: String? = null,
        @JsonKey(value = "maxOTPLength") val maxOTPLength: Int? = null,

        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @JsonKey(value = "orderId")
        var order: Int? = 0,

        @JsonKey(value = "valid")
        var valid: Boolean = false,

        @JsonKey(value = "emailRequired")
        var emailRequired: Boolean = false,

        @JsonKey(value = "showInfo")
        var showInfo: Boolean? = false,

        @JsonKey(value = "emailId")
        var emailId: String? = null,

        @JsonKey(value = "title")
        var title: String? = null,

        @JsonKey(value = "desc")
        var subTitle: String? = null,

        @JsonKey(value = "pgId")
        var pgId: Int = 0,

        @JsonKey(value = "paymentURL")
        var paymentURL: String? = null,

        @JsonKey(value = "pgCode")
        var pgCode: String? = null,

        @JsonKey(value = "benefitTitle")
        var benefitTitle: String? = null,

        @JsonKey(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @JsonKey(value = "benefitIcon")
        var benefitIcon: String? = null,

        @JsonKey(value = "availableDPO")
        var dpoList: List<Dpo>? = null,

        @JsonKey(value = "optionIcon")
        var optionIcon: String? = null,

        @JsonKey(value = "verificationRequired")
        val verificationRequired: Boolean? = false,

        @JsonKey(value = "verificationType")
        val verificationType: String? = null,

        val emailEditTextEnabled: ObservableBoolean = ObservableBoolean(true),

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)
    ) : PaymentOptions()

    /**
     * Its URL key is "paymentUrl", unlike "paymentURL" on every other option, so a renamed key
     * must keep that spelling. Credit limits arrive as strings and must be parsed before any sum.
     */
    data class PostpaidBill(
        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @JsonKey(value = "availableCreditLimit")
        var availableCreditLimit: String? = null,

        @JsonKey(value = "totalCreditLimit")
        var totalCreditLimit: String? = null,

        @JsonKey(value = "currency")
        var currency: String? = null,

        @JsonKey(value = "paymentUrl")
        var paymentURL: String? = null
    ) : PaymentOptions()

    /**
     * accountOptions uses the untyped PaymentOption, not these subclasses, so each entry's kind is
     * read from its string type.
     */
    data class MoreAccounts(
        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @JsonKey(value = "accountOptions")
        var accountOptions: List<PaymentOption>? = null
    ) : PaymentOptions()

    /**
     * Catch-all shape that holds the union of every option's fields, so one class can parse any
     * entry. Its type stays a raw String, not OptionType, so values with no enum constant are kept
     * as text. It nests through availableDPO, accountOptions and options, all lists of this same
     * class. allowTxn defaults to true, so a missing flag reads as allowed. emailEditTextEnabled
     * starts false here but true in Dpo2.
     */
    data class PaymentOption(

        @JsonKey(value = "otpRegex") val otpRegex: String? = null,
        @JsonKey(value = "maxOTPLength") val maxOTPLength: Int? = null,
        @JsonKey(value = "optionIcon") val optionIcon: String? = null,

        @JsonKey(value = "optionType") var type: String? = null,

        @JsonKey(value = "balance") var balance: Double? = 0.0,
        @JsonKey(value = "AirtelMoneyBalance") var AirtelMoneyBalance: Double? = 0.0,
        @JsonKey(value = "orderId") var order: Int? = 0,
        @JsonKey(value = "valid") var valid: Boolean = false,
        @JsonKey(value = "mpinRequired") var mpinRequired: Boolean = false,
        @JsonKey(value = "allowAddMoney") var allowAddMoney: Boolean = false,
        @JsonKey(value = "emailRequired") var emailRequired: Boolean = false,
        @JsonKey(value = "emailId") var emailId: String? = null,
        @JsonKey(value = "title") var title: String? = null,
        @JsonKey(value = "desc") var subTitle: String? = null,
        @JsonKey(value = "pgId") var pgId: Int = 0,
        @JsonKey(value = "paymentURL") var paymentURL: String? = null,
        @JsonKey(value = "showInfo") var showInfo: Boolean? = false,
        @JsonKey(value = "infoText") var infoText: String? = null,
        @JsonKey(value = "pgCode") var pgCode: String? = null,
        @JsonKey(value = "availableDPO") var dpoList: List<PaymentOption>? = null,
        @JsonKey(value = "currency") var currency: String? = null,
        @JsonKey(value = "benefitTitle") var benefitTitle: String? = null,
        @JsonKey(value = "benefitSubtitle") var benefitSubtitle: String? = null,
        @JsonKey(value = "benefitIcon") var benefitIcon: String? = null,

        @JsonKey(value = "availableCreditLimit") var availableCreditLimit: String? = null,
        @JsonKey(value = "totalCreditLimit") var totalCreditLimit: String? = null,

        // Nested accounts (recursive)
        @JsonKey(value = "accountOptions") var accountOptions: List<PaymentOption>? = null,

        @JsonKey(value = "options") var options: List<PaymentOption>? = null,

        @JsonKey(value = "msisdn") var msisdn: String? = null,
        @JsonKey(value = "lineType") var lineType: String? = null,
        @JsonKey(value = "nickname") var nickname: String? = null,

        @JsonKey(value = "verificationRequired")
        val verificationRequired: Boolean? = false,

        @JsonKey(value = "verificationType")
        val verificationType: String? = null,

        @JsonKey(value = "allowTxn")
        var allowTxn: Boolean? = true,

        @JsonKey(value = "statusCode")
        var statusCode: Int? = 0,

        val emailEditTextEnabled: ObservableBoolean = ObservableBoolean(false),

        val emailIdObservable: ObservableValue<Any?> = ObservableValue(0)

    ) : PaymentOptions()

    /**
     * No orderId key, so this option has no server-given order. allowTxn defaults to true and
     * statusCode to 0 when the key is absent.
     */
    data class MultipleAccountOptions(
        @JsonKey(value = "optionType")
        var type: OptionType = OptionType.UNKNOWN,

        @JsonKey(value = "valid")
        var valid: Boolean = false,

        @JsonKey(value = "showInfo")
        var showInfo: Boolean? = false,

        @JsonKey(value = "emailRequired")
        var emailRequired: Boolean = false,

        @JsonKey(value = "currency")
        var currency: String? = null,

        @JsonKey(value = "balance")
        var balance: Double? = 0.0,

        @JsonKey(value = "title")
        var title: String? = null,

        @JsonKey(value = "desc")
        var subTitle: String? = null,

        @JsonKey(value = "paymentURL")
        var paymentURL: String? = null,

        @JsonKey(value = "msisdn")
        var msisdn: String? = null,

        @JsonKey(value = "lineType")
        var lineType: String? = null,

        @JsonKey(value = "nickname")
        var nickname: String? = null,

        @JsonKey(value = "benefitTitle")
        var benefitTitle: String? = null,

        @JsonKey(value = "benefitSubtitle")
        var benefitSubtitle: String? = null,

        @JsonKey(value = "benefitIcon")
        var benefitIcon: String? = null,

        @JsonKey(value = "infoText")
        var infoText: String? = null,

        @JsonKey(value = "allowTxn")
        var allowTxn: Boolean? = true,

        @JsonKey(value = "statusCode")
        var statusCode: Int? = 0

    ) : PaymentOptions()
}
