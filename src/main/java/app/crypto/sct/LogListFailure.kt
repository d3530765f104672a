/*
 * Failure status holding the LogList result, printed when log servers fail to load.
 */
package app.crypto.sct

import app.crypto.loglist.LogList

data class LogListFailure(val logListResult: LogList) : SctVerificationStatus() {
    override fun toString(): String {
        return "Failure: Unable to load log servers with $logListResult"
    }
}
