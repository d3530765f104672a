// Stand-in for CameraX (a device API, not rebuilt here): an app's request to take a picture.
package androidx.camera.core.imagecapture;

import androidx.core.util.Consumer;

public class TakePictureRequest {
    /** Told on the main thread when a capture fails. */
    public final Consumer<CaptureError> errorListener;

    public TakePictureRequest(Consumer<CaptureError> errorListener) {
        this.errorListener = errorListener;
    }
}
