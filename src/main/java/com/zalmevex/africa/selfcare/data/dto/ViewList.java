/*
 * Holds a single key and value pair of strings. It can be filled by Gson, by the JSON constructor
 * or by setters, and passed between Android components as a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ViewList implements Parcelable {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public static final Creator<ViewList> CREATOR = new Creator<ViewList>() {
        @Override
        public ViewList createFromParcel(Parcel parcel) {
            return new ViewList(parcel);
        }

        @Override
        public ViewList[] newArray(int i) {
            return new ViewList[i];
        }
    };

    public ViewList() {
    }

    public ViewList(JSONObject data) {
        parse(data);
    }

    /**
     * A null object leaves both fields null, while absent keys give empty strings, so null here
     * means no JSON was given at all.
     */
    private void parse(JSONObject data) {
        if (data != null) {
            setKey(data.optString("key"));
            setValue(data.optString("value"));
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
    }

    /**
     * Private because only CREATOR needs it. Reads key then value, in the order writeToParcel
     * writes them.
     */
    private ViewList(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
    }
}
