/*
 * Runnable posted by setRefreshIndicator that applies its stored refreshing flag to the fragment's
 * refresh layout when it runs.
 */
package com.zalmevex.africa.selfcare.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.africa.selfcare.utils.AppUtils;

/**
 * Shows or hides the refresh indicator of a {@link WebViewFragment}.
 */
public final class WebViewRefreshTask implements Runnable {

    public final WebViewFragment fragment;
    public final boolean refreshing;

    public WebViewRefreshTask(final WebViewFragment fragment, final boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override()
    public void run() {
        final SwipeRefreshLayout swipeRefresh = this.fragment.mRefreshLayout;

        AppUtils.logIfNull(swipeRefresh);

        // The field is read at run time, so if the binding was cleared after posting, the null is
        // logged and the task does nothing.
        if (swipeRefresh == null) {
            return;
        }

        this.fragment.mRefreshLayout.setRefreshing(this.refreshing);
    }

}
