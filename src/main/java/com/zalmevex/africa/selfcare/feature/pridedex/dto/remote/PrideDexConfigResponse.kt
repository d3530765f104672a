/*
 * Holds a configuration payload that Gson maps from JSON using the key in each @SerializedName:
 * display texts, image and terms URLs, a new-user flag, and account and balance figures. Every
 * property is a nullable var that defaults to null, so any key missing from the JSON leaves its
 * property null, and callers must handle that.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrideDexConfigResponse(@SerializedName("backgroundImageUrl") var backgroundImageUrl: String? = null,
                                     @SerializedName("contentImageUrl") var contentImageUrl: String? = null,
                                     @SerializedName("headerImageUrl") var headerImageUrl: String? = null,
                                     @SerializedName("isNewSavingsUser") var isNewSavingsUser: Boolean? = null,
                                     @SerializedName("termsAndConditionText") var termsAndConditionText: String? = null,
                                     @SerializedName("termsAndConditionUrl") var termsAndConditionUrl: String? = null,
                                     @SerializedName("title") var title: String? = null,
                                     @SerializedName("desc") var desc: String? = null,
                                     @SerializedName("agreeText") var agreeText: String? = null,
                                     @SerializedName("howItWorksLabel") var howItWorksLabel: String? = null,
                                     @SerializedName("howItWorksTexts") var howItWorksTexts: List<String>? = null,
                                     @SerializedName("trxnThreshold") var trxnThreshold: String? = null,
                                     @SerializedName("optOutTermsAndConditionUrl") var optOutTermsAndConditionUrl: String? = null,

                                    @SerializedName("balance") var balance: String? = null,

                                     @SerializedName("balanceText") var balanceText: String? = null,
                                     @SerializedName("optOutText") var optOutText: String? = null,
                                     @SerializedName("monthInterest") var monthInterest: String? = null,
                                     @SerializedName("accountNumber") var accountNumber: String? = null,
                                     @SerializedName("custAccNumber") var custAccNumber: String? = null,
                                     @SerializedName("optOutTermsAndConditionText") var optOutTermsAndConditionText: String? = null,
                                     @SerializedName("allTimeInterestEarned") var allTimeInterestEarned: String? = null,
                                     @SerializedName("walletBalance") var walletBalance: String? = null)
