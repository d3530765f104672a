package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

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
    }

    private CategorizedPacksDto(Parcel in) {
        mPackList = in.createTypedArrayList(PackDto.CREATOR);
        mCategoryId = in.readString();
        mCategoryName = in.readString();
        // A nonzero byte means true, matching the 1 written for havePack.
        havePack = in.readByte() != 0;
    }
}
