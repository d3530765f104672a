/*
 * Gson wrapper for the product list; products stays null when absent.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName(value = "products")
    val products: List<Product>? = null
)
