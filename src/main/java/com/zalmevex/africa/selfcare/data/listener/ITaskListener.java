package com.zalmevex.africa.selfcare.data.listener;

/**
 * @param <T> data which would be returned after completion of task
 */
public interface ITaskListener<T> {
    /** tag is the id (hashCode) of the task that answered. */
    void taskResponseReceived(T response, int tag);
}
