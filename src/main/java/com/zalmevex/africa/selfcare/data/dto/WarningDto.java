/*
 * Holds a warning's title, type and font colour as raw strings read from JSON.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class WarningDto {
  public String title;
    public String type;
    public String fontColor;

    public WarningDto(JSONObject data) {
        parse(data);
    }

    /**
     * A null object leaves all three fields null, while absent keys give empty strings. fontColor
     * is stored unparsed, exactly as sent.
     */
    private void parse(JSONObject data) {
        if (data != null) {
            title = data.optString(Keys.title);
            type = data.optString(Keys.type);
            fontColor = data.optString(Keys.fontColor);
        }
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public interface Keys {
        String title = "title";
        String type = "type";
        String fontColor = "fontColor";
    }
}
