/*
 * Fetches feedback tags for a rating and posts a user's rating. The tag request goes through
 * FeedbackTask, and if that request fails a second FeedbackTask marked as a fallback is sent once,
 * with its result passed on as it is. Posting a rating builds a JSON body and places a RequestJob
 * on the job queue of a shared NetworkManager, which is created on first use; no result comes back
 * to the caller.
 */
package com.zalmevex.africa.selfcare.data.provider;

import app.core.shared.modules.network.payload.JsonPayload;
import app.core.shared.modules.remote.jobs.NetworkManager;
import app.core.shared.modules.remote.jobs.NetworkRequest;
import app.network2.BaseTask;
import app.network2.FeedbackTask;
import app.core.shared.modules.utils.StringResources;
import app.worker.engine.base.JobManager;
import app.worker.engine.base.tasks.network.RequestJob;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.RateFeedbackDto;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RateUsProvider extends BaseProvider {

    private static final String LOG_TAG = "RateUsProvider";

    /**
     * Names of the query parameters sent with the tag request.
     */
    public interface Keys {
        String tag = "tag";
        String rate = "rate";
        String siNumber = "siNumber";
    }

    /**
     * Get the list of different tags for feedback
     */
    public void getFeedbackList(String tag, int rate, String siNumber,
                                final IViewCallback<RateFeedbackDto> callback) {
        BaseTask baseTask = new FeedbackTask(new ITaskListener<HttpResponse<RateFeedbackDto>>() {
            @Override
            public void taskResponseReceived(HttpResponse<RateFeedbackDto> rateFeedbackDtoHttpResponse, int tag) {
                // On failure a single retry is made: the fallback task's listener forwards
                // whatever it gets without checking, so a failed fallback reaches the callback and
                // no further retry happens.
                if (isSuccessResponse(rateFeedbackDtoHttpResponse)) {
                    notifyResponse(rateFeedbackDtoHttpResponse, callback, tag);
                } else {
                    BaseTask baseTask1 = new FeedbackTask(new ITaskListener<HttpResponse<RateFeedbackDto>>() {
                        @Override
                        public void taskResponseReceived(HttpResponse<RateFeedbackDto> rateFeedbackDtoHttpResponse, int tag) {
                            notifyResponse(rateFeedbackDtoHttpResponse, callback, tag);
                        }
                    });
                    // The fallback task is sent without the tag, rate and siNumber parameters,
                    // because only the first task gets a parameter map.
                    baseTask1.isFallback = true;
                    executeTask(baseTask1);
                }
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put(Keys.tag, tag);
        params.put(Keys.rate, String.valueOf(rate));
        params.put(Keys.siNumber, siNumber);
        // The map is set directly on the task field and must be in place before executeTask runs.
        baseTask.params = params;
        executeTask(baseTask);
    }

    /**
     * A method to post user feedback
     */
    public void postFeedback(float rating, String message) {

        // JsonPayload is used through the JSONObject type, so put can throw the checked
        // JSONException caught below.
        JSONObject jsonPayload = new JsonPayload();

        try {
            jsonPayload.put("message", message);
        } catch (JSONException ignored) {
        }

        // The rating is sent as text; for example 4.0f becomes "4.0".
        String ratingS = "" + rating;
        try {
            jsonPayload.put("rating", ratingS);
        } catch (JSONException ignored) {
        }

        NetworkRequest request = new NetworkRequest(
                StringResources.getString(R.string.url_rating_feedback), jsonPayload.toString());
        // lazily create the shared manager, then queue the request as a job
        if (NetworkManager.instance == null) {
            synchronized (NetworkManager.class) {
                if (NetworkManager.instance == null) {
                    NetworkManager.instance = new NetworkManager();
                }
            }
        }
        // NetworkManager.instance is used as a JobManager; the job gets its request before it goes
        // on the queue, so whatever runs the job sees a complete request.
        JobManager jobManager = NetworkManager.instance;
        RequestJob job = jobManager.jobFactory.create(RequestJob.class);
        job.request = request;
        jobManager.jobQueue.add(job);
    }
}
