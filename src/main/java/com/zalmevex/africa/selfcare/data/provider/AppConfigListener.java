/*
 * Adapts a screen's IViewCallback for AppConfigResponse to the ITaskListener a task reports to.
 * Each reply, with its tag, goes to the provider's notifyResponse, which posts it to the main
 * thread.
 */
package com.zalmevex.africa.selfcare.data.provider;

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

/** Hands a AppConfigTask reply to the screen's callback through its provider (main thread, attached only). */
public class AppConfigListener implements ITaskListener<HttpResponse<AppConfigResponse>> {
    /**
     * Fixed at construction. A task holding this listener keeps the provider and callback
     * reachable until detach nulls the task's listener.
     */
    private final BaseProvider provider;
    private final IViewCallback<AppConfigResponse> callback;

    public AppConfigListener(BaseProvider provider, IViewCallback<AppConfigResponse> callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void taskResponseReceived(HttpResponse<AppConfigResponse> response, int tag) {
        provider.notifyResponse(response, callback, tag);
    }
}
