/*
 * Holds one description and value pair, read from a JSON object with optString so that absent keys
 * become empty strings. It is carried through a Parcel in desc-then-value order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DescItemDto implements Parcelable {

    private String mDesc;
    private String mValue;

    public DescItemDto(JSONObject jsonObject) {
        // With a null object both fields stay null, and the Parcel writes and reads them back as
        // null.
        if (jsonObject == null) {
            return;
        }
        mDesc = jsonObject.optString(Keys.description);
        mValue = jsonObject.optString(Keys.value);

    }

    public DescItemDto(Parcel in) {
        this.mDesc = in.readString();
        this.mValue = in.readString();
    }

    public interface Keys {
        String description = "description";
        String value = "value";

    }

    public String getDesc() {
        return mDesc;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDesc);
        dest.writeString(this.mValue);
    }

    /**
     * DescDialogDto uses this through createTypedArrayList to rebuild each row.
     */
    public static final Parcelable.Creator<DescItemDto> CREATOR = new Parcelable.Creator<DescItemDto>() {
        @Override
        public DescItemDto createFromParcel(Parcel source) {
            return new DescItemDto(source);
        }

        @Override
        public DescItemDto[] newArray(int size) {
            return new DescItemDto[size];
        }
    };
}
