/*
 * Holds a social entry's type, title and URI; only the icon URL may be null.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

data class SocialItem(
    val type : String,
    val title : String,
    val uri : String,
    val iconUrl : String?
)
