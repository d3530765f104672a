/*
 * Failure status wrapping an IOException, whose text toString embeds.
 */
package app.crypto.sct

import java.io.IOException

data class IoExceptionFailure(val ioException: IOException) : SctVerificationStatus() {
    override fun toString(): String {
        return "Failure: IOException $ioException"
    }
}
