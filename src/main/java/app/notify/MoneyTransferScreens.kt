/*
 * Hosts the face-capture camera screen and manages the CAMERA runtime permission around it.
 * TransferScreen keeps one PreviewView and two remembered flags, banner shown and permanently
 * denied. On first composition it either starts the preview or asks for the permission. The
 * launcher's result either starts the preview or records the denial and shows the banner. A
 * lifecycle observer restarts the preview on resume once the permission has been granted while the
 * banner was up. The view, the flags and the launcher are all handed to FaceCaptureScreenContent,
 * which draws the screen. MessageWithActionButton is a separate card with a message and one text
 * action.
 */
package app.notify

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.camera.view.PreviewView
import app.components.LoadingDialog
import androidx.compose.runtime.currentComposer
import app.ralrilio.CameraEvent
import app.ralrilio.FaceCaptureScreenContent
import app.ralrilio.FacialCaptureFragmentArgs
import app.ralrilio.FacialCaptureScreenState
import app.ralrilio.startCameraPreview

object MoneyTransferScreens {
    @Composable
    fun TransferScreen(
        onAction: (CameraEvent) -> Unit,
        state: FacialCaptureScreenState,
        onBackPressClick: () -> Unit,
        args: FacialCaptureFragmentArgs,
        onContinueClicked: () -> Unit,
        activity: Activity,
    ) {
        val ctx = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // The same PreviewView is kept across recompositions, so the camera preview stays attached
        // to one view.
        val cameraPreviewView = remember { PreviewView(ctx) }
        val showPermissionBanner = remember { mutableStateOf(false) }
        val isPermanentlyDenied = remember { mutableStateOf(false) }
        // The loading dialog follows state.isLoading. Its dismiss callback does nothing, so it
        // closes only when the state changes.
        LoadingDialog(state.isLoading) {}
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                showPermissionBanner.value = false
                startCameraPreview(activity, cameraPreviewView, lifecycleOwner, onAction)
            } else {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again. For example, a first denial yields true, so the flag stays
                // false. A denial with "don't ask again" yields false, so the flag becomes true
                // and the content can offer a different path than re-asking.
                isPermanentlyDenied.value =
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                showPermissionBanner.value = true
            }
        }

        // The Unit key runs this only once each time the screen enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCameraPreview(ctx, cameraPreviewView, lifecycleOwner, onAction)
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        // Restarts the camera on resume once the permission was granted outside the app
        DisposableEffect(lifecycleOwner) {
            // The banner check makes the observer act only after a denial. An ordinary resume with
            // the preview already running leaves the camera alone.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && showPermissionBanner.value &&
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                ) {
                    showPermissionBanner.value = false
                    isPermanentlyDenied.value = false
                    startCameraPreview(ctx, cameraPreviewView, lifecycleOwner, onAction)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // The observer is removed when the screen leaves composition or the lifecycle owner
            // changes, so a stale observer cannot restart the camera.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        Surface(modifier = Modifier.fillMaxSize(),
            color = Color.White) {
           // The content gets the mutable state objects themselves, not their values, so it can
           // read and change the banner flags. It also gets the launcher, so it can ask for the
           // permission again.
           @Suppress("UNCHECKED_CAST")
           FaceCaptureScreenContent(
               onBackPressClick,
               state,
               showPermissionBanner,
               isPermanentlyDenied,
               cameraPreviewView,
               onAction as (Any) -> Unit,
               args,
               ctx,
               permissionLauncher
           )(currentComposer, 0)
        }
    }

    @Composable
    fun MessageWithActionButton(
        text: String,
        actionText: String,
        onActionClick: () -> Unit
    ) {
        // The card sits at the bottom of this box; that matters only when the caller gives the box
        // more height than the card needs.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The message takes the remaining width and wraps, which keeps the action
                    // button at the right edge.
                    Text(text = text, modifier = Modifier.weight(1f))
                    TextButton(onClick = onActionClick) {
                        Text(text = actionText)
                    }
                }
            }
        }
    }
}
