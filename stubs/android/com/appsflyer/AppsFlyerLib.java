// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt): the real
// library loads code of its own at run time, which a JVM host can't, and its worker thread then
// dies. This keeps the calls the app makes; no attribution service answers, so a registered
// listener is told that conversion data is unavailable.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        if (listener != null) {
            registerConversionListener(context, listener);
        }
        return this;
    }

    public void start(Context context) {
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        listener.onConversionDataFail("attribution service unavailable");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
