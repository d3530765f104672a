/*
 * Holds a promo code and its description. It is built either from a code string alone or by
 * parsing an applied-promo JSON response.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoCodeInfo {

    private String code;

    private String desc;

    public PromoCodeInfo(String code) {
        this.code = code;
    }

    public PromoCodeInfo(JSONObject promoAppliedResponse) {
        parsePromoData(promoAppliedResponse);
    }

    private void parsePromoData(JSONObject data) {
        try {
            // A missing code key throws; the exception is swallowed, so code stays null and the
            // description is still read.
            code = data.getString(Keys.code);
        } catch (JSONException e) {

        }

        // optString yields an empty string for a missing key, so desc is never null after JSON
        // parsing, though it is null for the String constructor.
        desc = data.optString(Keys.description);
        }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public interface Keys {
        String code = "code";
        String description = "description";
    }

}
