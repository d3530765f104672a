package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.feature.kyc.dto.KeyValuePair

/**
 * Every parameter has a default, so a no-argument constructor exists. The three field lists start
 * empty rather than null, but the Boolean flags stay nullable, so null must be handled apart from
 * false. prefetch and retrieveBouquets are strings, not Booleans.
 */
data class BillerDetailsResponse(
    @b_2("msisdn")
    var msisdn: String? = null,
    @b_2("id")
    var id: Int? = null,
    @b_2("code")
    var code: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("prefetch")
    var prefetch: String? = null,
    @b_2("retrieveBouquets")
    var retrieveBouquets: String? = null,
    @b_2("lookupFields")
    var lookupFields: ArrayList<Fields> = arrayListOf(),
    @b_2("processFields")
    var processFields: ArrayList<Fields> = arrayListOf(),
    @b_2("bouquetFields")
    var bouquetFields: ArrayList<Fields> = arrayListOf(),
    @b_2("nickName")
    var nickName: String? = null,
    @b_2("editAmount")
    var editAmount: Boolean? = null,
    @b_2("showLookupFields")
    var showLookupFields: Boolean? = null,
    @b_2("showOrderedLookupDetails")
    var showOrderedLookupDetails: Boolean? = null,
    @b_2("showProcessFields")
    var showProcessFields: Boolean? = null,
    @b_2("showRetrieveBouquetsFields")
    var showRetrieveBouquetsFields: Boolean? = null,
    @b_2("showOrderedBouquets")
    var showOrderedBouquets: Boolean? = null,
    @b_2("lookupDetails")
    var lookupDetails: LookUpResponse? = null,
    @b_2("bouquets")
    var bouquets: ArrayList<BundlePacks>? = null,
    @b_2("performCalculation")
    var performCalculation: Boolean? = null,
    @b_2("processFieldCalculation")
    var processFieldCalculation: ArrayList<KeyValuePair>? = null
)
