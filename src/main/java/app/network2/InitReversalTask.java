/*
 * A POST that sends the caller's JSON object as the body; the reply data is parsed into
 * FavoriteResponse.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.home.response.FavoriteResponse;
import org.json.JSONObject;

/** Asks for a payment to be reversed (payload: flowType, txnId). */
public class InitReversalTask extends BaseTask {
    public InitReversalTask(ITaskListener listener, JSONObject payload) {
        super(listener, Request.Method.POST, R.string.url_init_reversal, FavoriteResponse.class);
        // The object is held by reference, so changes the caller makes to it before start() reach
        // the request.
        this.input = payload;
    }
}
