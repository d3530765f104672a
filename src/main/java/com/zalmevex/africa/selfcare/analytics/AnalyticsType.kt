/*
 * Names the targets that AnalyticsUtils.logEvent can send an event to.
 */
package com.zalmevex.africa.selfcare.analytics

object AnalyticsType {
    const val ALL = "ALL"
    const val FIREBASE = "FIREBASE"
    const val APPS_FLYER = "APPS_FLYER"

    const val WEB_ENGAGE = "WEB_ENGAGE"
}
