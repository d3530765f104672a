// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.InAppNotificationData;

public interface InAppNotificationCallbacks {
    InAppNotificationData onInAppNotificationPrepared(Context context, InAppNotificationData data);
    void onInAppNotificationShown(Context context, InAppNotificationData data);
    boolean onInAppNotificationClicked(Context context, InAppNotificationData data, String actionId);
    void onInAppNotificationDismissed(Context context, InAppNotificationData data);
}
