/*
 * Picks a biller and a circle out of the "walletResponse" array: element 0 becomes the biller, and
 * element 1, if present, becomes the circle.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleOperatorDto {

    public Billers biller;
    public Circles circle;

    public interface Keys {
    }

    public SingleOperatorDto(JSONObject data) {
        parse(data);
    }


    /**
     * If data is null, or the array or its first element is missing, the outer catch leaves biller
     * and circle unchanged, which is null for a new instance. If only building the circle throws,
     * circle falls back to Circles.ALLINDIA and the parsed biller is kept.
     */
    public void parse(JSONObject data) {
        try {
            JSONArray walletResponse = data.getJSONArray("walletResponse");

            JSONObject jsonObject = walletResponse.getJSONObject(0);
            JSONObject circleObject = walletResponse.optJSONObject(1);

            this.biller = new Billers(jsonObject);

            try {
                this.circle = new Circles(circleObject);
            } catch (JSONException | NullPointerException e) {
                this.circle = Circles.ALLINDIA;
            }

        } catch (JSONException | NullPointerException e) {
        }
    }
}
