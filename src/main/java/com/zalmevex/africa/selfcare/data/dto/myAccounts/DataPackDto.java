/*
 * Builds a data-pack summary from JSON: a title, a subtitle, the used amount and its unit, plus
 * one DetailDataPackDto child per entry in the detailComponents array. getDataWithUnit joins the
 * amount and the unit for display. The header flag is not parsed from JSON; it is set only through
 * setHeader.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataPackDto {

    private boolean isHeader;
    private String title;
    private String subTitle;
    private String data;
    private String unit;
    private ArrayList<DetailDataPackDto> mChildList = new ArrayList<>();

    public interface Keys {
        String unit = "usedDataUnit";
        String data = "usedData";
        String title = "title";
        String subTitle = "subTitle";
        String detailComponents = "detailComponents";
    }

    public DataPackDto(JSONObject jsonObject) {

        // A null object leaves every string null and the child list empty instead of throwing.
        if (jsonObject != null) {
            title = jsonObject.optString(Keys.title);
            subTitle = jsonObject.optString(Keys.subTitle);
            data = jsonObject.optString(Keys.data);
            unit = jsonObject.optString(Keys.unit);
            JSONArray jsonArray = jsonObject.optJSONArray(Keys.detailComponents);
            if (jsonArray != null) {
                mChildList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An entry is added even when optJSONObject returns null for a non-object
                    // element, and such a child keeps a null title, data and unit.
                    mChildList.add(new DetailDataPackDto(jsonArray.optJSONObject(i)));
                }
            }

        }

    }

    public ArrayList<DetailDataPackDto> getChildList() {
        return mChildList;
    }

    public String getDataWithUnit() {
        // Omits the unit when ValidationUtils.isEmpty reports it empty: data "1.5" with unit "GB"
        // gives "1.5 GB", and with unit "" it gives "1.5".
        return ValidationUtils.isEmpty(unit) ? data : data + " " + unit;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public DataPackDto() {

    }
}
