/*
 * Takes a JSON API response at construction and hands it to a parse step that reads no fields; the
 * class stores no data.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class PromoDto {
    public PromoDto(JSONObject apiResponse) {
        parsePromoData(apiResponse);
    }

    private void parsePromoData(JSONObject apiResponse){

    }
}
