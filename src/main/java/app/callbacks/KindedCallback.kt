package app.callbacks

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.view.PreviewStreamStateObserver
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewViewImplementation
import app.compat.KindedHolder

/**
 * Preview callbacks set up by KindedHolder.onSurfaceRequested. Kind 4 (camera, request) passes
 * transform updates to the preview; kind 5 (observer, camera) stops following the camera state
 * once the surface is no longer used.
 */
class KindedCallback(
    @JvmField val kind: Int,
    @JvmField val owner: KindedHolder,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : SurfaceRequest.TransformListener, PreviewViewImplementation.OnSurfaceNotInUseListener {

    override fun onTransformInfo(info: Any?) {
        val preview = owner.target as PreviewView
        val request = second as SurfaceRequest
        preview.transform.setTransformationInfo(info, request.resolution)
        preview.requestLayout()
    }

    override fun onSurfaceNotInUse() {
        val preview = owner.target as PreviewView
        val observer = first as PreviewStreamStateObserver
        // Only the observer still registered is cleared; a newer request keeps its own.
        if (preview.activeObserver.compareAndSet(observer, null)) {
            observer.updatePreviewStreamState(PreviewView.StreamState.IDLE)
        }
        (second as CameraInternal).state().removeObserver(observer)
    }
}
