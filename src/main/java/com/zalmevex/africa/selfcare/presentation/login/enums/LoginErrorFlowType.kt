package com.zalmevex.africa.selfcare.presentation.login.enums

/**
 * Error types related to permissions & header enrichment.
 */
enum class LoginErrorFlowType {
    /**
     * Only failure kinds are listed; there is no success or none value.
     */
    PERMISSION_ERROR, HEADER_ENRICHMENT_FAILED_ERROR, HEADER_ENRICHMENT_RETRY_ERROR
}
