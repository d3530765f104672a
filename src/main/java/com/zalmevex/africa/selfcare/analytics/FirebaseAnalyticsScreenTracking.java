/*
 * Provides a single static hook for screen tracking whose empty body records nothing.
 */
package com.zalmevex.africa.selfcare.analytics;

import android.content.Context;

public class FirebaseAnalyticsScreenTracking {

    public static void logAnalytics(String screenName, Context context) {
    }

}
