package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;

/** Registers the device from its SIM (IMSI) and attestation. The request body (input) is set by the provider. */
public class ImsiRegistrationTask extends BaseTask {
    public ImsiRegistrationTask(ITaskListener listener) {
        super(listener, Request.Method.POST, R.string.url_imsi_registration, RegistrationInfo.class);
    }
}
