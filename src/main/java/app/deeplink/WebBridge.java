package app.deeplink;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import dispatch.IoDispatcher;
import scheduling.CoroutineContextHolder;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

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
        r_2 lifecycleScope = a0_2.i(host2);
        CoroutineContextHolder defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, 0, new PaymentCloseContinuation(host2, null), 2);
    }

    @JavascriptInterface
    public final void performAction(String data) {
        JSONObject payload = null;
        try {
            payload = new JSONObject(data);
        } catch (JSONException e) {
        }
        PaymentWebFragment host2 = this.host;
        r_2 lifecycleScope = a0_2.i(host2);
        CoroutineContextHolder defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, 0, new PaymentCallbackContinuation(payload, host2, null), 2);
    }
}
