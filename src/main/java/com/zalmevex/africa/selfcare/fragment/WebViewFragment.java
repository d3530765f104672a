/*
 * Shows a web page or an HTML string inside a dialog fragment, driven by its argument bundle.
 * onViewCreated reads the arguments, configures the refresh layout and WebView settings, attaches
 * the payment and chrome clients and the key listener, then calls loadContent, which takes a URL
 * from "au" or "ax" and may also load inline HTML from "ad". The refresh indicator is switched
 * through WebViewRefreshTask, posted to the refresh layout. File-chooser results return through
 * onActivityResult into mFilePathCallback. The back key walks WebView history before the host sees
 * it, and onDestroyView detaches the clients and listeners set in onViewCreated.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.deeplink.PaymentWebViewClient;
import app.webview.CustomWebChromeClient;

import butterknife.BindView;

import com.zalmevex.africa.selfcare.utils.StringUtils;

import ui.BaseDialogFragment;
import ui.ToolbarHost;

public class WebViewFragment extends BaseDialogFragment implements View.OnKeyListener {
    /**
     * Request code matched in onActivityResult to route file-chooser results to mFilePathCallback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1000;

    public ToolbarHost hostCallbacks;

    @BindView(2131363114)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(2131363571)
    WebView mWebView;

    @BindView(2131362840)
    RelativeLayout mParent;

    public Bundle arguments;

    /**
     * Last URL passed to loadUrl by loadContent; it is unchanged when only "ad" data is loaded.
     */
    public String currentUrl;

    // Receives the files picked for the page's file chooser
    public ValueCallback mFilePathCallback;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent,
            final Bundle state) {

        // Inflated without attaching to the parent, because the fragment machinery adds the
        // returned view itself.
        final View view = inflater.inflate(2131558631, parent, false);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The load is stopped and the clients and listeners are unhooked before super, so no page,
        // key or refresh callback reaches this fragment once its views go away.
        this.mWebView.stopLoading();
        this.mWebView.setWebViewClient(null);
        this.mWebView.setWebChromeClient(null);
        this.mWebView.setOnKeyListener(null);
        this.mRefreshLayout.setOnRefreshListener(null);
        // Dropped here and set again in onViewCreated when the activity implements ToolbarHost.
        this.hostCallbacks = null;

        super.onDestroyView();
    }



    @Override()
    public final void onViewCreated(final View view, final Bundle state) {
        super.onViewCreated(view, state);

        // Cached per view creation; with a null bundle, loadContent loads nothing and the
        // toolbar-mode check is skipped.
        this.arguments = getArguments();

        this.mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The swipe gesture is off, so the layout acts only as a progress indicator driven by
        // setRefreshIndicator; onRefresh still reloads when called directly.
        this.mRefreshLayout.setEnabled(false);
        this.mRefreshLayout.setOnRefreshListener(this);

        // A hardware layer is used only when the flag is true; a missing bundle or flag gives a
        // software layer.
        if (this.arguments != null && this.arguments.getBoolean("hardwareAccelerated")) {
            this.mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            this.mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // Web client configuration
        final PaymentWebViewClient webClient = new PaymentWebViewClient(this, 2 );
        final CustomWebChromeClient webChromeClient = new CustomWebChromeClient(this, 3);

        // With mixed content never allowed, an HTTPS page cannot load HTTP subresources.
        this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        this.mWebView.getSettings().setLoadWithOverviewMode(false);
        this.mWebView.getSettings().setUseWideViewPort(false);
        this.mWebView.getSettings().setBuiltInZoomControls(true);
        this.mWebView.getSettings().setSupportZoom(true);
        this.mWebView.getSettings().setDisplayZoomControls(false);
        this.mWebView.getSettings().setNeedInitialFocus(true);
        // JavaScript and DOM storage are enabled for page scripts, while geolocation and file
        // access stay off.
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mWebView.getSettings().setGeolocationEnabled(false);
        this.mWebView.getSettings().setAllowFileAccess(false);
        this.mWebView.setWebViewClient(webClient);
        this.mWebView.setWebChromeClient(webChromeClient);
        // Lets onKey intercept the back key while the WebView has focus.
        this.mWebView.setOnKeyListener(this);

        // Toolbar host
        if (getActivity() instanceof ToolbarHost) {
            this.hostCallbacks = (ToolbarHost) getActivity();
        }

        loadContent();

        if(this.arguments != null && this.arguments.containsKey("m")){
                // check for the mode that specifies no toolbar in the webview
            String mode = this.arguments.getString("m", "");
            if(!StringUtils.isNullOrEmpty(mode) &&
                    mode.equalsIgnoreCase("notoolbar")){
                    // remove the padding added
                this.mParent.setPadding(0, 0, 0, 0);
            }
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRefresh() {
        loadContent();
    }

    public final void loadContent() {

        // "au" takes precedence over "ax" when both are present; with neither, no URL is loaded
        // and currentUrl keeps its earlier value.
        if (this.arguments != null && this.arguments.containsKey("au")) {
            // URL
            this.currentUrl = StringUtils
                    .formatUrl(this.arguments.getString("au"));
            setRefreshIndicator(true);
            this.mWebView.loadUrl(this.currentUrl);
        } else if (this.arguments != null && this.arguments.containsKey("ax")) {
            this.currentUrl = StringUtils
                    .formatUrl(this.arguments.getString("ax"));
            setRefreshIndicator(true);
            this.mWebView.loadUrl(this.currentUrl);
        }

        // Checked independently of the URL keys, so a bundle holding both "au" and "ad" issues
        // loadUrl and then loadData on the same WebView.
        if ((this.arguments != null) && this.arguments.containsKey("ad")) {
            // Data
            this.mWebView.loadData(this.arguments.getString("ad"),
                    "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only INPUT_FILE_REQUEST_CODE is handled; any other code ends after the super call.
        switch (requestCode) {
            case INPUT_FILE_REQUEST_CODE:
                // A cancelled pick answers any pending callback with null and clears it; with no
                // pending callback nothing is delivered.
                if (resultCode != Activity.RESULT_OK || mFilePathCallback == null) {
                    // Nothing to deliver for this request
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                    return;
                }
                // The picked file is delivered as one Uri in a one-element array; when the result
                // Intent is null, that element is null.
                final Uri[] uris = new Uri[1];
                uris[0] = (data == null ? null : data.getData());
                mFilePathCallback.onReceiveValue(uris);
                // Cleared after delivery, so a repeated result for this code finds no pending
                // callback and delivers nothing.
                mFilePathCallback = null;
                break;
        }
    }

    @Override()
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Example: page A then page B is loaded; back on B goes to A and returns true, consuming
        // the key; back on A finds no history, returns false, and the host handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }

        return false;
    }

    public final void setRefreshIndicator(final boolean refreshing) {
        // Posting defers the change to the UI thread, where the task rechecks the field in case
        // the view was unbound in the meantime.
        this.mRefreshLayout.post(new WebViewRefreshTask(this, refreshing));
    }

}
