/*
 * Holds four values read from a JSON object (a status flag, a retry count, a blocked flag and a
 * message) and carries them between Android components as a Parcelable. The fields are filled
 * either by parseData from JSON or by the Parcel constructor. writeToParcel must write them in the
 * same order that constructor reads them.
 */
package com.zalmevex.africa.selfcare.data.dto.resetMpin;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ForgotPINData implements Parcelable
{
    private boolean status;

    private int retryCount;

    private boolean isUserBlocked;

    private String message;

    public ForgotPINData(JSONObject resetPinJsonObject)
    {
        parseData(resetPinJsonObject);
    }

    public String getMessage()
    {
        return message;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public boolean getStatus()
    {
        return status;
    }

    public boolean isUserBlocked()
    {
        return isUserBlocked;
    }

    public void parseData(JSONObject jsonObject)
    {
        // optBoolean gives false when the key is absent or can't be read as a boolean, so a
        // missing status or isUserBlocked counts as false instead of throwing.
        status = jsonObject.optBoolean(Keys.status);
        // A missing or non-numeric retryCount falls back to 0.
        retryCount = jsonObject.optInt(Keys.retryCount, 0);
        isUserBlocked = jsonObject.optBoolean(Keys.isUserBlocked);
        // optString returns an empty string, not null, when the key is absent.
        message = jsonObject.optString(Keys.message);
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    public void setUserBlocked(boolean userBlocked)
    {
        isUserBlocked = userBlocked;
    }

    public interface Keys
    {
        String status = "status";

        String retryCount = "retryCount";

        String isUserBlocked = "isUserBlocked";

        String message = "message";

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The order here must match
        // the Parcel constructor, or values land in the wrong fields.
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeInt(retryCount);
        parcel.writeByte((byte) (isUserBlocked ? 1 : 0));
        parcel.writeString(message);
    }

    public ForgotPINData(Parcel parcel)
    {
        // Any non-zero byte reads back as true, matching the 1/0 that writeToParcel writes.
        status = parcel.readByte() != 0;
        retryCount = parcel.readInt();
        isUserBlocked = parcel.readByte() != 0;
        message = parcel.readString();
    }

    public static final Creator<ForgotPINData> CREATOR = new Creator<ForgotPINData>()
    {
        @Override
        public ForgotPINData createFromParcel(Parcel in)
        {
            return new ForgotPINData(in);
        }

        @Override
        public ForgotPINData[] newArray(int size)
        {
            return new ForgotPINData[size];
        }
    };
}
