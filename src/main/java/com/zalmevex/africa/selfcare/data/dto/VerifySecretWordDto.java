/*
 * Holds the result of a secret-word check: a status flag, whether the user is blocked, a message
 * and a status code. It is filled from JSON and passed between Android components as a Parcel. The
 * JSON path tolerates missing keys, while the Parcel path relies on a fixed field order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class VerifySecretWordDto implements Parcelable {

    private String message;
    private String statusCode;
    private boolean isUserBlocked;
    private boolean status;

    public VerifySecretWordDto(JSONObject jsonObject) {
        parseJSon(jsonObject);
    }

    /**
     * A null object leaves all fields at Java defaults: null strings and false. Otherwise missing
     * booleans become false and missing strings become empty, so a blocked flag that is not sent
     * reads as not blocked.
     */
    private void parseJSon(JSONObject jsonObject) {
        if (jsonObject != null) {
            setStatus(jsonObject.optBoolean("status", false));
            setUserBlocked(jsonObject.optBoolean("isUserBlocked", false));
            setMessage(jsonObject.optString("message"));
            setStatusCode(jsonObject.optString("statusCode"));
        }
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    private void setUserBlocked(boolean userBlocked) {
        isUserBlocked = userBlocked;
    }

    public boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes message, statusCode, the blocked flag, then the status flag, each boolean as one
     * byte, 1 or 0. The Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeString(statusCode);
        parcel.writeByte((byte) (isUserBlocked ? 1 : 0));
        parcel.writeByte((byte) (status ? 1 : 0));
    }

    public static final Creator<VerifySecretWordDto> CREATOR = new Creator<VerifySecretWordDto>() {
        @Override
        public VerifySecretWordDto createFromParcel(Parcel in) {
            return new VerifySecretWordDto(in);
        }

        @Override
        public VerifySecretWordDto[] newArray(int size) {
            return new VerifySecretWordDto[size];
        }
    };

    /**
     * Any nonzero byte reads as true. The order must stay in step with writeToParcel.
     */
    public VerifySecretWordDto(Parcel parcel) {
        message = parcel.readString();
        statusCode = parcel.readString();
        isUserBlocked = parcel.readByte() != 0;
        status = parcel.readByte() != 0;
    }
}
