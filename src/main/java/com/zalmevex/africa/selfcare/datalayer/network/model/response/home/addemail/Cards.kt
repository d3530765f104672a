package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName as b_2

/**
 * emailupdate is non-null with no default, so construction always requires it.
 */
data class Cards(
    @b_2("emailupdate") val emailupdate: Emailupdate
)
