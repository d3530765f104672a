/*
 * Converts the response to a domain FAQListItem, turning a null question or answer into an empty
 * string.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import app.core.base.common.referral.domain.model.FAQListItem

fun FAQListItemResponse.toDomainModel() = FAQListItem(
    question.orEmpty(),
    answer.orEmpty()
)
