package app.livepreview;

// Library-only branch that the shrinker merged into MultiActionDismissListener: the AppCompat menu
// popup's dismiss forwarding (default kind), whose class is internal to the library. Moved here
// unchanged; this file stays out of the build.

import androidx.appcompat.view.menu.w_2;

final class MultiActionDismissListenerLibraryCases {
    public final void onDismiss() {
        switch (this.type) {
            default:
                ((w_2) this.target).onDismiss();
                break;
        }
    }
}
