/*
 * Describes a dialog with an icon name, a title, a description and an optional list of DescItemDto
 * rows, read from JSON and carried through a Parcel. The JSON constructor uses opt lookups, so
 * missing keys give empty strings rather than exceptions. It builds a DescItemDto for each object
 * element of "itemDescArray". The Parcel methods move the three strings and then the typed list in
 * one fixed order, using DescItemDto.CREATOR for the rows.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DescDialogDto implements Parcelable {


    private String mIconName;
    private String mTitle;
    private String mDescription;
    private ArrayList<DescItemDto> mItemDtos;

    public DescDialogDto(JSONObject jsonObject) {
        // A null object leaves every field null, whereas a missing key gives an empty string.
        if (jsonObject == null) {
            return;
        }
        mIconName = jsonObject.optString(Keys.iconName);
        mTitle = jsonObject.optString(Keys.title);
        mDescription = jsonObject.optString(Keys.description);

        JSONArray descItemJson = jsonObject.optJSONArray(Keys.itemDescArray);
        // The list stays null when the array is absent or empty, so callers of getItemDtos must
        // handle null. Elements that are not objects are skipped, so an array of three with one
        // number in it yields two items.
        if (descItemJson != null && descItemJson.length() > 0) {
            mItemDtos = new ArrayList<>();
            for (int i = 0; i < descItemJson.length(); i++) {
                if (null != descItemJson.optJSONObject(i)) {
                    mItemDtos.add(new DescItemDto(descItemJson.optJSONObject(i)));
                }
            }
        }
    }

    public DescDialogDto(Parcel in) {
        this.mIconName = in.readString();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mItemDtos = in.createTypedArrayList(DescItemDto.CREATOR);

    }

    public interface Keys {
        String iconName = "iconName";
        String title = "title";
        String description = "description";
        String itemDescArray = "itemDescArray";
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIconName() {
        return mIconName;
    }

    public ArrayList<DescItemDto> getItemDtos() {
        return mItemDtos;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mIconName);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);

        dest.writeTypedList(this.mItemDtos);
    }

    public static final Parcelable.Creator<DescDialogDto> CREATOR = new Parcelable.Creator<DescDialogDto>() {
        @Override
        public DescDialogDto createFromParcel(Parcel source) {
            return new DescDialogDto(source);
        }

        @Override
        public DescDialogDto[] newArray(int size) {
            return new DescDialogDto[size];
        }
    };

}
