/*
 * Holds the Gson-mapped JSON for the main account card. Each property is bound to the key named in
 * its SerializedName annotation. Every property is nullable with a null default, so a missing key
 * leaves it null.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class GSMMainAccountCard (
    @SerializedName("header")  var header: Header? = null,
    @SerializedName("footer")  var footer : Footer? = null,
    @SerializedName("denominations") var denominations: List<Denomination>? = null,
    @SerializedName("offerInfo") var offerInfo: OfferInfo? = null,
    @SerializedName("subscriptionInfo") var subscriptionInfo: SubscriptionInfo? = null,
    @SerializedName("accounts") var accounts: List<Account>? = null,
    @SerializedName("accountType") var accountType : String? = null,
    @SerializedName("kycType") var kycType : String? = null,
    @SerializedName("quickLinks") var quickLinks : QuickLinks? = null
)
