package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** Registers the device with the key the backend handed out earlier, with no OTP step. */
public class AutoRegistrationTask extends BaseTask {
    public AutoRegistrationTask(ITaskListener listener, String registrationKey) {
        super(listener, Request.Method.POST, R.string.url_auto_registration, RegistrationInfo.class);
        if (registrationKey != null) params.put("registrationKey", registrationKey);
    }
}
