/*
 * Gson-mapped holder for a nullable list of dynamic views read from the "views" JSON key.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

data class ViewDetail(

	@field:SerializedName("views")
	val views: List<DynamicView?>? = null
)
