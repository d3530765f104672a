/*
 * Holds one detail line of a data pack, its title, amount and unit, read with optString so missing
 * keys become empty strings.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import org.json.JSONObject;

public class DetailDataPackDto {

    private String title;

    public interface Keys {
        String data = "data";
        String title = "title";
        String unit = "unit";
    }

    private String data;
    private String unit;

    public DetailDataPackDto(JSONObject jsonObject) {
        if (jsonObject != null) {
            title = jsonObject.optString(Keys.title);
            data = jsonObject.optString(Keys.data);
            unit = jsonObject.optString(Keys.unit);
        }
    }

    public String getDataWithUnit() {
        // Always inserts the space: data "500" with unit "" gives "500 ".
        return data + " " + unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
