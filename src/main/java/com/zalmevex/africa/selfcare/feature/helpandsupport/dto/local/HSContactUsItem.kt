/*
 * Help-and-support contact entry holding data, texts, two icon URLs, a ContactType, and showTitle
 * defaulting to true.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

import contact.ContactType

data class HSContactUsItem(
    val data: String,
    val title: String,
    val name: String,
    val iconUrl: String,
    val callIconUrl: String,
    val showTitle: Boolean = true,
    val type: ContactType
)
