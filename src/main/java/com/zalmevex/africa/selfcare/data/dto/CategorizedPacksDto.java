package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable group of packs under one category id and name.
 */
public class CategorizedPacksDto implements Parcelable {

    private static final String LOG_TAG = "CategorizedPacksDto";
    public static final Creator<CategorizedPacksDto> CREATOR = new Creator<CategorizedPacksDto>() {
        @Override
        public CategorizedPacksDto createFromParcel(Parcel in) {
            return new CategorizedPacksDto(in);
        }

        @Override
        public CategorizedPacksDto[] newArray(int size) {
            return new CategorizedPacksDto[size];
        }
    };


    private ArrayList<PackDto> mPackList;
    private String mCategoryId;
    private String mCategoryName;
    private boolean havePack;

    /**
     * Insertion-ordered, so iteration follows the order in which bundles were put in.
     */
    private Map<String, ArrayList<PackDto>> expandableBundleMap = new LinkedHashMap<>();

    // Equal to another category with the same id, or to the id string itself
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CategorizedPacksDto)) {
            if (obj instanceof String) {
                return this.mCategoryId.equals(obj);
            }
            return super.equals(obj);
        }

        return mCategoryId.equals(((CategorizedPacksDto) obj).getCategoryId());
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public Map<String, ArrayList<PackDto>> getExpandableBundleMap() {
        return expandableBundleMap;
    }

    public ArrayList<PackDto> getPackList() {
        return mPackList;
    }

    public boolean havePack() {
        return havePack;
    }

    public CategorizedPacksDto() {
        mPackList = new ArrayList<>();
    }

    /** One HFI category: categoryId, categoryName and its "packs". */
    public static CategorizedPacksDto buildFromHFIJson(JSONObject json) throws JSONException {
        return new CategorizedPacksDto().parseCategory(json, 2);
    }

    /** The whole MAMO response, read as a single category. */
    public static CategorizedPacksDto buildFromMAMOJson(JSONObject json) throws JSONException {
        return new CategorizedPacksDto().parseCategory(json, 1);
    }

    /** One entry of the OTT "packs" array, read as a category. */
    public static CategorizedPacksDto buildFromOTTJson(JSONObject json) throws JSONException {
        return new CategorizedPacksDto().parseCategory(json, 3);
    }

    /** A v2 HFI category, whose packs come grouped under "bundles" by bundleType. */
    public CategorizedPacksDto buildFromHFIV2Json(JSONObject json, int packType) throws JSONException {
        return parseBundles(json, packType);
    }

    /** The v2 MAMO response, read as a single category grouped under "bundles" by bundleType. */
    public CategorizedPacksDto buildFromMAMOV2Json(JSONObject json, int packType) throws JSONException {
        return parseBundles(json, packType);
    }

    private CategorizedPacksDto parseCategory(JSONObject json, int packType) throws JSONException {
        mCategoryId = json.optString("categoryId");
        mCategoryName = json.optString("categoryName");
        mPackList = parsePacks(json.getJSONArray("packs"), packType);
        havePack = !mPackList.isEmpty();
        return this;
    }

    /**
     * Each bundle's packs go into expandableBundleMap under its bundleType, and all of them into
     * the pack list. A bundle with no packs adds no entry.
     */
    private CategorizedPacksDto parseBundles(JSONObject json, int packType) throws JSONException {
        mCategoryId = json.optString("categoryId");
        mCategoryName = json.optString("categoryName");
        mPackList = new ArrayList<>();
        JSONArray bundles = json.optJSONArray("bundles");
        for (int i = 0; bundles != null && i < bundles.length(); i++) {
            JSONObject bundle = bundles.getJSONObject(i);
            ArrayList<PackDto> packs = parsePacks(bundle.optJSONArray("packs"), packType);
            if (!packs.isEmpty()) {
                expandableBundleMap.put(bundle.optString("bundleType"), packs);
                mPackList.addAll(packs);
            }
        }
        havePack = !mPackList.isEmpty();
        return this;
    }

    private ArrayList<PackDto> parsePacks(JSONArray packs, int packType) throws JSONException {
        ArrayList<PackDto> list = new ArrayList<>();
        for (int i = 0; packs != null && i < packs.length(); i++) {
            // The pack's own keys are read as for a fetched pack; its type and category are this list's.
            PackDto packDto = PackDto.buildFetchedPack(packs.getJSONObject(i));
            packDto.mPack.a = packType;
            packDto.mPack.k = mCategoryId;
            packDto.mCategoryName = mCategoryName;
            list.add(packDto);
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields in this exact order; change both sides
        // together when adding or reordering a field.
        dest.writeTypedList(mPackList);
        dest.writeString(mCategoryId);
        dest.writeString(mCategoryName);
        dest.writeByte((byte) (havePack ? 1 : 0));
        dest.writeInt(expandableBundleMap.size());
        for (Map.Entry<String, ArrayList<PackDto>> entry : expandableBundleMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    private CategorizedPacksDto(Parcel in) {
        mPackList = in.createTypedArrayList(PackDto.CREATOR);
        mCategoryId = in.readString();
        mCategoryName = in.readString();
        // A nonzero byte means true, matching the 1 written for havePack.
        havePack = in.readByte() != 0;
        int bundleCount = in.readInt();
        for (int i = 0; i < bundleCount; i++) {
            String bundleType = in.readString();
            expandableBundleMap.put(bundleType, in.createTypedArrayList(PackDto.CREATOR));
        }
    }
}
