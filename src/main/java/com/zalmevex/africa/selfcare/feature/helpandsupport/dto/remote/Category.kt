package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are optional and default to null; check before use.
 */
data class Category(

	@b_2("category")
	val category: String? = null,

	@b_2("parentCategory")
	val parentCategory: String? = null,

	@b_2("subTitle")
	val subTitle: String? = null,

	@b_2("title")
	val title: String? = null,

	@b_2("uri")
	val uri: String? = null
)
