/*
 * Wraps the super bonus card read from the "cards" key. It stays null when that key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName

class SuperBonusResponse(

    /**
     * 	super bonus card model
     */
    @SerializedName("cards")
    var superBonusCard :SuperBonusCardItem?=null,



    )
