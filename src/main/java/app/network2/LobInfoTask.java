/*
 * A GET whose query carries the number, the postpaid flag and an optional transaction id; the
 * reply data is parsed into NdsUserResponse.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.response.NdsUserResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** The line of business (prepaid, postpaid ...) and operator of a number. */
public class LobInfoTask extends BaseTask {
    public LobInfoTask(String number, boolean isPostPaidUser, String transactionId, ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_lob_info, NdsUserResponse.class);
        // Put even when null; start() then sends msisdn with an empty value.
        params.put("msisdn", number);
        // Sent as the text "true" or "false".
        params.put("isPostpaid", String.valueOf(isPostPaidUser));
        if (transactionId != null) params.put("transactionId", transactionId);
    }
}
