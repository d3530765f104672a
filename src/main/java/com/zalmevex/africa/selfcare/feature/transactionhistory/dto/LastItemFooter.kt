package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

/**
 * Marker type for the footer item.
 */
class LastItemFooter
