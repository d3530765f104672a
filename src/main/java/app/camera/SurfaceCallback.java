package app.camera;

import android.view.SurfaceHolder;

import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;

import java.io.IOException;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CameraSourcePreview preview;

    /**
     * Size and format changes are ignored.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        // surfaceReady tracks the surface: set on create, cleared on destroy.
        preview.surfaceReady = true;
        try {
            // An IOException from startCameraIfReady() is printed, not rethrown, so the callback returns normally.
            preview.startCameraIfReady();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        preview.surfaceReady = false;
    }

    public SurfaceCallback(CameraSourcePreview cameraSourcePreview) {
        this.preview = cameraSourcePreview;
    }
}
