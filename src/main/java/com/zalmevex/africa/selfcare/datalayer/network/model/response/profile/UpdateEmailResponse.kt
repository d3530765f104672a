package com.zalmevex.africa.selfcare.datalayer.network.model.response.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null status is distinct from false; handle both cases.
 */
data class UpdateEmailResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null
)
