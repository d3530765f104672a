/*
 * Shutter callback that ignores the shutter event.
 */
package app.camera;

import android.hardware.Camera;

public final class ShutterCallbackNoop implements Camera.ShutterCallback {
    @Override // android.hardware.Camera.ShutterCallback
    public final void onShutter() {
    }
}
