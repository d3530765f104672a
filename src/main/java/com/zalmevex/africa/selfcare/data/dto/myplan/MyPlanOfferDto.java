/*
 * Holds one plan offer with its price, pack count and infinity flag plus the lists of free packs
 * and boosters it contains, built from JSON or restored from a Parcel. While parsing, each free
 * pack receives the offer's infinity flag, so the packs' display text follows the offer. The
 * parcel form writes both lists as typed lists ahead of the scalar fields, and readFromParcel
 * follows that same order.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlanOfferDto implements Parcelable {

    /**
     * Both lists start empty, so an offer whose JSON lacks the arrays, or one restored from a
     * parcel, still has non-null lists.
     */
    public ArrayList<FreePackDto> mFreePackDtos = new ArrayList<>();
    public ArrayList<BoosterDto> mBoosterDtos = new ArrayList<>();
    public String mId;
    public String mName;
    public String mDescription;
    public String mPlanName;
    public String mItemType;
    public int mPrice;
    public int mPackCount;
    public boolean mIsInfinityPlan;
    public String mExtras;

    public MyPlanOfferDto(JSONObject jsonObject) {
        fillDataFromJson(jsonObject);
    }

    private void fillDataFromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        try {
            mId = jsonObject.optString(Keys.ID);
            // name, price, packCount and isInfinityPlan are required; a missing one ends parsing
            // there through the swallowed JSONException, so neither list is filled.
            mName = jsonObject.getString(Keys.NAME);
            mDescription = jsonObject.optString(Keys.DESCRIPTION);
            mPlanName = jsonObject.optString(Keys.PLAN_NAME);
            mItemType = jsonObject.optString(Keys.ITEM_TYPE);
            mPrice = jsonObject.getInt(Keys.PRICE);
            mPackCount = jsonObject.getInt(Keys.PACK_COUNT);
            // Read before the free packs because each FreePackDto is built with this flag.
            mIsInfinityPlan = jsonObject.getBoolean(Keys.IS_INFINITY);
            // When extras is absent or not an array, the concatenation stores the text null rather
            // than a null reference.
            mExtras = "" + jsonObject.optJSONArray(Keys.EXTRAS); // Get string rep of JSONArray
            JSONArray freePacksJSONArray = jsonObject.optJSONArray(Keys.FREE_PACKS);
            if (freePacksJSONArray != null) {
                // The list is replaced with one sized for the array; if an element is not an
                // object, the packs added before it stay and the boosters are skipped.
                mFreePackDtos = new ArrayList<>(freePacksJSONArray.length());
                for (int i = 0; i < freePacksJSONArray.length(); i++) {
                    mFreePackDtos.add(new FreePackDto(freePacksJSONArray.getJSONObject(i), mIsInfinityPlan));
                }
            }
            JSONArray boostersJSONArray = jsonObject.optJSONArray(Keys.BOOSTERS);
            if (boostersJSONArray != null) {
                mBoosterDtos = new ArrayList<>(boostersJSONArray.length());
                for (int i = 0; i < boostersJSONArray.length(); i++) {
                    mBoosterDtos.add(new BoosterDto(boostersJSONArray.getJSONObject(i)));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    private void readFromParcel(Parcel in) {
        // readTypedList fills the lists created at declaration, in the order writeToParcel wrote
        // them.
        in.readTypedList(mFreePackDtos, FreePackDto.CREATOR);
        in.readTypedList(mBoosterDtos, BoosterDto.CREATOR);
        mId = in.readString();
        mName = in.readString();
        mDescription = in.readString();
        mPlanName = in.readString();
        mItemType = in.readString();
        mPrice = in.readInt();
        mPackCount = in.readInt();
        mIsInfinityPlan = in.readByte() != 0;
        mExtras = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mFreePackDtos);
        dest.writeTypedList(mBoosterDtos);
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mPlanName);
        dest.writeString(mItemType);
        dest.writeInt(mPrice);
        dest.writeInt(mPackCount);
        dest.writeByte((byte) (mIsInfinityPlan ? 1 : 0));
        dest.writeString(mExtras);
    }

    public static final Parcelable.Creator<MyPlanOfferDto> CREATOR = new Parcelable.Creator<MyPlanOfferDto>() {
        @Override
        public MyPlanOfferDto createFromParcel(Parcel in) {
            return new MyPlanOfferDto(in);
        }

        @Override
        public MyPlanOfferDto[] newArray(int size) {
            return new MyPlanOfferDto[size];
        }
    };

    public MyPlanOfferDto(Parcel in) {
        readFromParcel(in);
    }

    public interface Keys {
        String ID = "id";
        String NAME = "name";
        String ITEM_TYPE = "itemType";
        String DESCRIPTION = "description";
        String PLAN_NAME = "planName";
        String PRICE = "price";
        String PACK_COUNT = "packCount";
        String FREE_PACKS = "freePacks";
        String IS_INFINITY = "isInfinityPlan";
        String INFINITY_PLAN_DETAIL = "infinityPlanDetails";
        String EXTRAS = "extras";
        String MY_PLAN_DETAILS = "myPlanDetails";
        String BOOSTERS = "boosters";
    }
}
