/*
 * Gson model for the help-and-support configuration: a search text limit plus card, category and
 * SR category lists, each nullable.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class HSConfigResponse(
	@SerializedName("searchTextLimit")
	val searchTextLimit: Int? = null,
	@SerializedName("cards")
	val cards: List<Card>? = null,
	@SerializedName("categories")
	val categories: List<Category>? = null,
@SerializedName("srCategories")
	val srCategories: List<SRCategoryItem>? = null
)
