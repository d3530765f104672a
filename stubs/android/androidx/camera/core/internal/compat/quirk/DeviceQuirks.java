// Stand-in for CameraX (a device API, not rebuilt here): quirks of the device as a whole.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirks;
import java.util.Collections;

public final class DeviceQuirks {
    /** No device quirks are known without a real camera stack. */
    public static final Quirks all = new Quirks(Collections.emptyList());

    private DeviceQuirks() {}

    public static <T> T get(Class<T> quirkClass) {
        return all.get(quirkClass);
    }
}
