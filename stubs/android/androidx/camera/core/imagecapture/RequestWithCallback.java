// Stand-in for CameraX (a device API, not rebuilt here): a picture request with its callbacks.
package androidx.camera.core.imagecapture;

public class RequestWithCallback {
    public final TakePictureRequest owner;

    public RequestWithCallback(TakePictureRequest owner) {
        this.owner = owner;
    }
}
