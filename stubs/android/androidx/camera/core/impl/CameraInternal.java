// Stand-in for CameraX (a device API, not rebuilt here): an opened camera.
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

public interface CameraInternal {
    CameraInfo cameraInfo();

    CameraControlInternal control();

    /** The camera's state stream. */
    Observable<CameraInternal.State> state();

    enum State { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED, RELEASING, RELEASED }
}
