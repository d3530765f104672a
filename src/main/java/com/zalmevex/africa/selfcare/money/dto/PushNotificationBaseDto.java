/*
 * Reads the fields shared by every push payload from the push Bundle: title, description, type and
 * a balance-update flag. It writes and reads them through a Parcel in a fixed order, which
 * subclasses extend by calling super first.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import shared.app.core.base.notification.helper.BalanceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;

public class PushNotificationBaseDto implements Parcelable {

    private String mTitle;
    private String mDescription;
    private NotificationType mNotificationType;
    private boolean mUpdateBalance;

    public PushNotificationBaseDto(final Bundle bundle) {
        // A missing or empty title falls back to a string resource read through App.appContext, so
        // that context has to be non-null whenever a push is parsed.
        mTitle = BalanceUtils.isEmpty(bundle.getString("title", "")) ? App.appContext.getString(
                R.string.my_airtel) : bundle.getString("title", "");
        // No default is given here, so a missing alert leaves the description null.
        mDescription = bundle.getString("alert");
        mNotificationType = NotificationType.getNotificationTypeById(bundle.getString("type"));
        // Only the exact string "1" sets the flag; a missing value reads as "" and gives false.
        mUpdateBalance = bundle.getString("bal", "").equals("1");
    }

    /**
     * @return the mDescription
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @return the mNotificationType
     */
    public NotificationType getNotificationType() {
        return mNotificationType;
    }

    /**
     * @return the mTitle
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return the mUpdateBalance
     */
    public boolean isUpdateBalance() {
        return mUpdateBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        // The type is stored by ordinal, with -1 for null, so reading it back depends on the enum
        // constants keeping their declaration order.
        dest.writeInt(mNotificationType == null ? -1 : mNotificationType.ordinal());
        dest.writeByte(mUpdateBalance ? (byte) 1 : (byte) 0);
    }

    public PushNotificationBaseDto(Parcel in) {
        // Reads must follow the write order exactly: title, description, type, then flag.
        mTitle = in.readString();
        mDescription = in.readString();
        int tmpMNotificationType = in.readInt();
        mNotificationType = tmpMNotificationType == -1 ? null : NotificationType.values()[tmpMNotificationType];
        mUpdateBalance = in.readByte() != 0;
    }

    public static final Creator<PushNotificationBaseDto> CREATOR = new Creator<PushNotificationBaseDto>() {
        @Override
        public PushNotificationBaseDto createFromParcel(Parcel source) {
            return new PushNotificationBaseDto(source);
        }

        @Override
        public PushNotificationBaseDto[] newArray(int size) {
            return new PushNotificationBaseDto[size];
        }
    };
}
