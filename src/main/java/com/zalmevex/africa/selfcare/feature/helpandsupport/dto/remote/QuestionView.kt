/*
 * Describes one question of a help form, read by Gson from remote JSON, and turns a field type
 * string into a dynamic view type constant. Absent keys leave their fields null. fieldValue,
 * mandatory and serialNumber are var, so they can change after parsing.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicConstants

data class QuestionView(
    @SerializedName("pattern") val pattern: String? = null,
    @SerializedName("fieldName") val fieldName: String? = null,
    @SerializedName("fieldType") val fieldType: String? = null,
    @SerializedName("placeHolder") val placeHolder: String? = null,
    @SerializedName("fieldOptions") val fieldOptions: List<String>? = null,
    @SerializedName("patternErrMsg") val patternErrMsg: String? = null,
    @SerializedName("mandatoryErrMsg") val mandatoryErrMsg: String? = null,
    @SerializedName("fieldValue") var fieldValue: String? = null,
    @SerializedName("mandatory") var mandatory: Boolean? = null,
    @SerializedName("serialNumber") var serialNumber: Int? = null
) {
    // Maps a remote field type to the matching dynamic view type, defaulting to input
    fun mapToCustomViewViewTypes(viewType: String?): String {
        // Matching uses the argument rather than fieldType and is exact and case-sensitive, so
        // "Text" and null both fall through to INPUT.
        return when (viewType) {
            QUESTION_TEXT -> DynamicConstants.INPUT
            QUESTION_SELECT -> DynamicConstants.DROPDOWNLIST
            QUESTION_DATE -> DynamicConstants.DATE_TIME
            QUESTION_CHECK_BOX -> DynamicConstants.SWITCH
            else -> DynamicConstants.INPUT
        }
    }

    /**
     * These are the only field type strings the mapping recognizes. Any other value is shown as an
     * input.
     */
    companion object {
        const val QUESTION_TEXT = "text"
        const val QUESTION_SELECT = "select"
        const val QUESTION_DATE = "date"
        const val QUESTION_CHECK_BOX = "checkbox"
    }
}
