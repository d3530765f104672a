/*
 * Enumerates the three outcomes a rating submission can carry.
 */
package com.zalmevex.africa.selfcare.feature.rateus.enums

enum class RatingSubmitType {
    SUBMIT,
    LATER,
    NEVER
}
