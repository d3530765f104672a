/*
 * Single-method callback that hands an SRCategoryItem to whichever class implements it.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem

interface SRCategoryClickHandler {
    fun srCategoryClick(srCategoryItem: SRCategoryItem)
}
