// Stand-in for CameraX (a device API, not rebuilt here): a camera that use cases were bound to.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
