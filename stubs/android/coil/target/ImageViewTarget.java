// Stand-in for Coil's ImageViewTarget (coil-base's resources break this build's aapt step): the view a request loads into.
package coil.target;

import android.widget.ImageView;

public class ImageViewTarget {
    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }
}
