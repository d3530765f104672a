/*
 * Returns a suspend action that routes a camera request by current state, checking the branches in
 * order so that an existing grant wins over the other two. Only the first branch starts capture
 * through onAction; the other two change the banner state or call the launcher.
 */
package app.ralrilio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

// Lambda for permission check action
internal fun CameraPermissionCheckAction(
    context: Context, onAction: (Any) -> Unit,
    previewView: P.k_2,
    lifecycleOwner: LifecycleOwner,
    activity: Activity,
    permissionLauncher: c.g_2<String>,
    showPermissionBanner: MutableState<Boolean>,
    isPermanentlyDenied: MutableState<Boolean>
): suspend () -> Unit =
    {
        when {
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                onAction(NavArgs(previewView, lifecycleOwner))
            }

            // This branch is reached only while the permission is not granted. Resetting
            // isPermanentlyDenied here clears a permanent flag set by an earlier denial, while the
            // banner is still shown.
            S1.e_2.f(activity, Manifest.permission.CAMERA) -> {
                showPermissionBanner.value = true
                isPermanentlyDenied.value = false
            }

            else -> {
                permissionLauncher.a(Manifest.permission.CAMERA)
            }
        }
    }
