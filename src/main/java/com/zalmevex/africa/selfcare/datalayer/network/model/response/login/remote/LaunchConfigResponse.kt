package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

/** The launch configuration: the countries the app can be set up for. */
data class LaunchConfigResponse(
    @SerializedName("countries")
    var countries: List<LaunchConfigCountry>? = null
)
