/*
 * Holds a language entry with its name, English name and id, filled by Gson through the
 * SerializedName keys or rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order: name, then English name, then id.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Language implements Parcelable {
    @SerializedName("mLangName")
    private String mLangName;
    @SerializedName("mLangNameEnglish")
    private String mLangNameEnglish;
    @SerializedName("mLangId")
    private String mLangId;

    public String getMLangId() {
        return mLangId;
    }

    public String getMLangName() {
        return mLangName;
    }

    public String getMLangNameEnglish() {
        return mLangNameEnglish;
    }

    public void setMLangId(String mLangId) {
        this.mLangId = mLangId;
    }

    public void setMLangName(String mLangName) {
        this.mLangName = mLangName;
    }

    public void setMLangNameEnglish(String mLangNameEnglish) {
        this.mLangNameEnglish = mLangNameEnglish;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field is written as null and read
        // back as null.
        dest.writeValue(mLangName);
        dest.writeValue(mLangNameEnglish);
        dest.writeValue(mLangId);
    }

    public Language() {
    }

    public Language(Parcel in) {
        // readValue returns Object; the cast to String holds because only Strings or null were
        // written at this position.
        this.mLangName = ((String) in.readValue((String.class.getClassLoader())));
        this.mLangNameEnglish = ((String) in.readValue((String.class.getClassLoader())));
        this.mLangId = ((String) in.readValue((String.class.getClassLoader())));
    }
}
