/*
 * Gson model for an FAQ reply; faqs is null when absent.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class FaqResponse(
	@SerializedName("faqs")
	val faqs: List<FaqItem>? = null
)
