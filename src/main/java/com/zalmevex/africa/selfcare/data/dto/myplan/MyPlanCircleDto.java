/*
 * Describes a circle by catalog id, names and a numeric id; instances are built from JSON, built
 * empty for callers to fill the public fields, or rebuilt from a Parcel through CREATOR.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPlanCircleDto implements Parcelable {
    public String mCircleName;
    public String mIBMCircleId;
    public String mCatalogId;
    public int mCircleId;
    public String mCircleNameDisplay;


    public MyPlanCircleDto(JSONObject jsonObject) {
        fillDataFromJson(jsonObject);
    }

    public MyPlanCircleDto() {
    }

    /**
     * Reads in the order writeToParcel writes: catalog id, circle id, circle name, mIBMCircleId,
     * display name.
     */
    private MyPlanCircleDto(Parcel in) {
        mCatalogId = in.readString();
        mCircleId = in.readInt();
        mCircleName = in.readString();
        mIBMCircleId = in.readString();
        mCircleNameDisplay = in.readString();
    }

    private void readFromParcel(Parcel in) {
        mCatalogId = in.readString();
        mCircleName = in.readString();
        mCircleId = in.readInt();
        mIBMCircleId = in.readString();
        mCircleNameDisplay = in.readString();
    }

    public void fillDataFromJson(JSONObject jsonObject) {
        try {
            // catalogId and circleName are required; if either is missing the JSONException is
            // swallowed and every field after it stays null or 0. The remaining keys fall back to
            // 0 or an empty string when absent.
            mCatalogId = jsonObject.getString(MyPlanCircleDto.Keys.CATALOG_ID);
            mCircleName = jsonObject.getString(MyPlanCircleDto.Keys.CIRCLE_NAME);
            mCircleId = jsonObject.optInt(MyPlanCircleDto.Keys.CIRCLE_ID);
            mIBMCircleId = jsonObject.optString(MyPlanCircleDto.Keys.IBM_CIRCLE_ID);
            mCircleNameDisplay =  jsonObject.optString(Keys.circleNameForDisplay);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCatalogId);
        dest.writeInt(mCircleId);
        dest.writeString(mCircleName);
        dest.writeString(mIBMCircleId);
        dest.writeString(mCircleNameDisplay);
    }

    public static final Creator<MyPlanCircleDto> CREATOR = new Creator<MyPlanCircleDto>() {
        @Override
        public MyPlanCircleDto createFromParcel(Parcel in) {
            return new MyPlanCircleDto(in);
        }

        @Override
        public MyPlanCircleDto[] newArray(int size) {
            return new MyPlanCircleDto[size];
        }
    };

    /**
     * JSON key names used when filling the fields from a JSON object.
     */
    public interface Keys {
        String CATALOG_ID = "catalogId";
        String CIRCLE_NAME = "circleName";
        String SI_NUMBER = "siNumber";
        String CIRCLE_ID = "circleId";
        String IBM_CIRCLE_ID = "ibmcircleId";
        String circleNameForDisplay = "circleNameForDisplay";
    }
}
