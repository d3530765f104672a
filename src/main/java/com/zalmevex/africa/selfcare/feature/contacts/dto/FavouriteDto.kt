/*
 * Holds one record of nullable strings, two integers and two flags, all mutable and defaulted to
 * null, zero or false so an instance can be built empty and filled later.
 */
package com.zalmevex.africa.selfcare.feature.contacts.dto

/**
 * As a data class, equals, hashCode and copy cover all seventeen properties, so changing any field
 * alters its hash while it sits in a hash-based set or map.
 */
data class FavouriteDto(
    var amount: String? = null,

    var currencyCode: String?=null,

    var category: String? = null,

    var lastTranDate: String? = null,

    var transactedCount: Int = 0,

    var displayName: String? = null,

    var number: String? = null,

    var firstItem: Boolean = false,

    var suggestionFirstItem: Boolean = false,

    var imageUri: String? = null,

    var subCategory: String? = null,

    var imageId: Int = 0,

    var contactId: String? = null,

    var ifscCode: String? = null,

    var isImps: String? = null,

    var beneficiaryNumber: String? = null,

    var currency : String? = null
)
