/*
 * Adapts a screen's IViewCallback for LaunchConfigDto to the ITaskListener a task reports to. Each
 * reply goes with its tag to the provider's notifyResponse, which posts it to the main thread.
 */
package com.zalmevex.africa.selfcare.data.provider;

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.LaunchConfigDto;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

/** Hands a LaunchConfigTask reply to the screen's callback through its provider (main thread, attached only). */
public class LaunchConfigListener implements ITaskListener<HttpResponse<LaunchConfigDto>> {
    /**
     * Both references are fixed at construction and stay reachable from a running task until
     * detach nulls that task's listener.
     */
    private final BaseProvider provider;
    private final IViewCallback<LaunchConfigDto> callback;

    public LaunchConfigListener(BaseProvider provider, IViewCallback<LaunchConfigDto> callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void taskResponseReceived(HttpResponse<LaunchConfigDto> response, int tag) {
        provider.notifyResponse(response, callback, tag);
    }
}
