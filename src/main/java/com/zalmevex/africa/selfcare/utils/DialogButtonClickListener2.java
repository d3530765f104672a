/*
 * Turns a view click into a dialog button callback and dismisses the dialog. The action code
 * chooses which button index is reported and whether the dismissal comes before or after the
 * callback.
 */
package com.zalmevex.africa.selfcare.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.inbox.ActionClickListener;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final int action;
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    /**
     * Built without a listener, so every action code only dismisses the dialog.
     */
    public DialogButtonClickListener2(Dialog dialog2, int i) {
        this.action = i;
        this.listener = null;
        this.dialog = dialog2;
    }

    public DialogButtonClickListener2(int i, Dialog dialog2, DialogInterface.OnClickListener onClickListener) {
        this.action = i;
        this.dialog = dialog2;
        this.listener = onClickListener;
    }

    /**
     * Fixed to action 4, which dismisses the dialog first and then reports the negative button to
     * the given listener.
     */
    public DialogButtonClickListener2(Dialog dialog2, ActionClickListener actionClickListener) {
        this.action = 4;
        this.dialog = dialog2;
        this.listener = actionClickListener;
    }

    @Override
    public final void onClick(View view) {
        // The index follows DialogInterface: -1 is positive, -2 negative and -3 neutral. Actions
        // 1, 2, 5 and any unknown code report -1 and then dismiss; action 0 reports -2 and then
        // dismisses; actions 4 and 6 dismiss before reporting -2.
        switch (this.action) {
            case 0:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -2);
                    this.dialog.dismiss();
                    return;
                }
                this.dialog.dismiss();
                return;
            case 1:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -1);
                    this.dialog.dismiss();
                    return;
                }
                this.dialog.dismiss();
                return;
            case 2:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -1);
                    this.dialog.dismiss();
                    return;
                }
                this.dialog.dismiss();
                return;
            // Action 3 is the only one that leaves the dialog open when a listener exists, so that
            // listener decides whether the dialog closes.
            case 3:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -3);
                    return;
                } else {
                    this.dialog.dismiss();
                    return;
                }
            // Because the dismissal comes first, the listener receives a dialog that is already
            // being dismissed.
            case 4:
                this.dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -2);
                    return;
                }
                return;
            case 5:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -1);
                    this.dialog.dismiss();
                    return;
                }
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -2);
                    return;
                }
                return;
            default:
                if (this.listener != null) {
                    this.listener.onClick(this.dialog, -1);
                    this.dialog.dismiss();
                    return;
                }
                this.dialog.dismiss();
                return;
        }
    }
}
