/*
 * Pairs a tab title with its parent category; both are required non-null strings.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

data class TabTitle(
    val title : String,
    val parentCategory : String,
)
