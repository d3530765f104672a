package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.forceupdate.ForceUpdateInfo;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** Asks whether this app version must or may be updated. */
public class ForceUpdateTask extends BaseTask {
    public ForceUpdateTask(ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_force_update, ForceUpdateInfo.class);
    }
}
