// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

import org.json.JSONException;

public interface PushNotificationCallbacks {
    PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data) throws JSONException;
    void onPushNotificationShown(Context context, PushNotificationData data);
    boolean onPushNotificationClicked(Context context, PushNotificationData data);
    void onPushNotificationDismissed(Context context, PushNotificationData data);
    boolean onPushNotificationActionClicked(Context context, PushNotificationData data, String buttonId);
}
