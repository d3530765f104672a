/*
 * Holds a request-received push payload: the shared base fields plus sender number, sender name,
 * amount and request id, all read from the push Bundle. sendNotification checks the request id,
 * amount and sender number, and may overwrite the sender name with a contact name or the number.
 * Parceling appends the four fields after the base fields, in the order the Parcel constructor
 * reads them.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RequestReceivedDto extends PushNotificationBaseDto implements Parcelable {

    private String mSenderNumber;
    private String mSenderName;
    private String mAmount;
    private String mRequestId;

    public RequestReceivedDto(final Bundle bundle) {
        super(bundle);
        // Missing keys become empty strings, so callers see "" rather than null.
        mSenderNumber = bundle.getString("sph", "");
        mSenderName = bundle.getString("snm", "");
        mAmount = bundle.getString("amt", "");
        mRequestId = bundle.getString("reqId", "");
    }

    /**
     * @return the mAmount
     */
    public String getAmount() {
        return mAmount;
    }

    /**
     * @return the mRequestId
     */
    public String getRequestId() {
        return mRequestId;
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

    /**
     * @param senderName to set as the mSenderName
     */
    public void setSenderName(final String senderName){
        // The only field with a setter; sendNotification uses it to put a contact name or the
        // sender number in place of an empty name.
        this.mSenderName = senderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the private Parcel constructor reads super before these four
        // fields, in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(mSenderNumber);
        dest.writeString(mSenderName);
        dest.writeString(mAmount);
        dest.writeString(mRequestId);
    }

    private RequestReceivedDto(Parcel in) {
        super(in);
        mSenderNumber = in.readString();
        mSenderName = in.readString();
        mAmount = in.readString();
        mRequestId = in.readString();
    }

    public static final Creator<RequestReceivedDto> CREATOR = new Creator<RequestReceivedDto>() {
        @Override
        public RequestReceivedDto createFromParcel(Parcel in) {
            return new RequestReceivedDto(in);
        }

        @Override
        public RequestReceivedDto[] newArray(int size) {
            return new RequestReceivedDto[size];
        }
    };
}
