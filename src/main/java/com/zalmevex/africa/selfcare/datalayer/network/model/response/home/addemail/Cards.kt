/*
 * Holds the emailupdate object that sits under the cards key.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName

data class Cards(
    @SerializedName("emailupdate") val emailupdate: Emailupdate
)
