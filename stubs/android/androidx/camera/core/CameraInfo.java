// Stand-in for CameraX (a device API, not rebuilt here): what a camera reports about itself.
package androidx.camera.core;

public interface CameraInfo {
}
