package com.zalmevex.africa.selfcare.data.provider;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.network2.TaskBase;
import app.task.TaskRunnable;

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponseStatus;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.listener.ViewCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the data providers: runs tasks for a screen and hands their replies to the screen's
 * callbacks on the main thread, but only while the provider is attached (between the screen's
 * attach and detach calls). detach drops the listeners of the tasks still running.
 */
public class BaseProvider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TaskBase> runningTasks = new ArrayList<>();
    private volatile boolean attached;

    public void attach() {
        attached = true;
    }

    public void detach() {
        attached = false;
        synchronized (runningTasks) {
            for (TaskBase task : runningTasks) {
                synchronized (task) {
                    task.listener = null;
                }
            }
            runningTasks.clear();
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public void executeTask(TaskBase task) {
        synchronized (runningTasks) {
            runningTasks.add(task);
        }
        task.start();
    }

    private static final Map<String, Set<String>> cacheKeysByGroup = new HashMap<>();

    /** Runs a backend request; its cached reply is filed under group for invalidateCacheGroup. */
    public void executeRequest(String group, ProviderRequestTask task) {
        synchronized (cacheKeysByGroup) {
            Set<String> keys = cacheKeysByGroup.get(group);
            if (keys == null) cacheKeysByGroup.put(group, keys = new HashSet<>());
            keys.add(task.getCacheKey());
        }
        executeTask(task);
    }

    /**
     * Marks the cached replies of a group stale; fullExpire also makes them unusable, so the next
     * request goes to the network.
     */
    public static void invalidateCacheGroup(String group, boolean fullExpire) {
        List<String> keys;
        synchronized (cacheKeysByGroup) {
            Set<String> known = cacheKeysByGroup.get(group);
            if (known == null) return;
            keys = new ArrayList<>(known);
        }
        for (String key : keys) {
            app.network6.VolleyQueues.requestQueue.getCache().invalidate(key, fullExpire);
        }
    }

    public boolean isSuccessResponse(HttpResponse<?> response) {
        return response != null && response.getStatus() != null && response.getStatus().isSuccess();
    }

    /** Posts the reply to the main thread; tag is the id of the task that answered. */
    public <T> void notifyResponse(HttpResponse<T> response, IViewCallback<? super T> callback, int tag) {
        mainHandler.post(new TaskRunnable(7, this, response, callback));
    }

    /** As above, for a callback that gets the view the request was made for. */
    public <T> void notifyResponse(HttpResponse<T> response, ViewCallback<? super T> callback, int tag, View holder) {
        mainHandler.post(() -> {
            if (!attached || callback == null || response == null) return;
            HttpResponseStatus status = response.getStatus();
            if (status != null && status.isSuccess()) {
                callback.onSuccess(response.getData(), holder);
            } else {
                callback.onError(status == null ? null : status.getErrorMessage(), status == null
                        ? com.zalmevex.africa.selfcare.network.response.ResponseConfig.ResponseError.UNKOWN_ERROR.getCode()
                        : status.getErrorCode(), response.getData(), holder);
            }
        });
    }

    /** Runs on the main thread: success goes to onSuccess, anything else to onError. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deliverResponse(BaseProvider provider, HttpResponse response, IViewCallback callback) {
        if (!provider.attached || callback == null || response == null) return;
        HttpResponseStatus status = response.getStatus();
        if (status != null && status.isSuccess()) {
            callback.onSuccess(response.getData());
        } else if (status != null) {
            callback.onError(status.getErrorMessage(), status.getErrorCode(), response.getData());
        } else {
            callback.onError(null, com.zalmevex.africa.selfcare.network.response.ResponseConfig.ResponseError.UNKOWN_ERROR.getCode(), response.getData());
        }
    }
}
