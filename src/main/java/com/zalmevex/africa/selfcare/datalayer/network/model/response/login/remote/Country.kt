package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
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
    @b_2("agentNumberLength")
    val agentNumberLength: String? = null,
    @b_2("agentNumberRegex")
    val agentNumberRegex: String? = null,
    @b_2("allowAccountAddition")
    val allowAccountAddition: Boolean? = null,
    @b_2("allowOffnet")
    val allowOffnet: Int? = null,
    @b_2("appBackendUrl")
    val appBackendUrl: String? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("country")
    val country: String? = null,
    @b_2("countryCode")
    val countryCode: String? = null,
    @b_2("inactivityTimeout")
    val inactivityTimeout: String? = null,
    @b_2("currency")
    val currency: String? = null,
    @b_2("customerCare")
    val customerCare: String? = null,
    @b_2("defaultLang")
    val defaultLang: String? = null,
    @b_2("denomination") val denomination: List<Int>? = null,
    @b_2("enableLeap") val enableLeap: Boolean? = null,
    @b_2("enableCallator") val enableCallator: Boolean? = null,
    @b_2("hideRecipientName") val hideRecipientName: Boolean? = null,
    @b_2("IsAMEnabled") val isAMEnabled: String? = null,
    @b_2("IsGSMEnabled") val isGSMEnabled: String? = null,
    @b_2("isTransferMoneyFlow") val isTransferMoneyFlow: Boolean? = null,
    @b_2("maxAgentCashout") val maxAgentCashout: Double? = null,
    @b_2("minMerchantPaycode") val minMerchantPaycode: Double? = null,
    @b_2("maxMerchantPaycode") val maxMerchantPaycode: Double? = null,
    @b_2("maxP2A") val maxP2A: Double? = null,
    @b_2("maxP2B") val maxP2B: Double? = null,
    @b_2("maxP2OTC") val maxP2OTC: Double? = null,
    @b_2("maxP2P") val maxP2P: Double? = null,
    @b_2("maxRecharge") val maxRecharge: Double? = null,
    @b_2("me2uPINRequired") val me2uPINRequired: Boolean? = null,
    @b_2("me2uTransferLimitMaxPercentage") val me2uTransferLimitMaxPercentage: Int? = null,
    @b_2("me2uTransferLimitMinPercentage") val me2uTransferLimitMinPercentage: Int? = null,
    @b_2("me2uTransferMaxLimit") val me2uTransferMaxLimit: Int? = null,
    @b_2("me2uTransferMinLimit") val me2uTransferMinLimit: Int? = null,
    @b_2("minAgentCashout") val minAgentCashout: Double? = null,
    @b_2("minP2A") val minP2A: Double? = null,
    @b_2("minP2B") val minP2B: Double? = null,
    @b_2("minP2OTC") val minP2OTC: Double? = null,
    @b_2("minP2P") val minP2P: Double? = null,
    @b_2("minRecharge") val minRecharge: Double? = null,
    @b_2("minPayMerchant") val minPayMerchant: Double? = null,
    @b_2("maxPayMerchant") val maxPayMerchant: Double? = null,
    @b_2("minATMWithdraw") val minATMWithdraw: Double? = null,
    @b_2("maxATMWithdraw") val maxATMWithdraw: Double? = null,
    @b_2("minAddMoney") val minAddMoney: Double? = null,
    @b_2("minRechargeOther") val minRechargeOther: Double? = null,
    @b_2("maxRechargeOther") val maxRechargeOther: Double? = null,
    @b_2("maxAddMoney") val maxAddMoney: Double? = null,
    @b_2("hasCampaignStarted") val hasCampaignStarted: Boolean? = null,
    @b_2("myBill") val myBill: Boolean? = null,
    @b_2("myPlan") val myPlan: Boolean? = null,
    @b_2("myUsage") val myUsage: Boolean? = null,
    @b_2("optionalPhoneNumberRegex") val optionalPhoneNumberRegex: String? = null,
    @b_2("phoneNumberLength") val phoneNumberLength: String? = null,
    @b_2("agentCodeLength") val agentCodeLength: String? = null,
    @b_2("phoneNumberRegex") val phoneNumberRegex: String? = null,
    @b_2("portNo") val portNo: String? = null,
    @b_2("postpaidEditEmail") val postpaidEditEmail: Boolean? = null,
    @b_2("showAddonPacks") val showAddonPacks: Boolean? = null,
    @b_2("showPackPopup") val showPackPopup: Boolean? = null,
    @b_2("showFavourites") val showFavourites: Boolean? = null,
    @b_2("showOtherKycTab") val showOtherKycTab: Boolean? = null,
    @b_2("showVelmeDor") val showVelmeDor: Boolean? = null,
    @b_2("showSelfKycTab") val showSelfKycTab: Boolean? = null,
    @b_2("simSerialNumberLength") val simSerialNumberLength: String? = null,
    @b_2("simSerialNumberRegex") val simSerialNumberRegex: String? = null,
    @b_2("StoreLocator") val storeLocator: String? = null,
    @b_2("tabs") val tabs: List<Int>? = null,
    @b_2("tillNumberLength") val tillNumberLength: String? = null,
    @b_2("tillNumberRegex") val tillNumberRegex: String? = null,
    @b_2("tncUrl") val tncUrl: String? = null,
    @b_2("voucherSerialNumber") val voucherSerialNumber: String? = null,
    @b_2("voucherSerialRegex") val voucherSerialRegex: String? = null,
    @b_2("voutcherScratchNumber") val voutcherScratchNumber: String? = null,
    @b_2("voutcherScratchRegex") val voutcherScratchRegex: String? = null,
    @b_2("showNotification") val showNotification: Boolean? = null,
    @b_2("captureSimSerial") val captureSimSerial: Boolean? = null,
    @b_2("isATV_Enable") val isATV_Enable: Boolean? = null,
    @b_2("uri_ATV") val uri_ATV: String? = null,
    @b_2("forcedMsisdnCheck") val forcedMsisdnCheck: Boolean? = null,
    @b_2("enableSelfKyc") val enableSelfKyc: Boolean? = null,
    @b_2("commonHamburger") val commonHamburger: Boolean? = null,
    @b_2("x-atv-apikey") val apikey: String? = null,
    @b_2("addMoneyUri") val addMoneyUri: String? = null,
    @b_2("showSecurityQuestion") val showSecurityQuestion: Boolean? = null,
    @b_2("isP2AAllowed") val isP2AAllowed: Boolean? = null,
    @b_2("rechargeMapping") val rechargeMapping: Map<String, List<String>>,
    @b_2("tier2") val tier2: TierDetail? = null,
    @b_2("tier3") val tier3: TierDetail? = null,
    @b_2("tier1") val tier1: TierDetail? = null,
    @b_2("disableElreLia_T1_Partial") val disableElreLia_T1_Partial: Boolean? = false,
    @b_2("disableElreLia_T2") val disableElreLiaT2: Boolean? = false,
    @b_2("disableElreLia_T1") val disableElreLiaT1: Boolean? = false,
    @b_2("enableAppNotifications") val enableAppNotifications: Boolean? = false,
    @b_2("elreLiaPopupDuration") val elreLiaPopupDuration: Int? = null,
    @b_2("intervalToShowRatingPopupAfterOk") val intervalToShowRatingPopupAfterOk: Int? = null,
    @b_2("showRatingsPopup") val showRatingsPopup: Boolean? = false,
    @b_2("showNeverButtonOnRatingsPopup") val showNeverButtonOnRatingsPopup: Boolean? = false,
    @b_2("intervalToShowRatingAfterLater") val intervalToShowRatingAfterLater: Int? = null,
    @b_2("savingsAccountPopupDuration") val savingsAccountPopupDuration: Int? = null,
    @b_2("isBillerRemindersEnable") val isBillerRemindersEnable: Boolean? = true,
    @b_2("showExpenseManagerGraphs") val showExpenseManagerGraphs: Boolean? = true,
    @b_2("isExpenseManagerEnabled") val isExpenseManagerEnabled: Boolean? = true
) : Parcelable
