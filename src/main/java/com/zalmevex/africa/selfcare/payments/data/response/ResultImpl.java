/*
 * Immutable result of a payment step, set once by the public constructor or rebuilt from a Parcel
 * through CREATOR. Parcel data is read back by position, so writeToParcel and the Parcel
 * constructor must keep the same order and types: string, int, string.
 */
package com.zalmevex.africa.selfcare.payments.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.payments.interfaces.Result;

/**
 * Plain Result: a status ("success" or "failure"), a result code and a message.
 */
public class ResultImpl implements Result {

    private final String status;
    private final int code;
    private final String message;

    public ResultImpl(String status, int code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Zero flags no file descriptors among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match ResultImpl(Parcel): status, code, then message.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeInt(code);
        dest.writeString(message);
    }

    /**
     * Reads in the same order writeToParcel wrote; a different order would give each field another
     * field's bytes.
     */
    protected ResultImpl(Parcel in) {
        status = in.readString();
        code = in.readInt();
        message = in.readString();
    }

    /**
     * The platform uses this to rebuild a ResultImpl from a Parcel and to size arrays when
     * unparceling lists of them.
     */
    public static final Parcelable.Creator<ResultImpl> CREATOR = new Parcelable.Creator<ResultImpl>() {
        @Override
        public ResultImpl createFromParcel(Parcel source) {
            return new ResultImpl(source);
        }

        @Override
        public ResultImpl[] newArray(int size) {
            return new ResultImpl[size];
        }
    };
}
