/*
 * Builds a GET request for the app configuration, parsed into AppConfigResponse; the only query
 * value it adds is the app version.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** The app configuration of a country (the caller passes its code). */
public class AppConfigTask extends BaseTask {
    public AppConfigTask(String appVersion, ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_app_config, AppConfigResponse.class);
        // A null version is left out, so start() requests the bare endpoint path with no query
        // string.
        if (appVersion != null) params.put("appVersion", appVersion);
    }
}
