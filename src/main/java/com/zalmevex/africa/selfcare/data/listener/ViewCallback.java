package com.zalmevex.africa.selfcare.data.listener;

import android.view.View;

/**
 * A provider callback for a request made on behalf of one view (a list row, a card): the view
 * comes back with the reply so the right one is updated.
 */
public interface ViewCallback<T> {
    void onSuccess(T data, View holder);

    void onError(String errorMessage, int errorCode, T data, View holder);
}
