/*
 * Holds one plan item (icon name, value, label and status) parsed from a JSON object. It travels
 * as a Parcelable nested inside ComboPlanCardDto.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ComboPlanItemDto implements Parcelable {

    private boolean mStatus;
    private String mValue;
    private String mLabel;
    private String mIconName;

    public static final Parcelable.Creator<ComboPlanItemDto> CREATOR = new Parcelable.Creator<ComboPlanItemDto>() {
        @Override
        public ComboPlanItemDto createFromParcel(Parcel source) {
            return new ComboPlanItemDto(source);
        }

        @Override
        public ComboPlanItemDto[] newArray(int size) {
            return new ComboPlanItemDto[size];
        }
    };

    public ComboPlanItemDto(JSONObject jsonObject) {

        // A null object leaves the strings null and the status false. ComboPlanCardDto builds such
        // an item when a present key's value is not an object.
        if (jsonObject == null) return;

        // optString yields "" for a missing key. The label comes from the JSON "note" key.
        mIconName = jsonObject.optString(Keys.iconName);
        mValue = jsonObject.optString(Keys.value);
        mLabel = jsonObject.optString(Keys.note);
        mStatus = jsonObject.optBoolean(Keys.status);

    }

    public String getIconName() {
        return mIconName;
    }

    public String getLabel() {
        return mLabel;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public String getValue() {
        return mValue;
    }

    public interface Keys {
        String status = "statusCode";
        String value = "value";
        String note = "note";
        String iconName = "iconName";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order icon name, value, label, then the status byte, is the parcel format and must
        // match the Parcel constructor.
        dest.writeString(this.mIconName);
        dest.writeString(this.mValue);
        dest.writeString(this.mLabel);
        dest.writeByte(this.mStatus ? (byte) 1 : (byte) 0);
    }

    public ComboPlanItemDto(Parcel in) {
        this.mIconName = in.readString();
        this.mValue = in.readString();
        this.mLabel = in.readString();
        this.mStatus = in.readByte() != 0;
    }
}
