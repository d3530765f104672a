package app.binding.callbacks;

import app.avatar.TypefaceCallback;
import callback.RefreshHandler;

/**
 * The refresh listener of a binding's RefreshErrorProgressBar: its retry reaches the binding's
 * onRefresh. sourceId tells which listener of the binding it is.
 */
public class RefreshCallback implements TypefaceCallback {
    public final RefreshHandler handler;
    public final int sourceId;

    public RefreshCallback(RefreshHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onReady() {
        handler.onRefresh();
    }
}
