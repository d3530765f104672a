/*
 * Holds one biller's JSON description as Gson parses it, with each property bound to its JSON key
 * by @SerializedName. Input fields come in three separate Fields lists (lookup, process and
 * bouquet), each with matching Boolean show flags. Lookup details, bouquets and process-field
 * calculation pairs may also be present.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.feature.kyc.dto.KeyValuePair

/**
 * Every property has a default, so absent keys keep them: the three Fields lists start empty,
 * while strings, flags, lookup details, bouquets and calculation pairs stay null and need null
 * checks.
 */
data class BillerDetailsResponse(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("prefetch")
    var prefetch: String? = null,
    @SerializedName("retrieveBouquets")
    var retrieveBouquets: String? = null,
    @SerializedName("lookupFields")
    var lookupFields: ArrayList<Fields> = arrayListOf(),
    @SerializedName("processFields")
    var processFields: ArrayList<Fields> = arrayListOf(),
    @SerializedName("bouquetFields")
    var bouquetFields: ArrayList<Fields> = arrayListOf(),
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("editAmount")
    var editAmount: Boolean? = null,
    @SerializedName("showLookupFields")
    var showLookupFields: Boolean? = null,
    @SerializedName("showOrderedLookupDetails")
    var showOrderedLookupDetails: Boolean? = null,
    @SerializedName("showProcessFields")
    var showProcessFields: Boolean? = null,
    @SerializedName("showRetrieveBouquetsFields")
    var showRetrieveBouquetsFields: Boolean? = null,
    @SerializedName("showOrderedBouquets")
    var showOrderedBouquets: Boolean? = null,
    @SerializedName("lookupDetails")
    var lookupDetails: LookUpResponse? = null,
    @SerializedName("bouquets")
    var bouquets: ArrayList<BundlePacks>? = null,
    @SerializedName("performCalculation")
    var performCalculation: Boolean? = null,
    @SerializedName("processFieldCalculation")
    var processFieldCalculation: ArrayList<KeyValuePair>? = null
)
