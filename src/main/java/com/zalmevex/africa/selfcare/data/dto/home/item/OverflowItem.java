/*
 * Holds an overflow menu entry's title and URI read from JSON. A null object leaves both null,
 * while missing keys give empty strings.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import org.json.JSONObject;

public class OverflowItem {

    public interface keys {
        String title = "title";
        String uri = "uri";
    }

    private String mTitle;
    private String mUri;

    public OverflowItem(JSONObject value) {
        if (null == value) {
            return;
        }
        this.mTitle = value.optString(keys.title);
        this.mUri = value.optString(keys.uri);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUri() {
        return mUri;
    }
}
