package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Country-specific configuration and feature flags.
 *
 * This data class contains country-specific settings including contact info,
 * limits, feature flags, and URLs.
 *
 * @property agentNumberLength Expected length of agent numbers
 * @property agentNumberRegex Regex for validating agent numbers
 * @property allowAccountAddition Whether account addition is allowed
 * @property allowOffnet Off-net setting
 * @property appBackendUrl App backend URL
 * @property code Country/operator code
 * @property country Country name
 * @property countryCode Country code
 * @property inactivityTimeout Inactivity timeout
 * @property currency Currency
 * @property customerCare Customer care contact
 * @property defaultLang Default language
 * @property denomination List of available denominations
 * @property enableLeap Whether LEAP feature is enabled
 * @property enableCallator Whether Callator feature is enabled
 * @property hideRecipientName Whether to hide the recipient name
 * @property isAMEnabled Feature flag for AM
 * @property isGSMEnabled Feature flag for GSM services
 * @property isTransferMoneyFlow Whether money transfer flow is enabled
 * @property maxAgentCashout Maximum agent cashout amount
 * @property minMerchantPaycode Minimum merchant paycode
 * @property maxMerchantPaycode Maximum merchant paycode
 * @property maxP2A Maximum P2A transfer
 * @property maxP2B Maximum P2B transfer
 * @property maxP2OTC Maximum P2OTC transfer
 * @property maxP2P Maximum P2P transfer
 * @property maxRecharge Maximum recharge amount
 * @property me2uPINRequired Whether PIN is required for ME2U transfers
 * @property me2uTransferLimitMaxPercentage Maximum percentage for ME2U transfers
 * @property me2uTransferLimitMinPercentage Minimum percentage for ME2U transfers
 * @property me2uTransferMaxLimit Maximum limit for ME2U transfers
 * @property me2uTransferMinLimit Minimum limit for ME2U transfers
 * @property minAgentCashout Minimum agent cashout amount
 * @property minP2A Minimum P2A transfer
 * @property minP2B Minimum P2B transfer
 * @property minP2OTC Minimum P2OTC transfer
 * @property minP2P Minimum P2P transfer
 * @property minRecharge Minimum recharge amount
 * @property minPayMerchant Minimum merchant payment amount
 * @property maxPayMerchant Maximum merchant payment amount
 * @property minATMWithdraw Minimum ATM withdrawal amount
 * @property maxATMWithdraw Maximum ATM withdrawal amount
 * @property minAddMoney Minimum add money amount
 * @property minRechargeOther Minimum recharge other amount
 * @property maxRechargeOther Maximum recharge other amount
 * @property maxAddMoney Maximum add money amount
 * @property hasCampaignStarted Whether a campaign has started
 * @property myBill Whether bill section is available
 * @property myPlan Whether plan section is available
 * @property myUsage Whether usage section is available
 * @property optionalPhoneNumberRegex Optional regex for phone validation
 * @property phoneNumberLength Expected length of phone numbers
 * @property agentCodeLength Expected length of agent codes
 * @property phoneNumberRegex Regex for validating phone numbers
 * @property portNo Port number
 * @property postpaidEditEmail Whether postpaid users can edit email
 * @property showAddonPacks Whether to show addon packs
 * @property showFavourites Whether to show favourites
 * @property showOtherKycTab Whether to show other KYC tab
 * @property showVelmeDor Whether to show segmented bundles
 * @property showSelfKycTab Whether to show self KYC tab
 * @property simSerialNumberLength Expected length of SIM serial numbers
 * @property simSerialNumberRegex Regex for validating SIM serial numbers
 * @property storeLocator Store locator
 * @property tabs List of tabs
 * @property tillNumberLength Expected length of till numbers
 * @property tillNumberRegex Regex for validating till numbers
 * @property tncUrl Terms and conditions URL
 * @property voucherSerialNumber Voucher serial number setting
 * @property voucherSerialRegex Regex for voucher serial numbers
 * @property voutcherScratchNumber Voucher scratch number setting
 * @property voutcherScratchRegex Regex for voucher scratch numbers
 */
