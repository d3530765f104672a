/*
 * Turns a pack JSON object into plan identifiers, edit flags, a free pack list and a booster list
 * grouped under category headers, and carries the same data through an Android Parcel. Both JSON
 * constructors parse through fillDataFromJson. The optional exclusion list must be stored before
 * parsing, because the booster loop reads that field. Booster grouping runs in two passes that
 * share a category list and getNonEmptyCategory, so a booster without a category ends up under
 * "OTHER".
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains information about a customer's active pack.
 */
public class PackDetailsContainer implements Parcelable {
    /**
     * JSON key names that fillDataFromJson passes to the JSONObject lookups.
     */
    public interface Keys {
        public static final String PLAN_ID = "planId";
        public static final String CATALOG_ID = "catalogId";
        public static final String ORDER_ID = "orderId";

        public static final String BOOSTER_DETAILS = "boosterDetails";
        public static final String FREEBEE_DETAILS = "freepackDetails";

        public static final String IS_EDITABLE = "isPlanEditable";
        public static final String IS_FREEPACK_EDITABLE = "isFreepackEditable";
        public static final String IS_BOOSTER_EDITABLE = "isBoosterEditable";
        public static final String IS_OLD_PLAN_USER = "isOldPlanUser";
        public static final String IS_SAVED = "isPlanSaved";

        public static final String IS_INFINITY = "isInfinityPlan";

        public static final String BOOSTERS_LIST = "boosters_list";
        public static final String OLD_BOOSTER_COUNT = "oldBoosterCount";
    }

    // not present in JSON
    public boolean mIsInfinity;

    // "planId"
    public String mPlanId;

    // "catalogId"
    public String mCatalogId;

    // "orderId"
    public String mOrderId;

    // "freepackDetails"
    public List<FreePackDto> mAvailableFreePacks = new ArrayList<>();

    // "boosterDetails"
    public List<BoosterDto> mAvailableBoosters = new ArrayList<>();

    // "isPlanEditable"
    public boolean mIsEditable;

    // "isFreepackEditable"
    public boolean mIsFreepackEditable;

    // "isBoosterEditable"
    public boolean mIsBoosterEditable;

    // "isOldPlanUser"
    public boolean mIsOldPlanUser;

    // "isPlanSaved"
    public boolean mIsSaved;

    //--------------------------------------------------------------------------------------------//

    private List<String> mExclusionList = null;

    // default
    public PackDetailsContainer() {}

    /**
     * @param pack JSON object
     */
    public PackDetailsContainer(JSONObject pack) {
        fillDataFromJson(pack);
        // The field is already null while parsing runs, so this constructor filters no booster.
        // Resetting it keeps any later fillDataFromJson call unfiltered too.
        mExclusionList = null;
    }

    /**
     * @param pack JSON object
     * @param exclusionList packCode exclusionList for bosters
     */
    public PackDetailsContainer(JSONObject pack, List<String> exclusionList) {
        // This is assigned before parsing because the booster loop reads mExclusionList. A null
        // list keeps every booster.
        this.mExclusionList = exclusionList;
        fillDataFromJson(pack);
    }

    /**
     * Maps a null or empty category to "OTHER", so both grouping passes put uncategorised boosters
     * under the same key.
     */
    private String getNonEmptyCategory(String category){
        if(ValidationUtils.isNullOrEmpty(category)) {
            category = "OTHER";
        }
        return category;
    }

