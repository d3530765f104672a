/*
 * Gson model for the tips reply, holding text tips as HTItem, video tips as VideoItem, and a
 * presence flag.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class HelpfulTipsResponse(
	@SerializedName("helpfulTips")
	val helpfulTips: List<HTItem>? = null,
	@SerializedName("videoTips")
	val videoTips: List<VideoItem>? = null,
	@SerializedName("videoTipsPresent")
	val videoTipsPresent: Boolean? = null
)
