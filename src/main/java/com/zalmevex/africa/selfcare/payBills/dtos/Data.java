/*
 * Wraps a list of Array entries with a key, a show flag and a searchable flag, which Gson fills
 * from JSON and which Android parcels to pass between components. The parcel carries key, list,
 * isSearchable and show in that order. The additionalProperties map is filled through
 * setAdditionalProperty and is rebuilt empty whenever an instance is unparcelled.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data implements Parcelable {
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override // android.os.Parcelable.Creator
        public Data createFromParcel(Parcel parcel) {
            return new Data(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Data[] newArray(int i) {
            return new Data[i];
        }
    };
    @SerializedName("array")
    private List<Array> array;
    private Map<String, Object> additionalProperties;
    @SerializedName("show")
    private boolean show;
    /**
     * Field initializers run before either constructor body, so isSearchable starts true and key
     * starts empty unless JSON or the parcel gives other values.
     */
    @SerializedName("isSearchable")
    private boolean isSearchable = true;
    @SerializedName("key")
    private String key = "";

    /**
     * Starts with an empty list rather than null, so getArray on a fresh instance can be iterated;
     * an array in the JSON replaces it.
     */
    public Data() {
        this.show = true;
        this.array = null;
        this.array = new ArrayList();
        this.additionalProperties = new HashMap();
    }

    public Data(Parcel parcel) {
        this.show = true;
        this.array = null;
        this.key = parcel.readString();
        // Rebuilds each element with Array.CREATOR; a list written as null comes back as null
        // rather than empty.
        this.array = parcel.createTypedArrayList(Array.CREATOR);
        this.isSearchable = parcel.readByte() != 0;
        this.show = parcel.readByte() != 0;
        this.additionalProperties = new HashMap();
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public List<Array> getArray() {
        return this.array;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isSearchable() {
        return this.isSearchable;
    }

    public boolean isShow() {
        return this.show;
    }

    /**
     * Entries live only in memory, and a repeated key replaces the earlier value, as with any
     * HashMap.
     */
    public void setAdditionalProperty(String str, Object obj) {
        this.additionalProperties.put(str, obj);
    }

    public void setArray(List<Array> list) {
        this.array = list;
    }

    public void setKey(String str) {
        this.key = str;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeTypedList(this.array);
        parcel.writeByte(this.isSearchable ? (byte) 1 : 0);
        parcel.writeByte(this.show ? (byte) 1 : 0);
    }
}