    /**
     * Null input leaves every field as it was. The opt lookups give an empty string or false for a
     * missing key instead of throwing. The two lists are rebuilt only when their key is present;
     * otherwise the previous lists stay.
     */
    public void fillDataFromJson(JSONObject pack) {
        if(pack == null) {
            return;
        }

        // A JSONException, for example from a present key that does not hold an array, ends
        // parsing at that point. Fields set earlier keep their new values, later fields keep their
        // old ones, and no error reaches the caller.
        try {
            mPlanId = pack.optString(Keys.PLAN_ID);
            mCatalogId = pack.optString(Keys.CATALOG_ID);
            mIsEditable = pack.optBoolean(Keys.IS_EDITABLE);
            mIsFreepackEditable = pack.optBoolean(Keys.IS_FREEPACK_EDITABLE);
            mIsBoosterEditable = pack.optBoolean(Keys.IS_BOOSTER_EDITABLE);
            mIsOldPlanUser = pack.optBoolean(Keys.IS_OLD_PLAN_USER, false);
            mIsSaved = pack.optBoolean(Keys.IS_SAVED);
            mOrderId = pack.optString(Keys.ORDER_ID);

            if(pack.has(Keys.FREEBEE_DETAILS)) {
                JSONArray jsonFreeItems = pack.getJSONArray(Keys.FREEBEE_DETAILS);

                final int count = jsonFreeItems.length();
                mAvailableFreePacks = new ArrayList<>(count);
                for(int index = 0; index < count; ++index) {
                    mAvailableFreePacks.add(new FreePackDto(jsonFreeItems.getJSONObject(index)));
                }
            }

            //----------------------------------------------------------------------------------//

            if(pack.has(Keys.BOOSTER_DETAILS)) {
                // Categories are recorded in first-seen order, and that order becomes the order of
                // the header groups.
                List<String> availableCategories = new ArrayList<>();
                JSONArray jsonBoosterItems = pack.getJSONArray(Keys.BOOSTER_DETAILS);

                final int count = jsonBoosterItems.length();
                mAvailableBoosters = new ArrayList<>(count);
                for(int index = 0; index < count; ++index) {
                    BoosterDto newBooster = new BoosterDto(jsonBoosterItems.getJSONObject(index));

                    // A booster is skipped when either of its pack codes is in the exclusion list.
                    // A skipped booster adds no category, so no empty header is created for it.
                    if(mExclusionList != null && (mExclusionList.contains(newBooster.getPackCode()) || mExclusionList.contains(newBooster.getPackCode2())))
                        continue;

                    String category = getNonEmptyCategory(newBooster.getBoosterCategory());
                    if(!availableCategories.contains(category)) {
                        availableCategories.add(category);
                    }

                    mAvailableBoosters.add(new BoosterDto(jsonBoosterItems.getJSONObject(index)));
                }

                // add in header items for each
                List<BoosterDto> refinedList = new ArrayList<>();
                // For each category, a header entry BoosterDto(category, true) is followed by
                // every kept booster of that category, in parse order. Example: boosters A (Data),
                // B (no category) and C (Data) give [Data header, A, C, OTHER header, B].
                for (int newIndex = 0; newIndex < availableCategories.size(); ++newIndex) {
                    String category = availableCategories.get(newIndex);
                    refinedList.add(new BoosterDto(category, true));

                    for (int boosterIndex = 0; boosterIndex < mAvailableBoosters.size(); ++boosterIndex) {
                        BoosterDto booster = mAvailableBoosters.get(boosterIndex);
                        String boosterCategory = getNonEmptyCategory(booster.getBoosterCategory());
                        if(boosterCategory.equals(category)) {
                            refinedList.add(booster);
                        }
                    }
                }
                // From here on, mAvailableBoosters mixes header entries with real boosters, so its
                // size counts both.
                mAvailableBoosters = refinedList;
            }
        } catch(JSONException e) {
        }
    }

    //--------------------------------------------------------------------------------------------//
    // Parcelable
    //--------------------------------------------------------------------------------------------//

    public PackDetailsContainer(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order readFromParcel expects, with each boolean stored as a
        // byte of 1 or 0. mIsInfinity and the exclusion list are not written, so a copy read back
        // has false and null for them.
        dest.writeString(mPlanId);
        dest.writeString(mCatalogId);
        dest.writeString(mOrderId);
        dest.writeByte((byte)(mIsEditable ? 1 : 0));
        dest.writeByte((byte)(mIsFreepackEditable ? 1 : 0));
        dest.writeByte((byte)(mIsBoosterEditable ? 1 : 0));
        dest.writeByte((byte)(mIsOldPlanUser ? 1 : 0));
        dest.writeByte((byte)(mIsSaved ? 1 : 0));

        dest.writeTypedList(mAvailableFreePacks);
        dest.writeTypedList(mAvailableBoosters);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Changing one side without the
     * other shifts every later value.
     */
    private void readFromParcel(Parcel in) {
        mPlanId = in.readString();
        mCatalogId = in.readString();
        mOrderId = in.readString();
        mIsEditable = in.readByte() != 0;
        mIsFreepackEditable = in.readByte() != 0;
        mIsBoosterEditable = in.readByte() != 0;
        mIsOldPlanUser = in.readByte() != 0;
        mIsSaved = in.readByte() != 0;

        // Both lists are created fresh from the parcel. The booster list comes back with its
        // header entries already in place.
        mAvailableFreePacks = in.createTypedArrayList(FreePackDto.CREATOR);
        mAvailableBoosters = in.createTypedArrayList(BoosterDto.CREATOR);
    }

    public static final Parcelable.Creator<PackDetailsContainer> CREATOR = new Parcelable.Creator<PackDetailsContainer>() {
        @Override
        public PackDetailsContainer createFromParcel(Parcel in) {
            return new PackDetailsContainer(in);
        }

        @Override
        public PackDetailsContainer[] newArray(int size) {
            return new PackDetailsContainer[size];
        }
    };

}
