// Stand-in for CameraX (a device API, not rebuilt here): camera2 zoom control.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.impl.Camera2ImplConfig;

public final class ZoomControl {
    private ZoomControl() {}

    /** One way of zooming (crop region or zoom ratio). */
    public interface ZoomImpl {
        float getMinZoom();

        float getMaxZoom();

        void addRequestOption(Camera2ImplConfig.Builder builder);

        void onCaptureResult(TotalCaptureResult result);
    }
}
