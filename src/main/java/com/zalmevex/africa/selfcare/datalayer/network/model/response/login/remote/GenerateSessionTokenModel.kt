/*
 * Carries a message, session token and status, and @Keep stops shrinking from renaming these
 * fields.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import androidx.annotation.Keep

@Keep
data class GenerateSessionTokenModel(
    val message: String? = null,
    val sessionToken: String? = null,
    val status: Boolean? = false
)
