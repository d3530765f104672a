/*
 * Gson-mapped model of one card from a remote response, where each JSON key is bound by
 * @SerializedName and every property is nullable with a null default.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta

/**
 * Missing lists such as srList or ctas come through as null, not empty, so callers must null-check
 * before iterating.
 */
data class Card(
	@SerializedName("callIconUrl")
	val callIconUrl: String? = null,

	@SerializedName("data")
	val data: Data? = null,

	@SerializedName("iconUrl")
	val iconUrl: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("uri")
	val uri: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("srList")
	val srList: List<SRCardItem>? = null,

	@SerializedName("ctas")
	val ctas: List<Cta>? = null,
)
