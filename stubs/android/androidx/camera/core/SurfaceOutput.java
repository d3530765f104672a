// Stand-in for CameraX (a device API, not rebuilt here): a surface a processor draws into.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
