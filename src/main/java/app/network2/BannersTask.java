/*
 * Builds a GET for a home tab's banners, whose query string merges the caller's BannerParams
 * values with the tab name.
 */
package app.network2;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.response.BannerInfo;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

/** Offer banners of a home tab. */
public class BannersTask extends BaseTask {
    public BannersTask(ITaskListener listener, BannerParams bannerParams, Enum<?> activeTab) {
        super(listener, Request.Method.GET, R.string.url_offer_banners, BannerInfo.class);
        if (bannerParams != null) putParams(bannerParams.values);
        // Put after the banner values, so a "tab" key among them is overwritten by the enum
        // constant's name.
        if (activeTab != null) params.put("tab", activeTab.name());
    }
}
