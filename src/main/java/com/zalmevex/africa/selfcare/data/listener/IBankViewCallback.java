package com.zalmevex.africa.selfcare.data.listener;

import com.zalmevex.africa.selfcare.data.BankTaskPayload;

/**
 * A screen callback for money-account requests, which may also ask the user for the mPIN.
 */
public interface IBankViewCallback<T> extends IViewCallback<T> {
    void getMPin(BankTaskPayload payload);
}
