// Stand-in for CameraX (a device API, not rebuilt here): a failed capture and its request id.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

public class CaptureError {
    public final int requestId;
    public final ImageCaptureException error;

    public CaptureError(int requestId, ImageCaptureException error) {
        this.requestId = requestId;
        this.error = error;
    }
}
