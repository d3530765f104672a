// Stand-in for CameraX (a device API, not rebuilt here): version-specific access to a CameraDevice.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

public class CameraDeviceCompat {
    public final CameraDevice device;

    protected CameraDeviceCompat(CameraDevice device) {
        this.device = device;
    }

    /** Below API 28, callbacks run on a handler. */
    public static class Params {
        public final Handler handler;

        public Params(Handler handler) {
            this.handler = handler;
        }
    }

    public static class BaseImpl extends CameraDeviceCompat {
        public final Object params;

        public BaseImpl(CameraDevice device, Object params) {
            super(device);
            this.params = params;
        }
    }

    public static class Api28Impl extends BaseImpl {
        public Api28Impl(CameraDevice device, Object params) {
            super(device, params);
        }
    }
}
