// Stand-in for CameraX (a device API, not rebuilt here): the base of the use cases bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {}
}
