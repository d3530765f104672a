// Stand-in for CameraX (a device API, not rebuilt here): legacy cameras' preferred AE FPS range.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

public class AeFpsRangeLegacyQuirk {
    /** The AE target FPS range to use, or null to leave the camera's default. */
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) {
        this.a = range;
    }
}
