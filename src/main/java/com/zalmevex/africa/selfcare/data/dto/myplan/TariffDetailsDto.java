/*
 * Holds a tariff's prescript and postscript text and a list of rate rows, filled from JSON or
 * restored from a Parcel. fillDataFromJson reads the two texts with optional lookups and builds
 * one RateItem per element of the required tariffInfo array. Both classes write and read their
 * parcel fields in one fixed order, and the outer class stores the rate items inside its own
 * parcel as a typed list.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains tariff rate information.
 */
public class TariffDetailsDto implements Parcelable {

    /**
     * PRESCRIPT, POSTSCRIPT and RATES are top-level keys. The first four are keys read inside each
     * element of the rates array.
     */
    public interface Keys {
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String RATE = "rate";

        //----------------------------------------------------------------------------------------//

        public static final String PRESCRIPT = "prescript";
        public static final String POSTSCRIPT = "postscript";
        public static final String RATES = "tariffInfo";
    }

    /**
     * A single rate row. Its four strings are parceled in the order id, title, description, rate,
     * and readFromParcel reads them back in that same order.
     */
    public static class RateItem implements Parcelable {
        // "id"
        public String mID;

        // "title"
        public String mTitle;

        // "description"
        public String mDescription;

        // "rate"
        public String mRate;

        // standard
        public RateItem(String id, String title, String des, String rate) {
            mID = id;
            mTitle = title;
            mDescription = des;
            mRate = rate;
        }

        //----------------------------------------------------------------------------------------//

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mID);
            dest.writeString(mTitle);
            dest.writeString(mDescription);
            dest.writeString(mRate);
        }

        private void readFromParcel(Parcel in) {
            mID = in.readString();
            mTitle = in.readString();
            mDescription = in.readString();
            mRate = in.readString();
        }

        private RateItem(Parcel in) {
            readFromParcel(in);
        }

        public static final Parcelable.Creator<RateItem> CREATOR = new Parcelable.Creator<RateItem>() {
            @Override
            public RateItem createFromParcel(Parcel in) {
                return new RateItem(in);
            }

            @Override
            public RateItem[] newArray(int size) {
                return new RateItem[size];
            }
        };
    }

    //--------------------------------------------------------------------------------------------//

    // "prescript"
    public String mPreScript;

    // "postscript"
    public String mPostScript;

    // "tariffInfo"
    public List<RateItem> mRateItems = new ArrayList<>();

    // standard
    public TariffDetailsDto() {}

    /**
     * @param data JSON object
     */
    public TariffDetailsDto(JSONObject data) {
        fillDataFromJson(data);
    }

    public void fillDataFromJson(JSONObject data) {
        if(data == null) {
            return;
        }

        try {
            mPostScript = data.optString(Keys.POSTSCRIPT);
            mPreScript = data.optString(Keys.PRESCRIPT);
            // tariffInfo is required. If it is missing or is not an array, getJSONArray throws,
            // and mRateItems keeps its previous list even though both scripts have already been
            // set.
            JSONArray rates = data.getJSONArray(Keys.RATES);

            final int count = rates.length();
            mRateItems = new ArrayList<>(count);
            for(int index = 0; index < count; index++) {
                // id, title and rate are required, while description may be absent. A missing
                // required key stops the loop and leaves only the earlier rows. Example: with
                // three elements where the second lacks "rate", mRateItems holds just the first.
                String id = rates.getJSONObject(index).getString(Keys.ID);
                String title = rates.getJSONObject(index).getString(Keys.TITLE);
                String description = rates.getJSONObject(index).optString(Keys.DESCRIPTION);
                String rate = rates.getJSONObject(index).getString(Keys.RATE);

                mRateItems.add(new RateItem(id,title,description,rate));
            }
        } catch(JSONException e) {
        }
    }

    //--------------------------------------------------------------------------------------------//
    // Parcelable
    //--------------------------------------------------------------------------------------------//

    private TariffDetailsDto(Parcel in) {
        // This runs after the field initialiser, so readTypedList fills the empty list created
        // there. The read order matches writeToParcel.
        mPreScript = in.readString();
        mPostScript = in.readString();
        in.readTypedList(mRateItems,RateItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The prescript, the postscript and then the rate list, which is the order the Parcel
        // constructor and readFromParcel expect.
        dest.writeString(mPreScript);
        dest.writeString(mPostScript);
        dest.writeTypedList(mRateItems);
    }

    /**
     * Uses the same layout as the Parcel constructor, but replaces mRateItems with a new list
     * instead of filling the existing one.
     */
    private void readFromParcel(Parcel in) {
        mPreScript = in.readString();
        mPostScript = in.readString();
        mRateItems = in.createTypedArrayList(RateItem.CREATOR);
    }


    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<TariffDetailsDto> CREATOR = new Parcelable.Creator<TariffDetailsDto>() {
        @Override
        public TariffDetailsDto createFromParcel(Parcel in) {
            return new TariffDetailsDto(in);
        }

        @Override
        public TariffDetailsDto[] newArray(int size) {
            return new TariffDetailsDto[size];
        }
    };
}
