/*
 * Holds one labelled row of a receipt (a name, a value and a bold flag), filled from a JSON object
 * or restored from a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ReceiptItemDto implements Parcelable {

    public static final Creator<ReceiptItemDto> CREATOR = new Creator<ReceiptItemDto>() {
        @Override
        public ReceiptItemDto createFromParcel(Parcel source) {
            return new ReceiptItemDto(source);
        }

        @Override
        public ReceiptItemDto[] newArray(int size) {
            return new ReceiptItemDto[size];
        }
    };
    private String name;
    private String value;
    private boolean isBold;

    public ReceiptItemDto(JSONObject jsonObject) {
        name = jsonObject.optString(Keys.name);
        value = jsonObject.optString(Keys.value);
        // optBoolean returns false when the key is absent, so a row is not bold unless the JSON
        // says so.
        isBold = jsonObject.optBoolean(Keys.isBold);
    }

    public ReceiptItemDto(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        this.isBold = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isBold() {
        return isBold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: name, value, then the flag byte.
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeByte(this.isBold ? (byte) 1 : (byte) 0);
    }

    public interface Keys {
        String name = "name";
        String value = "value";
        String isBold = "isBold";
    }
}
