/*
 * Submit payload: category id, comment, and service-request entries as a JSONArray.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import org.json.JSONArray

data class HSLayoutSubmitRequest(
    var categoryId: Int,
    var comment: String,
    var serviceRequest: JSONArray
)
