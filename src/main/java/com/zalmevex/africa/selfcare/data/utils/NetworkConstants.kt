/*
 * Shared string constants for network requests, kept exactly as their literal values are written.
 */
package com.zalmevex.africa.selfcare.data.utils

object NetworkConstants {

    const val REQUEST_TYPE = "requestType:"
    const val SIGNED_ENCRYPT: String = "singed_encrypt"
    const val UNSIGNED_ENCRYPT: String = "unsigned_encrypt"
}
