/*
 * Success status holding the SCT map, printed as pairs through CompatHelper.toPairList.
 */
package app.crypto.sct

import java.util.LinkedHashMap
import app.util.CompatHelper

data class TrustedLogsSuccess(val scts: LinkedHashMap<*, *>) : SctNotVerifiable() {
    override fun toString(): String {
        return "Success: SCT trusted logs ${CompatHelper.toPairList(scts)}"
    }
}
