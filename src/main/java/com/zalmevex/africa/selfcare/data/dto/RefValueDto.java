/*
 * Carries a single reference value string through an Android Parcel, written with writeString and
 * read back with readString.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RefValueDto implements Parcelable {
    private String refValue;

    public RefValueDto(String refValue) {
        this.refValue = refValue;
    }

    /**
     * Reads the one string that writeToParcel writes; a null value round-trips as null.
     */
    public RefValueDto(Parcel in) {
        refValue = in.readString();
    }

    public static final Creator<RefValueDto> CREATOR = new Creator<RefValueDto>() {
        @Override
        public RefValueDto createFromParcel(Parcel in) {
            return new RefValueDto(in);
        }

        @Override
        public RefValueDto[] newArray(int size) {
            return new RefValueDto[size];
        }
    };

    public String getRefValue() {
        return refValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(refValue);
    }


}
