/*
 * Holds a list of reason strings that may itself be null.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.local

data class ReversalReason(
    val list: List<String>?
)
