// Stand-in for CameraX (a device API, not rebuilt here): the preview use case.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {}

    /** Where the preview frames are drawn; no camera runs here, so nothing is drawn. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    /** Hands out the surface the camera draws its preview frames on. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
