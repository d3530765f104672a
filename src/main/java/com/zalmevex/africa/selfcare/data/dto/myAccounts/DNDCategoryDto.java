/*
 * Models one DND category parsed from JSON, owns its list of DNDSubcategoryDto children, and
 * carries both across Parcels. The JSON constructor records the category's position and passes
 * that same position to every child as its parentIndex, so each child points back to its
 * category's slot. writeToParcel and the Parcel constructor must keep the same field order, and
 * the children travel as a typed list.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DNDCategoryDto implements Parcelable {

    private int id;
    private String title;
    /**
     * Position of this category in its source list; the caller supplies it, and it is not read
     * from JSON.
     */
    private int index;
    private boolean active;
    private ArrayList<DNDSubcategoryDto> subcategories = new ArrayList<>();

    public interface Keys {
        String id = "id";
        String title = "title";
        String subCategories = "subCategories";
        String active = "active";
    }

    /**
     * The opt lookups never throw: a missing id gives 0, a missing title gives "", a missing
     * active gives false, and a missing subCategories array leaves the list empty.
     */
    public DNDCategoryDto(JSONObject obj, int index) {
        id = obj.optInt(Keys.id);
        title = obj.optString(Keys.title);
        active = obj.optBoolean(Keys.active);
        this.index = index;
        JSONArray subCatArray = obj.optJSONArray(Keys.subCategories);
        if (subCatArray != null) {
            for (int i = 0; i < subCatArray.length(); i++) {
                JSONObject subcategoryJson = subCatArray.optJSONObject(i);
                // Non-object array entries are skipped, so the array [{..}, 5, {..}] for a
                // category at index 2 yields two children, each with parentIndex 2.
                if (subcategoryJson != null) {
                    subcategories.add(new DNDSubcategoryDto(subcategoryJson, index));
                }
            }
        }
    }

    public DNDCategoryDto() {

    }

    public DNDCategoryDto(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        title = in.readString();
        active = in.readByte() != 0;
        // Replaces the initial empty list with the list that writeTypedList wrote.
        subcategories = in.createTypedArrayList(DNDSubcategoryDto.CREATOR);
    }

    public static final Creator<DNDCategoryDto> CREATOR = new Creator<DNDCategoryDto>() {
        @Override
        public DNDCategoryDto createFromParcel(Parcel in) {
            return new DNDCategoryDto(in);
        }

        @Override
        public DNDCategoryDto[] newArray(int size) {
            return new DNDCategoryDto[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<DNDSubcategoryDto> getSubcategories() {
        return subcategories;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubcategories(ArrayList<DNDSubcategoryDto> subcategories) {
        this.subcategories = subcategories;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeTypedList(subcategories);
    }
}
