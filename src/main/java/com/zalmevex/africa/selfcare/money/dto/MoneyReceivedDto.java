/*
 * Holds a money-received push payload: the shared title, description, type and balance flag from
 * PushNotificationBaseDto, plus the sender number and name. It is built from the push Bundle and
 * can be passed through a Parcel, where the base fields come first.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MoneyReceivedDto extends PushNotificationBaseDto implements Parcelable {

    private String mSenderNumber;
    private String mSenderName;

    public MoneyReceivedDto(final Bundle bundle) {
        super(bundle);
        // Missing sender fields become empty strings, not null.
        mSenderNumber = bundle.getString("sph", "");
        mSenderName = bundle.getString("snm", "");
    }

    /**
     * @return the mSenderName
     */
    public String getSenderName() {
        return mSenderName;
    }

    /**
     * @return the mSenderNumber
     */
    public String getSenderNumber() {
        return mSenderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, and the Parcel constructor reads them back through super
        // in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(mSenderNumber);
        dest.writeString(mSenderName);
    }

    private MoneyReceivedDto(Parcel in) {
        super(in);
        mSenderNumber = in.readString();
        mSenderName = in.readString();
    }

    public static final Creator<MoneyReceivedDto> CREATOR = new Creator<MoneyReceivedDto>() {
        @Override
        public MoneyReceivedDto createFromParcel(Parcel in) {
            return new MoneyReceivedDto(in);
        }

        @Override
        public MoneyReceivedDto[] newArray(int size) {
            return new MoneyReceivedDto[size];
        }
    };
}
