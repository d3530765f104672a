package com.zalmevex.africa.selfcare.data.provider;

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigDto;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

/** Hands a AppConfigTask reply to the screen's callback through its provider (main thread, attached only). */
public class AppConfigListener implements ITaskListener<HttpResponse<AppConfigDto>> {
    private final BaseProvider provider;
    private final IViewCallback<AppConfigDto> callback;

    public AppConfigListener(BaseProvider provider, IViewCallback<AppConfigDto> callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void taskResponseReceived(HttpResponse<AppConfigDto> response, int tag) {
        provider.notifyResponse(response, callback, tag);
    }
}
