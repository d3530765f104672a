/*
 * Three overloads build callbacks for the capture flow and for an address form. The
 * permission-result callback and the lifecycle effect both lead to onAction receiving NavArgs,
 * with both banner flags cleared once the camera is allowed. They write through the MutableState
 * holders they are given, so any composition reading those holders updates. The form callback maps
 * the chosen state name to its option key, clears LGA and city, and reports StateSelected. It
 * sends an empty string when the field id or the matched key is null.
 */
package app.ralrilio

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.StateSelected
import app.onboarding.FormField
import androidx.compose.runtime.MutableState

// Lambda for permission request callback
internal fun CameraPermissionLambda(
    onAction: (Any) -> Unit,
    previewView: P.k_2,
    lifecycleOwner: LifecycleOwner,
    showPermissionBanner: MutableState<Boolean>,
    isPermanentlyDenied: MutableState<Boolean>,
    activity: Activity
): (Boolean) -> Unit =
    { granted ->
        when {
            granted -> {
                onAction(NavArgs(previewView, lifecycleOwner))
                showPermissionBanner.value = false
                isPermanentlyDenied.value = false
            }

            else -> {
                // No rationale after a denial means the user chose "don't ask again"
                if (!S1.e_2.f(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) isPermanentlyDenied.value = true
                // The banner is shown on every denial, permanent or not; only isPermanentlyDenied
                // tells the two cases apart.
                showPermissionBanner.value = true
            }
        }
    }

// Lambda for lifecycle observer DisposableEffect
internal fun CameraPermissionLambda(
    previewView: P.k_2,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onAction: (Any) -> Unit,
    showPermissionBanner: MutableState<Boolean>,
    isPermanentlyDenied: MutableState<Boolean>
): w0.G_2.() -> Any =
    {
        val observer = CameraPermissionResumeObserver(
            previewView,
            context,
            lifecycleOwner,
            onAction,
            showPermissionBanner,
            isPermanentlyDenied
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops it from calling onAction after the effect
            // leaves composition. Each restart of the effect adds a fresh observer.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

// Lambda for the state selection of the address form; clears the dependent LGA and city
internal fun CameraPermissionLambda(
    field: FormField,
    onAction: (Any) -> Unit,
    selectedStateKey: MutableState<String?>,
    selectedState: MutableState<String?>,
    selectedLGA: MutableState<String?>,
    selectedCity: MutableState<String?>
): (String) -> Unit =
    { value ->
        selectedStateKey.value = field.options?.firstOrNull { it?.name == value }?.key
        selectedState.value = value
        selectedLGA.value = null
        selectedCity.value = null
        onAction(
            StateSelected(
                field.id ?: "",
                selectedStateKey.value ?: ""
            )
        )
    }
