/*
 * Success status under SctNotVerifiable naming the host with SCT not enabled.
 */
package app.crypto.sct

data class SctNotEnabledSuccess(val host: String) : SctNotVerifiable() {
    override fun toString(): String {
        return "Success: SCT not enabled for $host"
    }
}
