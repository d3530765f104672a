package com.zalmevex.africa.selfcare.data.listener;

import com.zalmevex.africa.selfcare.data.BankTaskPayload;

/**
 * @param <T> data which would be returned after completion of task
 */
public interface IBankTaskListener<T> extends ITaskListener<T> {
    void getMPin(BankTaskPayload payload);
}
