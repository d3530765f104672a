/*
 * A POST whose JSON body holds only adId; the reply data is parsed as a Boolean.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Registers the device's advertising id with the backend. */
public class SendAdIdTask extends BaseTask {
    public SendAdIdTask(ITaskListener listener, String adId) {
        super(listener, Request.Method.POST, R.string.url_send_ad_id, Boolean.class);
        input = new JSONObject();
        // With org.json a null adId removes the key, so the body is then an empty JSON object.
        try {
            input.put("adId", adId);
        } catch (JSONException ignored) {
        }
    }
}
