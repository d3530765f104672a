/*
 * Push notification callbacks; only two of them do real work. A click on a notification whose
 * prime call-to-action is a link opens LoginActivity with the link and the notification id as
 * extras. A received notification that is null is replaced by an empty one, so a non-null value is
 * always returned.
 */
package app.notification2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationHandler implements PushNotificationCallbacks {

    @Override
    public final void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {
    }

    @Override
    public final boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData) {
        boolean pushNotificationHandledFlag = false;
        if (pushNotificationData != null) {
            CallToAction primeCallToAction = pushNotificationData.getPrimeCallToAction();
            // All three checks must pass before the type is read: a missing call-to-action, one
            // not marked as prime, or one with a null action leaves the click unhandled and
            // returns false.
            if (primeCallToAction != null && primeCallToAction.isPrimeAction() && primeCallToAction.getAction() != null) {
                CallToAction.TYPE type = primeCallToAction.getType();
                if (type != null) {
                    switch (type) {
                        case LINK:
                            Log.e("TAG", "DEEPLINKA:" + primeCallToAction.getAction() + " ");
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK is needed because the context here need not be an activity;
                            // CLEAR_TOP closes the activities above an existing LoginActivity in
                            // the task instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("uri", primeCallToAction.getAction());
                            intent.putExtra("INTENT_FROM_NOTIFICATIONS", true);
                            intent.putExtra("INTENT_NOTIFICATIONS_ID", primeCallToAction.getId());
                            // A null context skips the launch, but the click is still reported as
                            // handled.
                            if (context != null){
                                context.startActivity(intent);
                            }
                            pushNotificationHandledFlag = true;
                            break;
                        default:
                            break;
                    }
                }
            }

        }
        return pushNotificationHandledFlag;
    }

    @Override
    public final boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData,
                                                   String buttonId) {
        // Every button click is reported as handled, and no action is taken.
        return true;
    }

    @Override
    public final void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {
    }

    @Override
    public final PushNotificationData onPushNotificationReceived(Context context, PushNotificationData pushNotificationData) throws JSONException {
        if (pushNotificationData == null) {
            pushNotificationData = new PushNotificationData(new JSONObject(), context);
        }
        return pushNotificationData;
    }
}
