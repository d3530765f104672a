// Stand-in for CameraX (a device API, not rebuilt here): devices that crop some stream sizes.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
