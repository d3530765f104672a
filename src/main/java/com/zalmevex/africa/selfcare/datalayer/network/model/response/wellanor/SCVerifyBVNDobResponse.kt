/*
 * Gson-mapped reply to the date-of-birth verification. It holds a status and message, the process
 * instance id, whether the date of birth matched, and the returned name, gender and birth date.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field at the null default, so a null status or
 * dobValidated is distinct from false.
 */
data class SCVerifyBVNDobResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("processInstanceId")
    var processInstanceId: String? = null,
    @SerializedName("dobValidated")
    var dobValidated: Boolean? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
) {
    /**
     * Builds a name=value listing of all eight properties in declaration order.
     */
    override fun toString(): String =
        "SCVerifyBVNDobResponse(status=$status, message=$message, processInstanceId=$processInstanceId, dobValidated=$dobValidated, firstName=$firstName, lastName=$lastName, gender=$gender, dob=$dob)"
}
