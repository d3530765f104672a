package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

/**
 * Marker type for the empty label item.
 */

class EmptyItemLabel
