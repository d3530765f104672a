/*
 * Dismisses the dialog on every click and then reports the positive button (-1) to the optional
 * listener, whatever action code it holds.
 */
package com.zalmevex.africa.selfcare.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final DialogInterface.OnClickListener listener;

    public DialogDismissClickListener(int i, Dialog dialog2, DialogInterface.OnClickListener onClickListener) {
        this.action = i;
        this.dialog = dialog2;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
            case 2:
            default:
                // The dismissal happens before the callback, so the listener receives a dialog
                // that is already closing.
                Dialog dialog = this.dialog;
                dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onClick(dialog, -1);
                }
                return;
        }
    }
}
