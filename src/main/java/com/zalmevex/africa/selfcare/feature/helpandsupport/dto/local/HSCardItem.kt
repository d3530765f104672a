/*
 * Help-and-support card data: a title, a uri and an optional icon URL.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

data class HSCardItem(
    val title: String,
    val uri: String,
    val iconUrl: String?
)
