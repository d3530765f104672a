/*
 * Exposes close, error and success callbacks to a web page shown by PaystackWebFragment. Close and
 * error hand their work to coroutines in the fragment's lifecycle scope on Dispatchers.IO, so that
 * work stops when the lifecycle ends. Success goes straight to the view model.
 */
package app.deeplink;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;


import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class FlowCallbackBridge {
    public final PaystackWebFragment host;

    public FlowCallbackBridge(PaystackWebFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void close(String message) {
        PaystackWebFragment host2 = this.host;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host2);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The page's message is not passed on here; ProcessingStartCoroutine receives only the
        // fragment.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProcessingStartCoroutine(host2, null));
    }

    @JavascriptInterface
    public final void error(String message) {
        PaystackWebFragment host2 = this.host;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host2);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Unlike close, the raw message travels into ParseErrorCoroutine along with the fragment.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ParseErrorCoroutine(message, host2, null));
    }

    @JavascriptInterface
    public final void success(String message) {
        // Runs with no coroutine, on whichever thread the WebView uses for bridge calls, and
        // passes the raw message to onPaymentSuccess.
        this.host.getViewModel().onPaymentSuccess(message);
    }
}
