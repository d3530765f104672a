/*
 * Reads share content (URL, title, description and thumbnail URL) from a JSON object into public
 * fields that also have getters and setters.
 */
package com.zalmevex.africa.selfcare.data.dto.common;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDto {
    public String contentUrl, contentTitle, contentDescription, thumbImageUrl;

    /**
     * The argument must be non-null; only JSONException is caught, so a null object throws.
     */
    public ShareDto(JSONObject jsonObject) {
        // Each key is read in its own try block, so a missing key leaves just that field null
        // while the other keys are still read; for example, an object with only contentTitle gives
        // a title and three null fields.
        try {
            setContentUrl(jsonObject.getString(Keys.contentURL));
        } catch (JSONException e) {
        }
        try {
            setContentTitle(jsonObject.getString(Keys.contentTitle));
        } catch (JSONException e) {
        }
        try {
            setContentDescription(jsonObject.getString(Keys.contentDescription));
        } catch (JSONException e) {
        }
        try {
            setThumbImageUrl(jsonObject.getString(Keys.imageURL));
        } catch (JSONException e) {
        }
    }


    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    /**
     * imageURL fills thumbImageUrl.
     */
    public interface Keys {
        String contentURL = "contentURL";
        String contentTitle = "contentTitle";
        String contentDescription = "contentDescription";
        String imageURL = "imageURL";
    }


}
