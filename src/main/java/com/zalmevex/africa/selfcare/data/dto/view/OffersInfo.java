/*
 * Reads a title, subtitle and URI from a JSON object into public fields that have matching getters
 * and setters.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import android.net.Uri;

import org.json.JSONObject;

public class OffersInfo {

    public String subtitle;
    public String title;
    public Uri uri;

    public OffersInfo(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {
        // A missing title or subtitle becomes an empty string through optString, not null.
        setTitle(jsonObject.optString("title"));
        // A missing uri key gives an empty string, which Uri.parse turns into an empty Uri rather
        // than null.
        setUri(Uri.parse(jsonObject.optString("uri")));
        setSubtitle(jsonObject.optString("subtitle"));
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public Uri getUri() {
        return this.uri;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public interface Key {

        String subtitle = "subtitle";
        String title = "title";
        String uri = "uri";
    }
}
