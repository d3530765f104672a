/*
 * Reads the system display size once, when the class loads; screenSize is the same Point object as
 * metrics, so both always hold the same values.
 */
package common.app.base.core.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels: metrics.x is the width and metrics.y the height.
 */
public final class DisplayUtils {
    public static final Point metrics = new Point();
    public static final Point screenSize = metrics;

    static {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        metrics.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static int dpToPx(int dp) {
        // Rounds dp times density, e.g. 16dp at density 2.75 gives 44px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private DisplayUtils() {
    }
}
