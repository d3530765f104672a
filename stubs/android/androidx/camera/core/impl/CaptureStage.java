// Stand-in for CameraX (a device API, not rebuilt here): one capture of a still-image request.
package androidx.camera.core.impl;

public interface CaptureStage {
    int getId();
}
