package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, so status and dobValidated each have three states, and null must be
 * handled apart from false.
 */
data class SCVerifyBVNDobResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("processInstanceId")
    var processInstanceId: String? = null,
    @b_2("dobValidated")
    var dobValidated: Boolean? = null,
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null,
    @b_2("gender")
    var gender: String? = null,
    @b_2("dob")
    var dob: String? = null,
) {
    /**
     * This lists the same eight properties by hand; keep it in step when fields are added or
     * renamed.
     */
    override fun toString(): String =
        "SCVerifyBVNDobResponse(status=$status, message=$message, processInstanceId=$processInstanceId, dobValidated=$dobValidated, firstName=$firstName, lastName=$lastName, gender=$gender, dob=$dob)"
}
