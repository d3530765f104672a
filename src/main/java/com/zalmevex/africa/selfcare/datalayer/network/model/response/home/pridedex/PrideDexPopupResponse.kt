/*
 * Maps the JSON for a savings-account popup onto nested nullable models. The top-level "cards"
 * object holds a "savingsaccount" object with the new-user flag, two texts, a background and a
 * link. Any level may be missing, so readers must null-check each one.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.pridedex

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PrideDexPopupResponse(

    @SerializedName("cards")
    var cards: Cards? = null
) {

    @Keep
    data class Cards(
        @SerializedName("savingsaccount")
        var savingsaccount: Savingsaccount? = null
    ) {

        /**
         * A key missing from the response leaves its property at the null default.
         */
        @Keep
        data class Savingsaccount(
            @SerializedName("isNewSavingsUser")
            var isNewSavingsUser: Boolean? = null,
            @SerializedName("popupBackgroundUri")
            var popupBackgroundUri: String? = null,
            @SerializedName("popupText1")
            var popupText1: String? = null,
            @SerializedName("popupText2")
            var popupText2: String? = null,
            @SerializedName("uri")
            var uri: String? = null
        ) {
            /**
             * Lists all five fields and prints null for absent ones.
             */
            override fun toString(): String =
            "Savingsaccount(" +
                "isNewSavingsUser=$isNewSavingsUser, " +
                "popupBackgroundUri=$popupBackgroundUri, " +
                "popupText1=$popupText1, " +
                "popupText2=$popupText2, " +
                 "uri=$uri" +
            ")"
        }
    }
}
