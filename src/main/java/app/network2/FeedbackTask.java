/*
 * A parameterless GET whose reply data is parsed into RateFeedbackDto and passed to the listener
 * by BaseTask.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.RateFeedbackDto;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** The feedback tags offered for a rating. */
public class FeedbackTask extends BaseTask {
    public FeedbackTask(ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_feedback_tags, RateFeedbackDto.class);
    }
}
