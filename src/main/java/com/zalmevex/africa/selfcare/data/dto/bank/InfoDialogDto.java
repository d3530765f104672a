/*
 * Holds a title and a message for an information dialog, read from the title and description keys
 * of a JSON object. Setters can overwrite either text, and the Parcelable form carries both
 * strings, title first.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InfoDialogDto implements Parcelable {
    private String mTitle;
    private String mMessage;

    public InfoDialogDto(JSONObject object) {
        // A null object leaves both texts null.
        if (object == null) return;
        mTitle = object.optString(keys.title);
        // The message is taken from the description key, not from a key named message.
        mMessage = object.optString(keys.description);
    }

    public InfoDialogDto(Parcel in) {

        mTitle = in.readString();
        mMessage = in.readString();
    }

    public static final Parcelable.Creator<InfoDialogDto> CREATOR = new Parcelable.Creator<InfoDialogDto>() {
        public InfoDialogDto createFromParcel(Parcel in) {
            return new InfoDialogDto(in);
        }

        public InfoDialogDto[] newArray(int size) {
            return new InfoDialogDto[size];
        }
    };

    public interface keys {
        String title = "title";
        String description = "description";

    }


    public String getMessage() {
        return mMessage;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Setters change only this instance. A parent such as AccountCardDto sends the updated text
     * the next time it is parcelled.
     */
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mMessage);
    }
}
