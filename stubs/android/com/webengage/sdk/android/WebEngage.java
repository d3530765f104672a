// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private static final List<Object> callbacks = new CopyOnWriteArrayList<>();

    /** The app's push renderer and notification callbacks; the stand-in only keeps them. */
    public static void registerCustomPushRenderCallback(CustomPushRender callback) {
        callbacks.add(callback);
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender callback) {
        callbacks.add(callback);
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callback) {
        callbacks.add(callback);
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callback) {
        callbacks.add(callback);
    }

    /** A push payload meant for the service; the stand-in shows nothing. */
    public void receive(Map<String, String> data) {
    }
}
