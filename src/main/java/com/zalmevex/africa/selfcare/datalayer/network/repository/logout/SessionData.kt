/*
 * Holds the inner data of a session-invalidation reply: a message and a status flag.
 */
package com.zalmevex.africa.selfcare.datalayer.network.repository.logout

import androidx.annotation.Keep

@Keep
data class SessionData(
    val message: String? = null,
    val status: Boolean? = false
)
