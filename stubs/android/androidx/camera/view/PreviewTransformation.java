// Stand-in for CameraX (a device API, not rebuilt here): how preview frames map onto the view.
package androidx.camera.view;

import android.util.Size;

public class PreviewTransformation {
    public Object transformationInfo;
    public Size resolution;

    public void setTransformationInfo(Object info, Size resolution) {
        this.transformationInfo = info;
        this.resolution = resolution;
    }
}
