package com.zalmevex.africa.selfcare.data.listener;

/**
 * What a screen gets back from a data provider, on the main thread.
 *
 * @param <T> data of a successful reply
 */
public interface IViewCallback<T> {
    void onSuccess(T data);

    void onError(String errorMessage, int errorCode, T data);
}
