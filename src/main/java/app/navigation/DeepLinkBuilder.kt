package app.navigation

import android.net.Uri

/**
 * Builds a "transact" deep link that shows the fragment named by the target: resourceValue is
 * the container id ("fc"), flagValue the back-stack flag ("atBs") and indexValue the request code
 * ("reqc"), all as strings. The link itself is made by DeepLinkUri.
 */
class DeepLinkBuilder {
    var flagValue: String? = null
    var resourceValue: String? = null
    var indexValue: String? = null
    private var target: String? = null

    fun setTarget(target: String?) {
        this.target = target
    }

    fun build(): Uri {
        val uri = DeepLinkUri()
        uri.setModuleType("transact")
        uri.flowText = target ?: ""
        uri.flowCode = resourceValue
        uri.animateType = flagValue
        uri.requestCode = indexValue
        return uri.buildUri()
    }
}
