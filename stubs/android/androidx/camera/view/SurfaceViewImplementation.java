// Stand-in for CameraX (a device API, not rebuilt here): a SurfaceView-backed preview.
package androidx.camera.view;

public class SurfaceViewImplementation extends PreviewViewImplementation {
    public SurfaceViewImplementation(PreviewView parent, PreviewTransformation transform) {
        super(parent, transform);
    }
}
