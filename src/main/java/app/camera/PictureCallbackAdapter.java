/*
 * Forwards the bytes of a taken picture to a PictureDataListener, and ignores them when none was
 * given.
 */
package app.camera;

import android.hardware.Camera;

public final class PictureCallbackAdapter implements Camera.PictureCallback {
    public final PictureDataListener callback;

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] data, Camera camera) {
        if (callback != null) {
            callback.onPictureData(data);
        }
    }

    public PictureCallbackAdapter(PictureCarrier carrier) {
        this.callback = carrier;
    }
}
