/*
 * Turns the data array of a JSON response into a list of MinKYCSuccessDTO items, one per element
 * in array order, and makes that list Parcelable through the item type's CREATOR.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinKYCSuccessResponse implements Parcelable {
    private ArrayList<MinKYCSuccessDTO> minKYCSuccessDTOList;

    public interface Keys {
        String DATA = "data";
    }

    public MinKYCSuccessResponse(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    private void parseData(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (jsonObject.has(Keys.DATA)) {
            JSONArray dataArray = jsonObject.optJSONArray(Keys.DATA);
            // The list stays null when the response is null, lacks data, or data is not a
            // non-empty array, so callers get null rather than an empty list.
            if (dataArray != null && dataArray.length() > 0) {
                minKYCSuccessDTOList = new ArrayList<>(4);
                for (int x = 0; x < dataArray.length(); x++) {
                    // A non-object element yields null here, which still adds an item with null
                    // fields, so the list keeps one item per element.
                    MinKYCSuccessDTO minKYCSuccessDTO = new MinKYCSuccessDTO(dataArray.optJSONObject(x));
                    minKYCSuccessDTOList.add(minKYCSuccessDTO);
                }
            }
        }
    }

    public ArrayList<MinKYCSuccessDTO> getMinKYCSuccessDTOList() {
        return minKYCSuccessDTOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // the null case survives parcelling.
        dest.writeTypedList(minKYCSuccessDTOList);
    }

    public MinKYCSuccessResponse(Parcel in) {
        minKYCSuccessDTOList = in.createTypedArrayList(MinKYCSuccessDTO.CREATOR);
    }

    public static final Creator<MinKYCSuccessResponse> CREATOR = new Creator<MinKYCSuccessResponse>() {
        @Override
        public MinKYCSuccessResponse createFromParcel(Parcel in) {
            return new MinKYCSuccessResponse(in);
        }

        @Override
        public MinKYCSuccessResponse[] newArray(int size) {
            return new MinKYCSuccessResponse[size];
        }
    };
}
