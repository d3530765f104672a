/*
 * Gson-mapped category record that links a category name to its parent category, with a title,
 * subtitle and URI.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing JSON key leaves it null.
 */
data class Category(

	@SerializedName("category")
	val category: String? = null,

	@SerializedName("parentCategory")
	val parentCategory: String? = null,

	@SerializedName("subTitle")
	val subTitle: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("uri")
	val uri: String? = null
)
