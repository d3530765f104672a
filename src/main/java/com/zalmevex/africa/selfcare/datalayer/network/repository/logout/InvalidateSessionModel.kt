/*
 * Holds a session-invalidation reply, and @Keep stops code shrinking from removing or renaming its
 * fields.
 */
package com.zalmevex.africa.selfcare.datalayer.network.repository.logout

import androidx.annotation.Keep

@Keep
data class InvalidateSessionModel(
    val data: SessionData? = null,
    val responseCode: String? = null,
    val status: String? = null,
    val errorMessage: String? = null
)
