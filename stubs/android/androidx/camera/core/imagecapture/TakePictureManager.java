// Stand-in for CameraX (a device API, not rebuilt here): runs picture requests one at a time.
package androidx.camera.core.imagecapture;

public class TakePictureManager {
    public final RequestWithCallback requestCallback;
    public final ImagePipeline pipeline;

    public TakePictureManager(RequestWithCallback requestCallback, ImagePipeline pipeline) {
        this.requestCallback = requestCallback;
        this.pipeline = pipeline;
    }
}
