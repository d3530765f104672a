/*
 * Holds a city name, its display name and its list of pincodes, built from JSON or restored from a
 * Parcel through CREATOR, which reads the values back in the order writeToParcel writes them.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlanCityDto implements Parcelable {
    /**
     * Starts empty so JSON parsing can append pincodes directly.
     */
    public List<String> mPincodes = new ArrayList<>();
    public String mCityName;
    public String mCityNameForDisplay;


    public MyPlanCityDto(JSONObject jsonObject) {
        fillDataFromJson(jsonObject);
    }

    public MyPlanCityDto() {
    }

    private MyPlanCityDto(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The name, the pincodes and the display name are read in the order they are written.
     */
    private void readFromParcel(Parcel in) {
        mCityName = in.readString();
        // readStringList fills an existing list, so one is created if the field was cleared.
        if (mPincodes == null) {
            mPincodes = new ArrayList<>();
        }
        in.readStringList(mPincodes);
        mCityNameForDisplay = in.readString();
    }

    public void fillDataFromJson(JSONObject jsonObject) {
        try {
            // cityName is required; if it is missing the exception is swallowed before the display
            // name and pincodes are read, leaving them null and empty.
            mCityName = jsonObject.getString(Keys.CITY_NAME);
            mCityNameForDisplay = jsonObject.optString(Keys.cityNameForDisplay);
            // optJSONArray gives null when pincode is absent or not an array, which leaves the
            // list empty; pincodes are appended, so a repeated call adds to the earlier ones.
            JSONArray pincodeArray = jsonObject.optJSONArray(Keys.PINCODE);
            if (pincodeArray != null) {
                for (int i = 0; i < pincodeArray.length(); i++) {
                    mPincodes.add(pincodeArray.getString(i));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCityName);
        dest.writeStringList(mPincodes);
        dest.writeString(mCityNameForDisplay);
    }

    public static final Creator<MyPlanCityDto> CREATOR = new Creator<MyPlanCityDto>() {
        @Override
        public MyPlanCityDto createFromParcel(Parcel in) {
            return new MyPlanCityDto(in);
        }

        @Override
        public MyPlanCityDto[] newArray(int size) {
            return new MyPlanCityDto[size];
        }
    };

    public interface Keys {
        String CITY_NAME = "cityName";
        String PINCODE = "pincode";
        String cityNameForDisplay = "cityNameForDisplay";

    }
}