@Parcelize
@Keep
data class Country(
    @SerializedName("agentNumberLength")
    val agentNumberLength: String? = null,
    @SerializedName("agentNumberRegex")
    val agentNumberRegex: String? = null,
    @SerializedName("allowAccountAddition")
    val allowAccountAddition: Boolean? = null,
    @SerializedName("allowOffnet")
    val allowOffnet: Int? = null,
    @SerializedName("appBackendUrl")
    val appBackendUrl: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("inactivityTimeout")
    val inactivityTimeout: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("customerCare")
    val customerCare: String? = null,
    @SerializedName("defaultLang")
    val defaultLang: String? = null,
    @SerializedName("denomination") val denomination: List<Int>? = null,
    @SerializedName("enableLeap") val enableLeap: Boolean? = null,
    @SerializedName("enableCallator") val enableCallator: Boolean? = null,
    @SerializedName("hideRecipientName") val hideRecipientName: Boolean? = null,
    @SerializedName("IsAMEnabled") val isAMEnabled: String? = null,
    @SerializedName("IsGSMEnabled") val isGSMEnabled: String? = null,
    @SerializedName("isTransferMoneyFlow") val isTransferMoneyFlow: Boolean? = null,
    @SerializedName("maxAgentCashout") val maxAgentCashout: Double? = null,
    @SerializedName("minMerchantPaycode") val minMerchantPaycode: Double? = null,
    @SerializedName("maxMerchantPaycode") val maxMerchantPaycode: Double? = null,
    @SerializedName("maxP2A") val maxP2A: Double? = null,
    @SerializedName("maxP2B") val maxP2B: Double? = null,
    @SerializedName("maxP2OTC") val maxP2OTC: Double? = null,
    @SerializedName("maxP2P") val maxP2P: Double? = null,
    @SerializedName("maxRecharge") val maxRecharge: Double? = null,
    @SerializedName("me2uPINRequired") val me2uPINRequired: Boolean? = null,
    @SerializedName("me2uTransferLimitMaxPercentage") val me2uTransferLimitMaxPercentage: Int? = null,
    @SerializedName("me2uTransferLimitMinPercentage") val me2uTransferLimitMinPercentage: Int? = null,
    @SerializedName("me2uTransferMaxLimit") val me2uTransferMaxLimit: Int? = null,
    @SerializedName("me2uTransferMinLimit") val me2uTransferMinLimit: Int? = null,
    @SerializedName("minAgentCashout") val minAgentCashout: Double? = null,
    @SerializedName("minP2A") val minP2A: Double? = null,
    @SerializedName("minP2B") val minP2B: Double? = null,
    @SerializedName("minP2OTC") val minP2OTC: Double? = null,
    @SerializedName("minP2P") val minP2P: Double? = null,
    @SerializedName("minRecharge") val minRecharge: Double? = null,
    @SerializedName("minPayMerchant") val minPayMerchant: Double? = null,
    @SerializedName("maxPayMerchant") val maxPayMerchant: Double? = null,
    @SerializedName("minATMWithdraw") val minATMWithdraw: Double? = null,
    @SerializedName("maxATMWithdraw") val maxATMWithdraw: Double? = null,
    @SerializedName("minAddMoney") val minAddMoney: Double? = null,
    @SerializedName("minRechargeOther") val minRechargeOther: Double? = null,
    @SerializedName("maxRechargeOther") val maxRechargeOther: Double? = null,
    @SerializedName("maxAddMoney") val maxAddMoney: Double? = null,
    @SerializedName("hasCampaignStarted") val hasCampaignStarted: Boolean? = null,
    @SerializedName("myBill") val myBill: Boolean? = null,
    @SerializedName("myPlan") val myPlan: Boolean? = null,
    @SerializedName("myUsage") val myUsage: Boolean? = null,
    @SerializedName("optionalPhoneNumberRegex") val optionalPhoneNumberRegex: String? = null,
    @SerializedName("phoneNumberLength") val phoneNumberLength: String? = null,
    @SerializedName("agentCodeLength") val agentCodeLength: String? = null,
    @SerializedName("phoneNumberRegex") val phoneNumberRegex: String? = null,
    @SerializedName("portNo") val portNo: String? = null,
    @SerializedName("postpaidEditEmail") val postpaidEditEmail: Boolean? = null,
    @SerializedName("showAddonPacks") val showAddonPacks: Boolean? = null,
    @SerializedName("showPackPopup") val showPackPopup: Boolean? = null,
    @SerializedName("showFavourites") val showFavourites: Boolean? = null,
    @SerializedName("showOtherKycTab") val showOtherKycTab: Boolean? = null,
    @SerializedName("showVelmeDor") val showVelmeDor: Boolean? = null,
    @SerializedName("showSelfKycTab") val showSelfKycTab: Boolean? = null,
    @SerializedName("simSerialNumberLength") val simSerialNumberLength: String? = null,
    @SerializedName("simSerialNumberRegex") val simSerialNumberRegex: String? = null,
    @SerializedName("StoreLocator") val storeLocator: String? = null,
    @SerializedName("tabs") val tabs: List<Int>? = null,
    @SerializedName("tillNumberLength") val tillNumberLength: String? = null,
    @SerializedName("tillNumberRegex") val tillNumberRegex: String? = null,
    @SerializedName("tncUrl") val tncUrl: String? = null,
    @SerializedName("voucherSerialNumber") val voucherSerialNumber: String? = null,
    @SerializedName("voucherSerialRegex") val voucherSerialRegex: String? = null,
    @SerializedName("voutcherScratchNumber") val voutcherScratchNumber: String? = null,
    @SerializedName("voutcherScratchRegex") val voutcherScratchRegex: String? = null,
    @SerializedName("showNotification") val showNotification: Boolean? = null,
    @SerializedName("captureSimSerial") val captureSimSerial: Boolean? = null,
    @SerializedName("isATV_Enable") val isATV_Enable: Boolean? = null,
    @SerializedName("uri_ATV") val uri_ATV: String? = null,
    @SerializedName("forcedMsisdnCheck") val forcedMsisdnCheck: Boolean? = null,
    @SerializedName("enableSelfKyc") val enableSelfKyc: Boolean? = null,
    @SerializedName("commonHamburger") val commonHamburger: Boolean? = null,
    @SerializedName("x-atv-apikey") val apikey: String? = null,
    @SerializedName("addMoneyUri") val addMoneyUri: String? = null,
    @SerializedName("showSecurityQuestion") val showSecurityQuestion: Boolean? = null,
    @SerializedName("isP2AAllowed") val isP2AAllowed: Boolean? = null,
    @SerializedName("rechargeMapping") val rechargeMapping: Map<String, List<String>>,
    @SerializedName("tier2") val tier2: TierDetail? = null,
    @SerializedName("tier3") val tier3: TierDetail? = null,
    @SerializedName("tier1") val tier1: TierDetail? = null,
    @SerializedName("disableElreLia_T1_Partial") val disableElreLia_T1_Partial: Boolean? = false,
    @SerializedName("disableElreLia_T2") val disableElreLiaT2: Boolean? = false,
    @SerializedName("disableElreLia_T1") val disableElreLiaT1: Boolean? = false,
    @SerializedName("enableAppNotifications") val enableAppNotifications: Boolean? = false,
    @SerializedName("elreLiaPopupDuration") val elreLiaPopupDuration: Int? = null,
    @SerializedName("intervalToShowRatingPopupAfterOk") val intervalToShowRatingPopupAfterOk: Int? = null,
    @SerializedName("showRatingsPopup") val showRatingsPopup: Boolean? = false,
    @SerializedName("showNeverButtonOnRatingsPopup") val showNeverButtonOnRatingsPopup: Boolean? = false,
    @SerializedName("intervalToShowRatingAfterLater") val intervalToShowRatingAfterLater: Int? = null,
    @SerializedName("savingsAccountPopupDuration") val savingsAccountPopupDuration: Int? = null,
    @SerializedName("isBillerRemindersEnable") val isBillerRemindersEnable: Boolean? = true,
    @SerializedName("showExpenseManagerGraphs") val showExpenseManagerGraphs: Boolean? = true,
    @SerializedName("isExpenseManagerEnabled") val isExpenseManagerEnabled: Boolean? = true
) : Parcelable
