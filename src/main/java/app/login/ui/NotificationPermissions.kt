/*
 * Notification-permission step for the splash screen: if already granted it records push opt-in
 * and moves on, otherwise it asks the system with request code 3, which
 * SplashFragment.onRequestPermissionsResult handles.
 */
package app.login.ui

import android.Manifest
import com.webengage.sdk.android.WebEngage
import permissions.dispatcher.PermissionUtils

val POST_NOTIFICATION_PERMISSIONS = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

fun SplashFragment.requestNotificationPermission() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *POST_NOTIFICATION_PERMISSIONS)) {
        WebEngage.get().user().setDevicePushOptIn(true)
        navigateToNextScreen()
    } else {
        requestPermissions(POST_NOTIFICATION_PERMISSIONS, 3)
    }
}
