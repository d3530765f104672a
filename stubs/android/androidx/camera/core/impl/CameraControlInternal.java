// Stand-in for CameraX (a device API, not rebuilt here): a camera's controls.
package androidx.camera.core.impl;

import android.graphics.Rect;

public interface CameraControlInternal {
    /** The active sensor area in pixels. */
    Rect sensorRect();
}
