/*
 * Parcelable holder for a text, two integers and a Bundle of extras, written to and read from a
 * Parcel in one fixed order.
 */
package com.zalmevex.africa.selfcare.utilities.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DontKeepDataDto implements Parcelable {

    public String text;
    public int count;
    public int level;

    public Bundle extras;

    public static final Parcelable.Creator<DontKeepDataDto> CREATOR = new Parcelable.Creator() {
        public DontKeepDataDto createFromParcel(Parcel in) {
            return new DontKeepDataDto(in);
        }

        public DontKeepDataDto[] newArray(int size) {
            return new DontKeepDataDto[size];
        }
    };

    public DontKeepDataDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        // The write order text, count, level, extras must match the reads in the private Parcel
        // constructor; changing only one side shifts every later field.
        dst.writeString(text);
        dst.writeInt(count);
        dst.writeInt(level);
        dst.writeBundle(extras);
    }

    private DontKeepDataDto(Parcel src) {
        this.text = src.readString();
        this.count = src.readInt();
        this.level = src.readInt();
        this.extras = src.readBundle();
    }
}
