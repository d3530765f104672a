// Stand-in for CameraX (a device API, not rebuilt here): the large-JPEG device quirk.
package androidx.camera.core.internal.compat.quirk;

import java.util.Collections;
import java.util.Set;

/** Devices whose JPEGs carry trailing padding after the end-of-image marker. */
public class LargeJpegImageQuirk {
    /** Device models (upper case) known to have the quirk; none are listed in this stand-in. */
    public static final Set<String> a = Collections.emptySet();

    /** Whether the current device has the quirk for another reason. */
    public static boolean b() {
        return false;
    }
}
