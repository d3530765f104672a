// Stand-in for CameraX (a device API, not rebuilt here): the surface a PreviewView draws on.
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

public abstract class PreviewViewImplementation {
    public final PreviewView parent;
    public final PreviewTransformation transform;
    public SurfaceRequest request;
    public OnSurfaceNotInUseListener notInUseListener;

    protected PreviewViewImplementation(PreviewView parent, PreviewTransformation transform) {
        this.parent = parent;
        this.transform = transform;
    }

    public void attach(SurfaceRequest request, OnSurfaceNotInUseListener listener) {
        this.request = request;
        this.notInUseListener = listener;
    }

    /** Called once the surface is no longer used by the camera. */
    public interface OnSurfaceNotInUseListener {
        void onSurfaceNotInUse();
    }
}
