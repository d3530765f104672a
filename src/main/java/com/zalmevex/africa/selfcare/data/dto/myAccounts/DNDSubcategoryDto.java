/*
 * One DND subcategory: an id, a title and an active flag parsed from JSON, plus the index of its
 * parent category, all carried across Parcels. parentIndex is not part of the JSON; the caller
 * supplies it, as DNDCategoryDto does with its own index.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DNDSubcategoryDto implements Parcelable {

    private int id;
    private String title;
    private boolean active;
    private int parentIndex;

    public interface Keys {
        String id = "id";
        String title = "title";
        String active = "active";
    }

    /**
     * Missing keys fall back to 0, "" and false instead of throwing.
     */
    public DNDSubcategoryDto(JSONObject obj, int parentIndex) {
        id = obj.optInt(Keys.id);
        title = obj.optString(Keys.title);
        active = obj.optBoolean(Keys.active);
        this.parentIndex = parentIndex;
    }

    public DNDSubcategoryDto() {

    }

    /**
     * Reads parentIndex, id, title and then the active byte, the same order writeToParcel uses;
     * any other order would shift values into the wrong fields.
     */
    public DNDSubcategoryDto(Parcel in) {
        parentIndex=in.readInt();
        id=in.readInt();
        title=in.readString();
        active=in.readByte() != 0;
    }

    public static final Creator<DNDSubcategoryDto> CREATOR = new Creator<DNDSubcategoryDto>() {
        @Override
        public DNDSubcategoryDto createFromParcel(Parcel in) {
            return new DNDSubcategoryDto(in);
        }

        @Override
        public DNDSubcategoryDto[] newArray(int size) {
            return new DNDSubcategoryDto[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getParentIndex() {
        return parentIndex;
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

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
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
        dest.writeInt(parentIndex);
        dest.writeInt(id);
        dest.writeString(title);
        // The boolean is stored as a byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
