/*
 * Success status under SctNotVerifiable whose text names the insecure host.
 */
package app.crypto.sct

data class InsecureSctNotEnabledSuccess(val host: String) : SctNotVerifiable() {
    override fun toString(): String {
        return "Success: SCT not enabled for insecure connection to $host"
    }
}
