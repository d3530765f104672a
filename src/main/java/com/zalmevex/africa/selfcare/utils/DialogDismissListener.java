/*
 * Removes a dismissed dialog from DialogUtils.dialogs while holding that list's lock, and does
 * nothing when the list is null.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ArrayList openDialogs = DialogUtils.dialogs;
        if (openDialogs != null) {
            synchronized (openDialogs) {
                openDialogs.remove(dialogInterface);
            }
        }
    }
}
