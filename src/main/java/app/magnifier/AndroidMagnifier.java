/*
 * Wraps a platform Magnifier as a MagnifierController. It converts between the packed long
 * coordinates used elsewhere and the separate x, y, width and height values the platform API
 * takes; dismiss and update pass straight through.
 */
package app.magnifier;

import app.common.ULongKt;
import app.geometry.SelectionAnchor;

import android.widget.Magnifier;

public class AndroidMagnifier implements MagnifierController {
    public final Magnifier magnifier;

    public AndroidMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        magnifier.show(SelectionAnchor.getX(sourceCenter), SelectionAnchor.getY(sourceCenter));
    }

    public final void dismiss() {
        magnifier.dismiss();
    }

    public final long getSize() {
        return ULongKt.pack(magnifier.getWidth(), magnifier.getHeight());
    }

    public final void updateContent() {
        magnifier.update();
    }
}
