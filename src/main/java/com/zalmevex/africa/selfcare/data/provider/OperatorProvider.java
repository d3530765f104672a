/*
 * Looks up a number's line-of-business information with LobInfoTask, passing the number, a
 * postpaid flag and a transaction id. Both overloads start the task right away and also return it,
 * so the caller keeps a handle to the request in flight. The second overload sends the result to a
 * ViewCallback together with a View, so the response can be tied back to the view that asked for
 * it.
 */
package com.zalmevex.africa.selfcare.data.provider;

import android.view.View;

import app.network2.BaseTask;
import app.network2.LobInfoTask;
import com.zalmevex.africa.selfcare.data.listener.ViewCallback;

import com.zalmevex.africa.selfcare.data.dto.home.response.NdsUserResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

public class OperatorProvider extends BaseProvider  {

    /* Fetches user's LOB info */

    public BaseTask checkLobInfo(final String number, boolean isPostPaidUser,
                                 String transactionId,
                                 final IViewCallback<NdsUserResponse> callback) {
        LobInfoTask lobInfoTask = new LobInfoTask(number, isPostPaidUser,
                transactionId, new ITaskListener<HttpResponse<NdsUserResponse>>() {
                    @Override
                    public void taskResponseReceived(HttpResponse<NdsUserResponse> response,
                                                     int tag) {
                        notifyResponse(response, callback, tag);
                    }
                });
        executeTask(lobInfoTask);
        // The returned task has already been handed to executeTask, so the caller must not start
        // it a second time.
        return lobInfoTask;
    }

    public BaseTask checkLobInfo(final String number, final View holder,
                                 boolean isPostPaidUser, String transactionId,
                                 final ViewCallback<NdsUserResponse> callback) {
        LobInfoTask lobInfoTask = new LobInfoTask(number, isPostPaidUser,
                transactionId, new ITaskListener<HttpResponse<NdsUserResponse>>() {
            @Override
            public void taskResponseReceived(HttpResponse<NdsUserResponse> response, int tag) {
                // The holder view is passed along with the response so the callback can tell which
                // view the response belongs to.
                notifyResponse(response, callback, tag, holder);
            }
        });
        executeTask(lobInfoTask);
        return lobInfoTask;
    }
}
