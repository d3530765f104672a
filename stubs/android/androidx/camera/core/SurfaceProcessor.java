// Stand-in for CameraX (a device API, not rebuilt here): an effect that processes camera frames.
package androidx.camera.core;

public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput surfaceOutput) throws ProcessingException;
}
