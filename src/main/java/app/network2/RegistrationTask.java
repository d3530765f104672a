package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;

/** Starts registration of a number; the backend sends it an OTP. The request body (input) is set by the provider. */
public class RegistrationTask extends BaseTask {
    public RegistrationTask(ITaskListener listener) {
        super(listener, Request.Method.POST, R.string.url_registration, RegistrationInfo.class);
    }
}
