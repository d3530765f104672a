/*
 * Gson-mapped country entry; the JSON key "favourite" fills the property isFavorite, while the
 * other keys match their property names.
 */
package com.zalmevex.africa.selfcare.feature.roaming.model

import com.google.gson.annotations.SerializedName

data class FavouriteCountryDTO (
    @SerializedName("countryName")
    var countryName:String ,
    @SerializedName("countryCode")
    var countryCode:String,
    @SerializedName("favourite")
    var isFavorite: Boolean,

)
