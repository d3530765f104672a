/*
 * Binds the activity's toolbar view into its mToolbar field at construction, and clears that field
 * again on unbind.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;

import butterknife.Unbinder;

import com.zalmevex.africa.selfcare.R;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

public class WebviewActivity_ViewBinding implements Unbinder {
    public WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity webviewActivity, View view) {
        this.target = webviewActivity;
        // Throws if the view has no R.id.toolbar or it is not an Toolbar.
        webviewActivity.mToolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        WebviewActivity webviewActivity = this.target;
        if (webviewActivity != null) {
            // Clearing target first means a second unbind call reaches the throw instead of
            // running again.
            this.target = null;
            webviewActivity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
