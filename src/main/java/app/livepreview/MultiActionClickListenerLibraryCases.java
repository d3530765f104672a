/*
 * Runs one of four click actions on obj, chosen by action. Action 3 sends a copy of the message
 * tied to the clicked view and then message 1 on K. Action 4 swaps the picker's mode between 1 and
 * 2. Action 5 checks the clicked item unless E.q accepts it. Any other action cancels a
 * SheetDialog. Each case casts obj to its own type, so obj must match action.
 */
package app.livepreview;

// Library-only branches that the shrinker merged into MultiActionClickListener: AppCompat's
// AlertController button handler (3), MaterialDatePicker's input-mode toggle (4), the Material
// navigation bar item click (5) and BottomSheetDialog's touch-outside cancel (default). They use
// library internals that cannot compile here and no app code builds these types. Moved here
// unchanged; this file stays out of the build.

import android.content.res.TypedArray;
import android.os.Message;
import androidx.appcompat.view.menu.o_2;
import com.google.android.material.datepicker.r_2;
import app.sheet.SheetDialog;

public final class MultiActionClickListenerLibraryCases {
    public final void onClick(View view) {
        Message message;
        Message secondMessage;
        Message firstMessage;
        switch (action) {
            case 3:
                androidx.appcompat.app.g_2 controller = (androidx.appcompat.app.g_2) obj;
                if (view == controller.k && (firstMessage = controller.m) != null) {
                    // Message.obtain sends a copy because a sent Message is recycled after
                    // dispatch, and the stored one must survive later clicks. The views are tried
                    // in the order k, o, s.
                    message = Message.obtain(firstMessage);
                } else {
                    if (view == controller.o && (secondMessage = controller.q) != null) {
                        message = Message.obtain(secondMessage);
                    } else {
                        if (view == controller.s && (message = controller.u) != null) {
                            message = Message.obtain(message);
                        } else {
                            message = null;
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This is sent even when no button message matched, with controller's b as its
                // obj.
                controller.K.obtainMessage(1, controller.b).sendToTarget();
                break;
            case 4:
                r_2 picker = (r_2) obj;
                int mode = picker.k1;
                // Only modes 2 and 1 are swapped; any other mode leaves the picker unchanged.
                if (mode == 2) {
                    picker.p0(1);
                } else {
                    if (mode == 1) {
                        picker.p0(2);
                    }
                }
                break;
            case 5:
                o_2 itemData = ((com.google.android.material.navigation.d_2) view).getItemData();
                com.google.android.material.navigation.f_2 menuView = (com.google.android.material.navigation.f_2) obj;
                // The item is set checked only when q returns false.
                if (!menuView.E.q(itemData, menuView.D, 0)) {
                    itemData.setChecked(true);
                    break;
                }
                break;
            default:
                SheetDialog sheetDialog = (SheetDialog) obj;
                // A dialog that is not cancelable or not showing is left alone.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // Resolve the theme's close-on-touch-outside flag once and cache it
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray array = sheetDialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // A theme without the attribute gives true, so the dialog cancels on an
                        // outside touch.
                        sheetDialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                break;
        }
    }
}
