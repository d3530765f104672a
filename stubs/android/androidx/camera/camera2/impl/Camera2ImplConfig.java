// Stand-in for CameraX (a device API, not rebuilt here): capture request options.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;
import java.util.HashMap;
import java.util.Map;

public final class Camera2ImplConfig {
    private Camera2ImplConfig() {}

    public static final class Builder {
        public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> Builder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }
    }
}
