package com.zalmevex.africa.selfcare.presentation.login.enums

/**
 * Status of the SIM mapping.
 */
enum class SIMMappingStatus {
    /**
     * Callers must handle three outcomes, because "not existing" is separate from "failed".
     */
    MAPPING_FAILED, MAPPING_NOT_EXIST, MAPPING_SUCCESS
}
