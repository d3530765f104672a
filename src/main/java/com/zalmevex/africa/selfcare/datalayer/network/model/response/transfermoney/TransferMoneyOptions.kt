/*
 * Holds one transfer-money option read from JSON by Gson, with each property bound to the key
 * named in its SerializedName annotation.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its property null. Callers must null-check disabled, prefetch and
 * nubanMaxLength rather than assume false or zero; the regex fields are plain strings.
 */
data class TransferMoneyOptions(@SerializedName("position") var position : String? = null,
                                @SerializedName("prefetch") var prefetch : Boolean? = null,
                                @SerializedName("titleColor") var titleColor : String? = null,
                                @SerializedName("title") var title : String? = null,
                                @SerializedName("imageUrl") var imageUrl : String? = null,
                                @SerializedName("type") var type : String? = null,
                                @SerializedName("uri") var uri : String? = null,
                                @SerializedName("disabled") var disabled : Boolean? = null,
                                @SerializedName("nubanMaxLength") var nubanMaxLength : Int? = null,
                                @SerializedName("nubanRegex") var nubanRegex : String? = null,
                                @SerializedName("msisdnRegex") var msisdnRegex : String? = null,
                                @SerializedName("cevaNubanRegex") var cevaNubanRegex : String? = null
)
