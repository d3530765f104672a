// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;

/** Intents for a rendered push: a click opens the app's launch activity, a delete does nothing. */
public final class PendingIntentFactory {
    /**
     * The click intent opens the launch activity and carries any action link in a "uri" extra.
     * Both intents take their request code from the variation id's hash, or 0 without one.
     */
    private PendingIntentFactory() {
    }

    public static PendingIntent constructPushClickPendingIntent(Context context, PushNotificationData data,
            CallToAction callToAction, boolean autoCancel) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        if (callToAction != null && callToAction.getAction() != null) {
            intent.putExtra("uri", callToAction.getAction());
        }
        return PendingIntent.getActivity(context, requestCode(data), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent constructPushDeletePendingIntent(Context context, PushNotificationData data) {
        Intent intent = new Intent().setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode(data), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static int requestCode(PushNotificationData data) {
        return data != null && data.getVariationId() != null ? data.getVariationId().hashCode() : 0;
    }
}
