package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta

/**
 * Every field defaults to null, so any subset may be set; callers must null-check each one.
 */
data class Card(
	@b_2("callIconUrl")
	val callIconUrl: String? = null,

	@b_2("data")
	val data: Data? = null,

	@b_2("iconUrl")
	val iconUrl: String? = null,

	@b_2("name")
	val name: String? = null,

	@b_2("title")
	val title: String? = null,

	@b_2("uri")
	val uri: String? = null,

	@b_2("type")
	val type: String? = null,

	@b_2("srList")
	val srList: List<SRCardItem>? = null,

	@b_2("ctas")
	val ctas: List<Cta>? = null,
)
