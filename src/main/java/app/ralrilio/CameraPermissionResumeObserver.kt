/*
 * Makes an observer that rechecks the camera permission on each ON_RESUME, so access granted while
 * the screen was paused starts capture without another request. Other events, and resumes without
 * the permission, do nothing. A granted resume sends NavArgs to onAction and clears both banner
 * flags.
 */
package app.ralrilio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

// Observer for permission check on resume
internal fun CameraPermissionResumeObserver(
    previewView: P.k_2,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onAction: (Any) -> Unit,
    showPermissionBanner: MutableState<Boolean>,
    isPermanentlyDenied: MutableState<Boolean>
): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onAction(NavArgs(previewView, lifecycleOwner))
            showPermissionBanner.value = false
            isPermanentlyDenied.value = false
        }
    }
