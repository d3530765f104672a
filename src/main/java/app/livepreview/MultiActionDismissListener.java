/*
 * Popup dismiss listener chosen by a type code. For type 0 it clears every drawable from the
 * LivePreviewActivity container overlay, which removes the white layer the help popup adds. Other
 * types do nothing.
 */
package app.livepreview;

import android.widget.PopupWindow;

import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class MultiActionDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int type;

    public MultiActionDismissListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                ((LivePreviewActivity) this.target).container.getOverlay().clear();
                break;
        }
    }
}
