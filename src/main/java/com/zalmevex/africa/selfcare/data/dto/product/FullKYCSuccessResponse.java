/*
 * Wraps the data array of a response as a list of offer entries, one per array element in array
 * order, and parcels that list.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullKYCSuccessResponse implements Parcelable {

    private ArrayList<FullKYCSuccessDTO> fullKYCSuccessDTOList;

    public FullKYCSuccessResponse(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    /**
     * The list stays null unless data is a non-empty JSON array, so callers must allow for null as
     * well as a list. The initial capacity of 4 is only a sizing hint.
     */
    private void parseData(JSONObject jsonObject) {
        if (jsonObject.has(Keys.DATA)) {
            JSONArray jsonArray = jsonObject.optJSONArray(Keys.DATA);
            if (jsonArray != null && jsonArray.length() > 0) {
                fullKYCSuccessDTOList = new ArrayList<>(4);

                for (int index = 0; index < jsonArray.length(); index++) {
                    fullKYCSuccessDTOList.add(new FullKYCSuccessDTO(jsonArray.optJSONObject(index)));
                }
            }
        }
    }

    public ArrayList<FullKYCSuccessDTO> getFullKYCSuccessDTOList() {
        return fullKYCSuccessDTOList;
    }

    /**
     * writeTypedList writes a -1 length for a null list and createTypedArrayList reads that back
     * as null, so a null list survives the round trip as null.
     */
    public FullKYCSuccessResponse(Parcel in) {
        fullKYCSuccessDTOList = in.createTypedArrayList(FullKYCSuccessDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fullKYCSuccessDTOList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FullKYCSuccessResponse> CREATOR = new Creator<FullKYCSuccessResponse>() {
        @Override
        public FullKYCSuccessResponse createFromParcel(Parcel in) {
            return new FullKYCSuccessResponse(in);
        }

        @Override
        public FullKYCSuccessResponse[] newArray(int size) {
            return new FullKYCSuccessResponse[size];
        }
    };

    public interface Keys {
        String DATA = "data";
    }
}
