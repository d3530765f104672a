// Stand-in for CameraX (a device API, not rebuilt here): camera2 quirks of the whole device.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirks;
import java.util.Collections;

public final class DeviceQuirks {
    /** No device quirks are known without a real camera stack. */
    public static final Quirks all = new Quirks(Collections.emptyList());

    private DeviceQuirks() {}
}
