/*
 * Dialog cancel listener whose onCancel reads PermissionHelper.instance into a local and changes
 * no other state.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.DialogInterface;

import kotlin.Lazy;

public final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface it) {
        Lazy defaultInstance = PermissionHelper.instance;
    }
}
