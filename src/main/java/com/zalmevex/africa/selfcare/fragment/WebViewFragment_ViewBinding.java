/*
 * ButterKnife binding that, when constructed, finds three views by id in source and assigns them
 * to the fragment's fields, failing if one is missing or of the wrong type; unbind sets those
 * fields back to null.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
    public WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131363114, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, 2131363571, "field 'mWebView'", WebView.class);
        target.mParent = Utils.findRequiredViewAsType(source, 2131362840, "field 'mParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mWebView = null;
        target.mParent = null;
    }
}
