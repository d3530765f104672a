/*
 * Maps to HeaderCTA, replacing a null left value with 0 and each null string with an empty one.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import app.core.base.common.referral.domain.model.HeaderCTA

fun HeaderCTAResponse.toDomainModel() = HeaderCTA(
    leftBenefitValue ?: 0,
    leftBenefitLabel ?: "",
    rightBenefitValue ?: "",
    rightBenefitLabel ?: ""

)
