// Stand-in for CameraX (a device API, not rebuilt here): the preview use case.
package androidx.camera.core;

public final class Preview {
    private Preview() {}

    /** Hands out the surface the camera draws its preview frames on. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
