/*
 * Holds one free pack of a plan, filled either from a JSON object or from a Parcel, and exposes a
 * DisplayInfo of ready-made strings for showing it. Each constructor first loads the raw fields
 * and then calls initializeDisplayInfo, which derives the info text, the pack count text, the
 * total benefit and the PackType with its drawable. DisplayInfo is not parcelled; the receiving
 * side rebuilds it from the parcelled fields. setSelectedPackCount is the one setter that
 * refreshes DisplayInfo; the other setters only change their raw field.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePackDto implements Parcelable {
    /**
     * Starts as an empty list, so JSON parsing can append exclusion entries to it directly.
     */
    private List<String> mExclusionPackList = new ArrayList<>();
    private DisplayInfo mDisplayInfo;
    private String mCategory;
    private String mDescription;
    private String mUnit;
    private int mData;
    private String mPackId;
    private String mItemType;
    private String mName;
    private int mSelectedPackCount;
    private int mMaxPackCount;
    /**
     * Used when the JSON has no packType key; initializeDisplayInfo resolves it to mPackType.
     */
    private String mPackTypeName = "Unknown";
    /**
     * Derived from mPackTypeName in initializeDisplayInfo; it is not itself written to the parcel.
     */
    public PackType mPackType;
    /**
     * Not read from JSON; it comes from the constructor argument, the parcel, or
     * setIsInfinityPack.
     */
    private boolean isInfinityPack;
    private String mPackCode;
    private boolean isActive;
    private String config1;

    public FreePackDto(JSONObject jsonObject) {
        this(jsonObject, false);
    }

    /**
     * isInfinityPack is stored before parsing because initializeDisplayInfo uses it to choose how
     * the info and total benefit are worded.
     */
    public FreePackDto(JSONObject jsonObject, boolean isInfinityPack) {
        this.isInfinityPack = isInfinityPack;
        fillDataFromJson(jsonObject);
        initializeDisplayInfo();
    }

    /**
     * Builds a fresh DisplayInfo from the current fields, so it must run after they are loaded;
     * for example data 2, unit GB, 3 selected packs and no infinity give a pack count of 3 and a
     * total benefit of 6 GB.
     */
    private void initializeDisplayInfo() {
        mDisplayInfo = new DisplayInfo();
        mDisplayInfo.setInfo(mData, mUnit, mCategory, isInfinityPack);
        mDisplayInfo.setPackCount(mSelectedPackCount);
        mDisplayInfo.setTotalBenefit(isInfinityPack, mSelectedPackCount, mData, mUnit);
        mDisplayInfo.setMax(mMaxPackCount);
        mPackType = PackType.getPackTypeByName(mPackTypeName);
        mDisplayInfo.setDrawableRes(mPackType.getDrawable());
    }

    /**
     * DisplayInfo is not in the parcel, so it is rebuilt after the fields are read.
     */
    public FreePackDto(Parcel in) {
        readFromParcel(in);
        initializeDisplayInfo();
    }

    @SuppressWarnings("Duplicates")
    public void fillDataFromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        try {
            // category, unit and data use throwing getters; if one is missing or not convertible,
            // the JSONException is swallowed and every field assigned after it keeps its default,
            // so a missing category leaves the whole pack empty.
            mCategory = jsonObject.getString(Keys.CATEGORY);
            // The opt getters return an empty string, 0 or false when a key is absent instead of
            // throwing.
            mDescription = jsonObject.optString(Keys.DESCRIPTION);
            mUnit = jsonObject.getString(Keys.UNIT);
            mItemType = jsonObject.optString(Keys.ITEM_TYPE);
            mName = jsonObject.optString(Keys.NAME);
            mPackId = jsonObject.optString(Keys.PACK_ID);
            mData = jsonObject.getInt(Keys.DATA);
            mSelectedPackCount = jsonObject.optInt(Keys.SELECTED_PACK_COUNT);
            mMaxPackCount = jsonObject.optInt(Keys.MAX_PACK_COUNT);
            mPackTypeName = jsonObject.optString(Keys.PACK_TYPE, "Unknown");
            mPackCode = jsonObject.optString(Keys.PACK_CODE);
            isActive = jsonObject.optBoolean(Keys.IS_ACTIVE);
            config1 = jsonObject.optString(Keys.CONFIG1);
            // Exclusion entries are appended, so calling this method again on the same object adds
            // to the earlier entries.
            if (jsonObject.has(Keys.EXCLUSION_PACK_LIST)) {
                JSONArray excludedPackArray = jsonObject.getJSONArray(Keys.EXCLUSION_PACK_LIST);
                for (int i = 0; i < excludedPackArray.length(); i++) {
                    mExclusionPackList.add(excludedPackArray.getString(i));
                }
            }
        } catch (JSONException ignored) {}
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    private void readFromParcel(Parcel in) {
        mCategory = in.readString();
        mDescription = in.readString();
        mUnit = in.readString();
        mData = in.readInt();
        mPackId = in.readString();
        mItemType = in.readString();
        mName = in.readString();
        mSelectedPackCount = in.readInt();
        mMaxPackCount = in.readInt();
        mPackTypeName = in.readString();
        isInfinityPack = in.readByte() != 0;
        mPackCode = in.readString();
        // readStringList fills an existing list, so one must be present before the call.
        if (mExclusionPackList == null) {
            mExclusionPackList = new ArrayList<>();
        }
        in.readStringList(mExclusionPackList);
        isActive = in.readByte() != 0;
        config1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCategory);
        dest.writeString(mDescription);
        dest.writeString(mUnit);
        dest.writeInt(mData);
        dest.writeString(mPackId);
        dest.writeString(mItemType);
        dest.writeString(mName);
        dest.writeInt(mSelectedPackCount);
        dest.writeInt(mMaxPackCount);
        dest.writeString(mPackTypeName);
        dest.writeByte((byte) (isInfinityPack ? 1 : 0));
        dest.writeString(mPackCode);
        dest.writeStringList(mExclusionPackList);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(config1);
    }

    public static final Creator<FreePackDto> CREATOR = new Creator<FreePackDto>() {
        @Override
        public FreePackDto createFromParcel(Parcel in) {
            return new FreePackDto(in);
        }

        @Override
        public FreePackDto[] newArray(int size) {
            return new FreePackDto[size];
        }
    };

    public String getCategory() {
        return mCategory;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getData() {
        return mData;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getName() {
        return mName;
    }

    public int getSelectedPackCount() {
        return mSelectedPackCount;
    }

    public int getMaxPackCount() {
        return mMaxPackCount;
    }

    public PackType getPackType() {
        return mPackType;
    }

    public boolean isInfinityPack() {
        return isInfinityPack;
    }

    public void setIsInfinityPack(boolean isInfinityPack) {
        this.isInfinityPack = isInfinityPack;
    }

    public DisplayInfo getDisplayInfo() {
        return mDisplayInfo;
    }

    public void setDisplayInfo(DisplayInfo displayInfo) {
        mDisplayInfo = displayInfo;
    }

    /**
     * Keeps the pack count text and total benefit in step with the new count; it needs a non-null
     * mDisplayInfo, which the constructors set.
     */
    public void setSelectedPackCount(final int count) {
        mSelectedPackCount = count;
        mDisplayInfo.setPackCount(mSelectedPackCount);
        mDisplayInfo.setTotalBenefit(isInfinityPack, mSelectedPackCount, mData, mUnit);
    }

    public void setmName(String name) {
        this.mName = name;
    }

    public void setData(int data) {
        this.mData = data;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public String getPackId() {
        return mPackId;
    }

    public void setPackId(String packId) {
        mPackId = packId;
    }

    /**
     * Inner class holding the strings shown for the pack; each setter formats its input once and
     * the getters return the stored text.
     */
    public class DisplayInfo {
        private int drawableRes;
        private String info;
        private String max;
        private String totalBenefit;
        private String packCount;

        public int getDrawableRes() {
            return drawableRes;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(int data, String unit, String category, boolean isInfinityPack) {
            // For data 2, unit GB and category Data this gives 2 GB Data; an infinity pack shows
            // the category alone.
            if (isInfinityPack)
                this.info = category;
            else
                this.info = data + " " + unit + " " + category;
        }

        public String getMax() {
            return max;
        }

        public void setMax(int maxCount) {
            // Formats maxCount into the max__ string resource through App.appContext, so that
            // context must be set before any pack is built.
            max = App.appContext.getString(R.string.max__, maxCount);
        }

        public String getPackCount() {
            return packCount;
        }

        public void setPackCount(int count) {
            // A count of 0 gives an empty string, so no number is shown; a count of 3 gives 3.
            packCount = count != 0 ? count + "" : "";
        }

        public String getTotalBenefit() {
            return totalBenefit;
        }

        public void setTotalBenefit(boolean isInfinityPack, int count, int data, String unit) {
            // Without infinity the total is count times data, so 3 packs of 2 with unit GB give 6
            // GB; an infinity pack ignores the count and shows data with unit, or the unit alone
            // when data is 0 or less.
            if (!isInfinityPack) {
                this.totalBenefit = count * data + " " + unit;
            } else {
                if (data <= 0) {
                    this.totalBenefit = unit;
                } else {
                    this.totalBenefit = data + " " + unit;
                }
            }
        }

    }

    public String getPackCode() {
        return mPackCode;
    }

    public void setPackCode(String packCode) {
        this.mPackCode = packCode;
    }

    public void setPackType(PackType packType) {
        this.mPackType = packType;
    }

    public List<String> getExclusionPackList() {
        return mExclusionPackList;
    }

    public void setExclusionPackList(List<String> mExclusionPackList) {
        this.mExclusionPackList = mExclusionPackList;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    /**
     * JSON key names read by fillDataFromJson.
     */
    public interface Keys {
        String CATEGORY = "category";
        String SELECTED_PACK_COUNT = "selectedCount";

        String DESCRIPTION = "description";

        String UNIT = "unit";

        String DATA = "data";

        String PACK_ID = "packId";

        String ITEM_TYPE = "itemType";

        String NAME = "name";

        String PACK_TYPE = "packType";

        String MAX_PACK_COUNT = "maxCount";

        String PACK_CODE = "packCode";

        String EXCLUSION_PACK_LIST = "exclusionPackList";

        String IS_ACTIVE = "isActive";
        String CONFIG1 = "config1";

    }

    public String getConfig1() {
        return config1;
    }

    public void setConfig1(String config1) {
        this.config1 = config1;
    }
}
