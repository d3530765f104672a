/*
 * Holds five address parts as private strings, each empty by default.
 */
package com.zalmevex.africa.selfcare.feature.kycupdate.dto

data class KycUpdateDto(
    private val plotOrChiefdom: String = "",
    private val roadOrLandmark: String = "",
    private val suburb: String = "",
    private val cityOrTownOrDistrict: String = "",
    private val province: String = ""
)
