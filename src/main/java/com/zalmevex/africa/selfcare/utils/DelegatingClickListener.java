/*
 * Wraps a dialog click listener and forwards every click to it, with the same dialog and button
 * index, whatever action code it was built with.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.DialogInterface;

public final class DelegatingClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DialogInterface.OnClickListener listener;

    /**
     * The listener must be non-null, since onClick calls it on every path.
     */
    public DelegatingClickListener(DialogInterface.OnClickListener onClickListener, int i) {
        this.action = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.listener.onClick(dialogInterface, i);
                return;
            default:
                this.listener.onClick(dialogInterface, i);
                return;
        }
    }
}
