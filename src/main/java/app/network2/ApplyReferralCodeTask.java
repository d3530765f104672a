/*
 * Wraps a POST whose JSON body carries a single referralCode field; the reply data is parsed into
 * SubmitReferralCodeResponse and reaches the listener through BaseTask.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** Applies a friend's referral code to the signed-in number. */
public class ApplyReferralCodeTask extends BaseTask {
    public ApplyReferralCodeTask(ITaskListener listener, String code) {
        super(listener, Request.Method.POST, R.string.url_apply_referral_code, SubmitReferralCodeResponse.class);
        input = new JSONObject();
        // With org.json a null code removes the key, so the body is then an empty JSON object.
        try {
            input.put("referralCode", code);
        } catch (JSONException ignored) {
        }
    }
}
