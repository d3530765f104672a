// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android.actions.render;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/** A push payload as JSON: title, message, variation id, custom data and the prime action. */
public class PushNotificationData {
    /**
     * Each getter reads the JSON when it is called. A null payload becomes an empty object, so the
     * getters then give null or an empty bundle.
     */
    private final JSONObject json;

    public PushNotificationData(JSONObject json, Context context) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getTitle() { return json.optString("title", null); }
    public String getContentText() { return json.optString("message", null); }
    public String getVariationId() { return json.optString("identifier", null); }

    public Bundle getCustomData() {
        Bundle bundle = new Bundle();
        JSONObject custom = json.optJSONObject("custom");
        if (custom != null) {
            java.util.Iterator<String> keys = custom.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, custom.optString(key));
            }
        }
        return bundle;
    }

    public CallToAction getPrimeCallToAction() {
        JSONObject cta = json.optJSONObject("cta");
        if (cta == null) {
            return null;
        }
        return new CallToAction(cta.optString("id", null), CallToAction.TYPE.LINK, cta.optString("actionLink", null), true);
    }
}
