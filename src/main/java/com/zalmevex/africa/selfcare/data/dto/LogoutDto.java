/*
 * Holds the status flag and message of a logout response, read from JSON or restored from a
 * parcel; although it extends JSONObject, its own JSON entries are never filled, only the two
 * fields.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import org.json.JSONObject;

public class LogoutDto extends JSONObject implements Parcelable {

    public interface Keys {
        String status = "status";
        String message = "message";
    }

    private boolean status;
    private String message;

    public LogoutDto(JSONObject obj) {
        try {
            // A missing status reads as false and a missing message as an empty string; a null obj
            // throws inside the try, is logged, and leaves status false and message null.
            status = obj.optBoolean(Keys.status);
            message = obj.optString(Keys.message);
        } catch (Exception e) {
            AppLogger.delegate().logDebug("TEXT_UTILS", e.getMessage(), e);
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads message first and the status byte second, matching this
        // order.
        dest.writeString(this.message);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public LogoutDto(Parcel in) {
        this.message = in.readString();
        this.status = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LogoutDto> CREATOR = new Parcelable.Creator<LogoutDto>() {
        @Override
        public LogoutDto createFromParcel(Parcel source) {
            return new LogoutDto(source);
        }

        @Override
        public LogoutDto[] newArray(int size) {
            return new LogoutDto[size];
        }
    };
}
