/*
 * Builds a value-added-service category from two JSON objects: the category name comes from the
 * first, and the ValueAddService entries come from the "vas" array of the second. Each entry
 * copies name, vasId and vasDesc. No JSONException escapes the constructor; missing pieces stay
 * empty or null.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.ValueAddService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagedServiceDto {

    public String vasCategory;
    public ArrayList<ValueAddService> valueAddServicesList;

    public ManagedServiceDto(JSONObject jsonObject , JSONObject serviceJobj) {
        valueAddServicesList = new ArrayList<>();
        parse(jsonObject , serviceJobj);
    }

    private void parse(JSONObject jsonObject , JSONObject serviceJobj) {
        try {
            // A missing or non-array "vas" jumps to the catch and leaves the list empty, but the
            // category below is still read.
            JSONArray jsonarr = serviceJobj.getJSONArray("vas");
            valueAddServicesList.clear();
            for (int i = 0; i < jsonarr.length(); i++) {
                // Each entry has its own try, so a non-object element is skipped and the loop
                // moves on: [{..}, "x", {..}] yields two services.
                try {
                    JSONObject valueAddServicesJObj = jsonarr.getJSONObject(i);
                    ValueAddService valueAddServicesObj = new ValueAddService();
                    // optString turns missing fields into empty strings.
                    valueAddServicesObj.setName(valueAddServicesJObj.optString(Key.name));
                    valueAddServicesObj.setVasId(valueAddServicesJObj.optString(Key.vasId));
                    valueAddServicesObj.setVasDesc(valueAddServicesJObj.optString(Key.vasDesc));
                    valueAddServicesList.add(valueAddServicesObj);
                } catch (JSONException e) {
                }
            }
        } catch (JSONException e) {
        }

        try {
            setCategory(jsonObject.getString(Key.vasCategory));
        } catch (JSONException e) {
        }
    }

    public String getCategory() {
        return vasCategory;
    }

    public ArrayList<ValueAddService> getValueAddServicesList() {
        return valueAddServicesList;
    }

    public void setCategory(String vasCategory) {
        this.vasCategory = vasCategory;
    }

    public interface Key {
        String vasCategory = "vasCategory";
        String vas = "vas";
        String name = "name";
        String vasId = "vasId";
        String vasDesc = "vasDesc";
    }
}
