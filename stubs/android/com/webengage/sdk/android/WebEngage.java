// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android;

import java.util.Map;

/** The SDK entry point: one shared instance holding the user and analytics handles. */
public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private String registrationId;

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    /** Keeps the push token; nothing is sent anywhere. */
    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** A push payload meant for the service; the stand-in shows nothing. */
    public void receive(Map<String, String> data) {
    }
}
