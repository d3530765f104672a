/*
 * Builds a ReferralCode from the left then right footer values, using an empty string for each
 * null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import app.core.base.common.referral.domain.model.ReferralCode

fun FooterCTAResponse.toDomainModel() = ReferralCode(
    leftBenefitValue.orEmpty(),
    rightBenefitValue.orEmpty(),
)
