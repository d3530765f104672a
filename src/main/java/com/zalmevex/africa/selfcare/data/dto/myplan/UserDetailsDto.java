/*
 * Carries a customer's name, birth date text, address parts, email, mobile number and pin code as
 * plain strings, passed between Android components in a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains information about a customer's account.
 */
public class UserDetailsDto implements Parcelable {
    /**
     * With the default constructor, all fields start as null and callers set them directly.
     */
    public String mName;
    public String mDOBDateString;
    public String mCity;
    public String mState;
    public String mAddress;
    public String mEmail;
    public String mMobileNumber;
    public String mPinCode;

    // default
    public UserDetailsDto() {}

    //----------------------------------------------------------------------------------------//

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in a fixed order. The Parcel constructor must read them back
        // in exactly this order, or values land in the wrong fields.
        dest.writeString(mName);
        dest.writeString(mDOBDateString);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mAddress);
        dest.writeString(mEmail);
        dest.writeString(mMobileNumber);
        dest.writeString(mPinCode);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A null string written there
     * comes back as null.
     */
    public UserDetailsDto(Parcel in) {
        mName = in.readString();
        mDOBDateString = in.readString();
        mCity = in.readString();
        mState = in.readString();
        mAddress = in.readString();
        mEmail = in.readString();
        mMobileNumber = in.readString();
        mPinCode = in.readString();
    }

    /**
     * Lets the platform rebuild instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<UserDetailsDto> CREATOR = new Parcelable.Creator<UserDetailsDto>() {
        @Override
        public UserDetailsDto createFromParcel(Parcel in) {
            return new UserDetailsDto(in);
        }

        @Override
        public UserDetailsDto[] newArray(int size) {
            return new UserDetailsDto[size];
        }
    };

}
