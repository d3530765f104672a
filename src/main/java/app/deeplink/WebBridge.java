/*
 * Receives back and action calls from a web page shown by PaymentWebFragment. Each call becomes a
 * coroutine in the fragment's lifecycle scope on Dispatchers.IO, so none outlives that lifecycle.
 */
package app.deeplink;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;


import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridge {
    public final PaymentWebFragment host;

    public WebBridge(PaymentWebFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void backPressed() {
        PaymentWebFragment host2 = this.host;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host2);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Only the fragment is handed to PaymentCloseContinuation; nothing from the page travels
        // with it.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PaymentCloseContinuation(host2, null));
    }

    @JavascriptInterface
    public final void performAction(String data) {
        JSONObject payload = null;
        // Malformed JSON is swallowed and payload stays null. For example, data "abc" still
        // launches PaymentCallbackContinuation, but with a null payload.
        try {
            payload = new JSONObject(data);
        } catch (JSONException e) {
        }
        PaymentWebFragment host2 = this.host;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host2);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The parse happens on the bridge thread before launch, so the coroutine receives an
        // already built JSONObject or null.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PaymentCallbackContinuation(payload, host2, null));
    }
}
