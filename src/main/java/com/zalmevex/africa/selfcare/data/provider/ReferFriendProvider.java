/*
 * Builds the JSON payload for a referral code. Device info entries go in first, then the
 * rooted-device flag and the code, with the checked JSONException from each put ignored.
 */
package com.zalmevex.africa.selfcare.data.provider;

import app.core.shared.modules.network.payload.JsonPayload;
import app.core.shared.modules.utils.DeviceMetrics;
import app.core.shared.modules.utils.LogUtil;

import com.zalmevex.africa.selfcare.data.dto.ReferFriendResponse;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;

import org.json.JSONException;

public class ReferFriendProvider extends BaseProvider {

    /* Prepares the refer code payload */
    public void postReferCode(String code, final IViewCallback<ReferFriendResponse> callback) {
        LogUtil.d("REFERRAL", "Posting refer code");
        JsonPayload jsonPayload = new JsonPayload();
        // Device info entries are added first, so the later put calls replace any entry with the
        // same key, since JSONObject.put overwrites an existing name.
        jsonPayload.putAll(DeviceMetrics.getDeviceInfo());
        Boolean isRooted = DeviceMetrics.isRootedDevice();
        try {
            jsonPayload.put("isRootedDevice", isRooted);
        } catch (JSONException ignored) {}
        try {
            jsonPayload.put("referralCode", code);
        } catch (JSONException ignored) {}
    }


}
