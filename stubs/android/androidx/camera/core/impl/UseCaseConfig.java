// Stand-in for CameraX (a device API, not rebuilt here): a use case's configuration.
package androidx.camera.core.impl;

public interface UseCaseConfig {
}
