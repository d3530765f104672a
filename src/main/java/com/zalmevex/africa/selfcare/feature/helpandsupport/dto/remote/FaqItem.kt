package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, including both id and questionId.
 */
data class FaqItem(

	@b_2("answer")
	val answer: String? = null,

	@b_2("id")
	val id: String? = null,

	@b_2("question")
	val question: String? = null,

	@b_2("questionId")
	val questionId: String? = null
)
