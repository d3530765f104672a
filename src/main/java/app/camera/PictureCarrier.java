package app.camera;

import app.common.BitmapUtils;
import app.tasks2.DispatchRunnable;

import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;

/**
 * Receives a captured picture for a CameraSourcePreview and hands it to the main thread
 * (DispatchRunnable kind 2 delivers it to the preview's listener and ends the capture).
 */
public final class PictureCarrier implements PictureDataListener {
    public final CameraSourcePreview preview;

    public PictureCarrier(CameraSourcePreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onPictureData(byte[] data) {
        BitmapUtils.runOnMainThread(new DispatchRunnable(2, this, data, false));
    }
}
