/*
 * Gson model for one helpful tip: its question, answer, two identifiers and a serial number, each
 * nullable.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class HTItem(
	@SerializedName("answer")
	val answer: String? = null,
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("question")
	val question: String? = null,
	@SerializedName("questionId")
	val questionId: String? = null,
	@SerializedName("serialNo")
	val serialNo: Int? = null
)
