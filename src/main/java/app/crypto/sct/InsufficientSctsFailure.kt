/*
 * Failure status carrying the SCT map and required count, both shown in its text.
 */
package app.crypto.sct

import java.util.LinkedHashMap
import app.util.CompatHelper

data class InsufficientSctsFailure(val scts: LinkedHashMap<*, *>, val requiredCount: Int) : SctVerificationStatus() {
    override fun toString(): String {
        // Counts map values that are ValidSct; an empty map gives 0.
        val trustedSctCount = scts.takeIf { it.isNotEmpty() }?.let { map ->
            map.entries.count { it.value is ValidSct }
        } ?: 0
        val scts = CompatHelper.toPairList(scts)
        return "Failure: Too few trusted SCTs, required $requiredCount, found $trustedSctCount in $scts"
    }
}
