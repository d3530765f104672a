/*
 * Passes install conversion data and app-open attribution from AppsFlyer straight to the carrier,
 * which picks out any deep link they hold for the login screen.
 */
package app.core

import app.config.ConfigBundleCarrier
import com.appsflyer.AppsFlyerConversionListener

/** AppsFlyer attribution callbacks, handed to [carrier]; failures are ignored. */
class ConversionListener(private val carrier: ConfigBundleCarrier) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        carrier.onConversionData(data)
    }

    override fun onConversionDataFail(error: String?) {}

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        carrier.onAppOpenAttribution(data)
    }

    override fun onAttributionFailure(error: String?) {}
}
