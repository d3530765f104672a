/*
 * Gson-mapped FAQ entry holding a question, its answer and two separate identifiers, id and
 * questionId, all nullable.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class FaqItem(

	@SerializedName("answer")
	val answer: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("question")
	val question: String? = null,

	@SerializedName("questionId")
	val questionId: String? = null
)
