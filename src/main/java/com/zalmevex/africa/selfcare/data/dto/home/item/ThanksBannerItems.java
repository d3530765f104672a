/*
 * Parses a thanks banner entry from JSON. It reads a rank, a banner click URI and image URL, and a
 * popup click URI, image URL and count. Each of the last two groups is read only when its nested
 * object is present.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import org.json.JSONObject;

public class ThanksBannerItems {

    public interface Keys {
        String rank = "rank";
        String banner = "banner";
        String popup = "popup";
        String clickUrl = "clickUrl";
        String imageUrl = "imgUrl";
        String popupCount = "popupCount";

    }

    private int rank;
    private String bannerClickUri;
    private String bannerImageUrl;
    private String popupClickUri;
    private String popImageUrl;
    private int popupCount;

    public ThanksBannerItems(JSONObject value) {
        parse(value);
    }

    /**
     * A null content object throws NullPointerException at the rank read. A missing nested object
     * leaves its strings null, while a present object with a missing key gives an empty string.
     */
    private void parse(JSONObject content) {
        this.rank = content.optInt(Keys.rank);
        JSONObject object = content.optJSONObject(Keys.banner);
        JSONObject  cta;

        if (object != null) {
            bannerClickUri = object.optString(Keys.clickUrl);
            bannerImageUrl = object.optString(Keys.imageUrl);
        }
        cta = content.optJSONObject(Keys.popup);
        if (cta != null) {
            popupClickUri = cta.optString(Keys.clickUrl);
            popImageUrl = cta.optString(Keys.imageUrl);
            // The count is read as a string and converted by AlertIdUtils.parseInt. It stays 0
            // when there is no popup object.
            popupCount = AlertIdUtils.parseInt(cta.optString(Keys.popupCount));
        }
    }

    public String getBannerClickUri() {
        return bannerClickUri;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getPopImageUrl() {
        return popImageUrl;
    }

    public String getPopupClickUri() {
        return popupClickUri;
    }

    public int getPopupCount() {
        return popupCount;
    }

    public int getRank() {
        return rank;
    }
}
