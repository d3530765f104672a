/*
 * Reads a title, subtitle and action title from a JSON response for a relocation prompt. Missing
 * keys become empty strings, and a null response leaves all three fields null.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class RelocateInfoDto {

    private String title;

    private String subTitle;

    private String actionTitle;

    public RelocateInfoDto(JSONObject apiResponse) {
        parse(apiResponse);
    }

    private void parse(JSONObject response) {
        // With a non-null response, optString turns absent keys into empty strings rather than
        // null; a null response skips all three and leaves them null.
        if (response != null) {
            title = response.optString(RelocateInfoDto.Keys.title);
            subTitle = response.optString(RelocateInfoDto.Keys.subTitle);
            actionTitle = response.optString(RelocateInfoDto.Keys.actionTitle);
        }
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public interface Keys {
        String title = "title";
        String subTitle = "subTitle";
        String actionTitle = "actionTitle";
    }
}
