/*
 * Holds one call-to-action read from a JSON object and lets it travel in a Parcel, writing and
 * reading title then uri.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One cta of an account header: a title and the uri it opens. Missing keys give "".
 */
public class CtaDto implements Parcelable {

    private String mTitle, mUri;

    /**
     * object must be non-null; optString also turns a non-string value such as a number into its
     * text.
     */
    public CtaDto(JSONObject object) {
        mTitle = object.optString(Keys.title);
        mUri = object.optString(Keys.uri);
    }

    public interface Keys {
        String title = "title";
        String uri = "uri";
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUri);
    }

    /**
     * The read order must match writeToParcel: title, then uri.
     */
    private CtaDto(Parcel in) {
        mTitle = in.readString();
        mUri = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild a CtaDto from a Parcel; newArray returns
     * an array whose slots are all null.
     */
    public static final Parcelable.Creator<CtaDto> CREATOR = new Parcelable.Creator<CtaDto>() {
        @Override
        public CtaDto createFromParcel(Parcel source) {
            return new CtaDto(source);
        }

        @Override
        public CtaDto[] newArray(int size) {
            return new CtaDto[size];
        }
    };
}
