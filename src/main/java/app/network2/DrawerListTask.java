/*
 * A GET for drawer items, parsed into DrawerResponse.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** Items of the navigation drawer for a home tab. */
public class DrawerListTask extends BaseTask {
    public DrawerListTask(ITaskListener listener, Enum<?> activeTab) {
        super(listener, Request.Method.GET, R.string.url_drawer_list, DrawerResponse.class);
        // The enum constant's name becomes the "tab" query value; with a null tab the bare
        // endpoint path is requested.
        if (activeTab != null) params.put("tab", activeTab.name());
    }
}
