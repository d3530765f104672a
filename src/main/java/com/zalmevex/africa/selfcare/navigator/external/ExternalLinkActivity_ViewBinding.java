/*
 * Binds two views of a layout into fields of ExternalLinkActivity and releases them again. The
 * constructor keeps the activity as a back reference and assigns each view field from the c
 * helpers, which get the root view, the view id, a field label and the expected view class; unbind
 * nulls both fields and the back reference.
 */
package com.zalmevex.africa.selfcare.navigator.external;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

import n.b.c;

public class ExternalLinkActivity_ViewBinding implements Unbinder {
    public ExternalLinkActivity activity;

    public ExternalLinkActivity_ViewBinding(ExternalLinkActivity externalLinkActivity, View view) {
        this.activity = externalLinkActivity;
        externalLinkActivity.mRefreshErrorView = c.b(c.c(view, R.id.refreshErrorView, "field 'mRefreshErrorView'"), R.id.refreshErrorView, "field 'mRefreshErrorView'", RefreshErrorProgressBar.class);
        externalLinkActivity.contentView = c.b(c.c(view, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ExternalLinkActivity externalLinkActivity = this.activity;
        if (externalLinkActivity != null) {
            this.activity = null;
            externalLinkActivity.mRefreshErrorView = null;
            externalLinkActivity.contentView = null;
            return;
        }
        // Reached on any unbind after the first, because the first call already set the back
        // reference to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
