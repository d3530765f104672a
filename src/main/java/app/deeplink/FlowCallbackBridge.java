package app.deeplink;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import dispatch.IoDispatcher;
import scheduling.CoroutineContextHolder;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;

public final class FlowCallbackBridge {
    public final PaystackWebFragment host;

    public FlowCallbackBridge(PaystackWebFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void close(String message) {
        PaystackWebFragment host2 = this.host;
        r_2 lifecycleScope = a0_2.i(host2);
        CoroutineContextHolder defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, 0, new ProcessingStartCoroutine(host2, null), 2);
    }

    @JavascriptInterface
    public final void error(String message) {
        PaystackWebFragment host2 = this.host;
        r_2 lifecycleScope = a0_2.i(host2);
        CoroutineContextHolder defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, 0, new ParseErrorCoroutine(message, host2, null), 2);
    }

    @JavascriptInterface
    public final void success(String message) {
        this.host.getViewModel().onPaymentSuccess();
    }
}
