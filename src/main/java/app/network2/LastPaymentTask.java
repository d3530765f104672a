package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.LastTransactionDto;
import org.json.JSONObject;

/** Reads the payment that a reversal would undo (payload: flowType, txnId). */
public class LastPaymentTask extends BaseTask {
    public LastPaymentTask(ITaskListener listener, JSONObject payload) {
        super(listener, Request.Method.POST, R.string.url_last_payment, LastTransactionDto.class);
        this.input = payload;
    }
}
