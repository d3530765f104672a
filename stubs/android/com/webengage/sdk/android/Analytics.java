// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android;

import java.util.Map;

/** Event and screen tracking; the stand-in records nothing. */
public class Analytics {
    public void track(String eventName, Map<String, ?> attributes) {
    }

    public void screenNavigated(String screenName) {
    }
}
