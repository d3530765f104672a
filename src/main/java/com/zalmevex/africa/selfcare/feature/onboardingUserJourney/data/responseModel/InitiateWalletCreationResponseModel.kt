/*
 * Maps a JSON response body onto nested Kotlin objects through Gson, with each @SerializedName
 * giving the JSON key for its property. The top level is an envelope of a status, a response code
 * and an error message around one Data object. Data holds applicant identity, application progress
 * and flags, plus two lists: Cta entries and MissingField entries, each missing field carrying its
 * own list of Value options. Every property is a nullable var, so a reader must null-check each
 * level, from the envelope down to each list item.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class InitiateWalletCreationResponseModel(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("errorMsg")
    var errorMsg: String? = null
) {
    /**
     * The JSON keys "completed" and "isCompleted" feed two separate flags, completedd and
     * isCompleted. The "status" key here is read as a Boolean, while the envelope's "status" is a
     * String. The lists default to empty when their key is missing, but not when it arrives as
     * null.
     */
    @Keep
    data class Data(
        @SerializedName("applicationStatus")
        var applicationStatus: String? = null,
        @SerializedName("applicationid")
        var applicationid: String? = null,
        @SerializedName("caseManagement")
        var caseManagement: Boolean? = null,
        @SerializedName("completed")
        var completedd: Boolean? = false,
        @SerializedName("ctas")
        var ctas: List<Cta>? = listOf(),
        @SerializedName("dob")
        var dob: String? = null,
        @SerializedName("dowJonesComplains")
        var dowJonesComplains: Boolean? = null,
        @SerializedName("errorType")
        var errorType: String? = null,
        @SerializedName("faceImage")
        var faceImage: String? = null,
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("gender")
        var gender: String? = null,
        @SerializedName("isCompleted")
        var isCompleted: Boolean? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("middleName")
        var middleName: String? = null,
        @SerializedName("missingFields")
        var missingFields: List<MissingField>? = listOf(),
        @SerializedName("msisdn")
        var msisdn: String? = null,
        @SerializedName("nationality")
        var nationality: String? = null,
        @SerializedName("primaryIdNumber")
        var primaryIdNumber: String? = null,
        @SerializedName("primaryIdType")
        var primaryIdType: String? = null,
        @SerializedName("secondaryIdNumber")
        var secondaryIdNumber: String? = null,
        @SerializedName("secondaryIdType")
        var secondaryIdType: String? = null,
        @SerializedName("processInstanceId")
        var processInstanceId: String? = null,
        @SerializedName("status")
        var status: Boolean? = null,
        @SerializedName("submissionStatus")
        var submissionStatus: String? = null,
        @SerializedName("taskName")
        var taskName: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("validationLimitReached")
        var validationLimitReached: Boolean? = null,
        @SerializedName("walletToken")
        var walletToken: String? = null,
        @SerializedName("walletType")
        var walletType: String? = null
    ) {
        // One call-to-action entry. Every value, position and number included, is kept as the raw
        // string from the JSON, so any ordering or numeric use needs its own parsing.
        @Keep
        data class Cta(
            @SerializedName("colorCode")
            var colorCode: String? = null,
            @SerializedName("iconUrl")
            var iconUrl: String? = null,
            @SerializedName("number")
            var number: String? = null,
            @SerializedName("position")
            var position: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("uri")
            var uri: String? = null
        )

        // prefilledData is a single string, while values lists the options that belong to this
        // field.
        @Keep
        data class MissingField(
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("placeholder")
            var placeholder: String? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("prefilledData")
            var prefilledData: String? = null,
            @SerializedName("values")
            var values: List<Value>? = listOf()
        ) {
            /**
             * hasChild defaults to false and the other members to null when their key is absent.
             * id is read as a JSON number into a nullable Int.
             */
            @Keep
            data class Value(
                @SerializedName("displayText")
                var displayText: String? = null,
                @SerializedName("key")
                var key: String? = null,
                @SerializedName("state")
                var state: String? = null,
                @SerializedName("value")
                var value: String? = null,
                @SerializedName("isNationalIdRequired")
                var isNationalIdRequired: Boolean? = null,
                @SerializedName("hasChild")
                var hasChild: Boolean? = false,
                @SerializedName("id")
                var id: Int? = null
            )
        }
    }
}
