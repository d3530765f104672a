package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;

/** Verifies the one-time password sent to the number being registered. The request body (input) is set by the provider. */
public class VerifyOtpTask extends BaseTask {
    public VerifyOtpTask(ITaskListener listener) {
        super(listener, Request.Method.POST, R.string.url_verify_otp, RegistrationInfo.class);
    }
}
