/*
 * A parameterless GET for the launch configuration; BaseTask parses the reply data into
 * LaunchConfigDto and forwards it to the listener.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.launchconfig.LaunchConfigDto;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** The launch configuration: the countries served and their settings. */
public class LaunchConfigTask extends BaseTask {
    public LaunchConfigTask(ITaskListener listener) {
        super(listener, Request.Method.GET, R.string.url_launch_config, LaunchConfigDto.class);
    }
}
