/*
 * Holds the reply to a set-MPIN request: status, blocked and incorrect-PIN flags, message and
 * error read from JSON, plus a Result that records only whether any response arrived. The parcel
 * form carries the flags and strings but not result, which is null on an instance rebuilt from a
 * parcel or made by the no-argument constructor.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.payments.data.response.ResultImpl;
import com.zalmevex.africa.selfcare.payments.interfaces.Result;

import org.json.JSONObject;

import app.shared.core.lib.payments.codes.ResultCode;

public class SetMPinDto implements Parcelable {
    public Result result;
    private boolean status;
    private String statusCode, message, error;
    private boolean isUserBlocked;

    private boolean isIncorrectPIN;

    public SetMPinDto(JSONObject json) {
        result = parseJSon(json);
    }

    /**
     * Any non-null json yields a "success" Result with ResultCode.SUCCESS's code, even when status
     * is false; only null json gives "failure", -1, "No Response" and leaves every field at its
     * default. Callers check getStatus, isIncorrectPIN and isUserBlocked for the request's
     * outcome.
     */
    private Result parseJSon(JSONObject json) {
        Result result = null;
        if (json != null) {
            setStatus(json.optBoolean("status", false));
            setUserBlocked(json.optBoolean("isUserBlocked", false));
            // A missing message or error becomes an empty string, and a missing isIncorrectPIN
            // reads false.
            setMessage(json.optString("message"));
            setError(json.optString("error"));
            setIncorrectPIN(json.optBoolean("isIncorrectPIN"));

            result = new ResultImpl("success", ResultCode.SUCCESS.getCode(), "");
        } else {
            result = new ResultImpl("failure", -1, "No Response");
        }
        return result;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    /**
     * statusCode is never read from JSON, so it stays null unless setStatusCode is called.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public boolean isIncorrectPIN() {
        return isIncorrectPIN;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIncorrectPIN(boolean incorrectPIN) {
        isIncorrectPIN = incorrectPIN;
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

    /**
     * Private, so isUserBlocked is set only from JSON or a parcel.
     */
    private void setUserBlocked(boolean userBlocked) {
        isUserBlocked = userBlocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SetMPinDto() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads message, error, statusCode and then the three flag bytes in
        // this same order.
        dest.writeString(this.message);
        dest.writeString(this.error);
        dest.writeString(this.statusCode);
        dest.writeByte(this.isUserBlocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIncorrectPIN ? (byte) 1 : (byte) 0);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public SetMPinDto(Parcel in) {
        this.message = in.readString();
        this.error = in.readString();
        this.statusCode = in.readString();
        this.isUserBlocked = in.readByte() != 0;
        this.isIncorrectPIN = in.readByte() != 0;
        this.status = in.readByte() != 0;
    }

    public static final Creator<SetMPinDto> CREATOR = new Creator<SetMPinDto>() {
        @Override
        public SetMPinDto createFromParcel(Parcel source) {
            return new SetMPinDto(source);
        }

        @Override
        public SetMPinDto[] newArray(int size) {
            return new SetMPinDto[size];
        }
    };
}
