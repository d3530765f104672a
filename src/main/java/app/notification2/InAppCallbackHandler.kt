/*
 * Acts as both an activity lifecycle observer and the in-app message callback. The lifecycle side
 * records the most recently resumed activity, and the click side uses that activity to navigate. A
 * click reads the first entry of the payload's actions array and takes the text after
 * open_url_in_browser/ in its actionLink. It URL-decodes that text and passes the resulting Uri to
 * AppNavigator, or null when the prefix is absent. Navigation needs this object registered for
 * lifecycle callbacks and a still-alive FragmentActivity.
 */
package app.notification2

import app.navigation.AppNavigator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.webengage.sdk.android.actions.render.InAppNotificationData
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks
import java.lang.ref.WeakReference
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles in-app notification callbacks:
 * - Activity lifecycle tracking
 * - CTA click navigation
 */
class InAppCallbackHandler : InAppNotificationCallbacks, Application.ActivityLifecycleCallbacks {

    /**
     * Companion state is shared by all instances. The WeakReference lets a finished activity be
     * collected, and get() then returns null.
     */
    companion object {
        /** Tracks the currently resumed activity for navigation from in-app notification clicks */
        var currentActivity: WeakReference<Activity>? = null
    }


    // -- Activity Lifecycle --

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Only resume updates the reference. Pause and destroy leave it in place, so it can point
        // to an activity no longer in front.
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    // -- In-App Notification Callbacks --

    override fun onInAppNotificationPrepared(
        context: Context,
        data: InAppNotificationData?
    ): InAppNotificationData? {
        return data
    }

    override fun onInAppNotificationShown(context: Context, data: InAppNotificationData?) {}

    override fun onInAppNotificationDismissed(context: Context, data: InAppNotificationData?) {}

    override fun onInAppNotificationClicked(
        context: Context,
        data: InAppNotificationData?,
        actionId: String
    ): Boolean {
        // A null data gives the string "null", which JSONObject rejects with JSONException, so the
        // method returns false.
        val jsonString = data?.data.toString()
        val actionLink = try {
            val json = JSONObject(jsonString)
            val actions = json.getJSONArray("actions")
            // Only the first action is read, whatever actionId is. A missing actions key, an empty
            // array or a missing actionLink each throws JSONException.
            actions.getJSONObject(0).getString("actionLink")
        } catch (e: JSONException) {
            Log.e("InAppCallback", "In-app click payload has no usable actionLink", e)
            // A bad payload returns false. Every other path returns true, even when no navigation
            // happened.
            return false
        }
        val activity = currentActivity?.get()

        if (activity is FragmentActivity) {
            // Extract URL from the actionLink format: open_url_in_browser/{encoded_url}
            val urlPrefix = "open_url_in_browser/"
            val url = if (actionLink.contains(urlPrefix)) {
                val encoded = actionLink.substringAfter(urlPrefix)
                // URLDecoder also turns + into a space; for example %2Fhelp%3Fx%3D1 decodes to
                // /help?x=1.
                URLDecoder.decode(encoded, "UTF-8")
            } else {
                null
            }

            val uri = url?.let { Uri.parse(it) }
            AppNavigator.navigate(activity, uri, null)
        } else {
            Log.e("InAppCallback", "Current activity is not a FragmentActivity, cannot navigate")
        }

        return true
    }

}
