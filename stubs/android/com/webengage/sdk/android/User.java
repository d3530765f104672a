// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android;

/** The current device user as the service sees it. */
public class User {
    private boolean devicePushOptIn;

    public void setDevicePushOptIn(boolean optIn) {
        this.devicePushOptIn = optIn;
    }
}
