/*
 * Holds a mobile operator's name, ID, type, number prefixes and an intermediate-call flag for Gson
 * mapping and Parcel transfer. writeToParcel and the Parcel constructor move the fields in the
 * same order. Strings and the Boolean go through writeValue/readValue, and the prefix array goes
 * through the string-array methods. Reading the flag treats null as true.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherOperatorList implements Parcelable {

    @SerializedName("operatorName")
    private String operatorName;

    @SerializedName("operatorID")
    private String operatorID;

    @SerializedName("operatorType")
    private String operatorType;

    @SerializedName("prefixes")
    private String[] prefixes;

    @SerializedName("allowIntermediateCall")
    private Boolean allowIntermediateCall=true;

    public String getOperatorName() {
        return operatorName;
    }


    public String getOperatorID() {
        return operatorID;
    }

    public String getOperatorType() {
        return operatorType;
    }


    public String[] getPrefixes() {
        return prefixes;
    }


    /**
     * prefixes is not set here and stays null for objects built this way.
     */
    public OtherOperatorList(String operatorName, String operatorID, String operatorType, Boolean allowIntermediateCall) {
        this.operatorName = operatorName;
        this.operatorID = operatorID;
        this.operatorType = operatorType;
        this.allowIntermediateCall = allowIntermediateCall;
    }

    /**
     * Field order must mirror writeToParcel exactly: name, ID, type, prefixes, flag.
     */
    public OtherOperatorList(Parcel in) {
        this.operatorName = ((String) in.readValue((String.class.getClassLoader())));
        this.operatorID = ((String) in.readValue((String.class.getClassLoader())));
        this.operatorType = ((String) in.readValue((String.class.getClassLoader())));
        // matches writeStringArray in writeToParcel
        this.prefixes = in.createStringArray();
        this.allowIntermediateCall = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public static final Creator<OtherOperatorList> CREATOR = new Creator<OtherOperatorList>() {
        @Override
        public OtherOperatorList createFromParcel(Parcel in) {
            return new OtherOperatorList(in);
        }

        @Override
        public OtherOperatorList[] newArray(int size) {
            return new OtherOperatorList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(operatorName);
        dest.writeValue(operatorID);
        dest.writeValue(operatorType);
        // A null array is written so that createStringArray reads it back as null, keeping an
        // absent prefix list absent.
        dest.writeStringArray(prefixes);
        dest.writeValue(allowIntermediateCall);
    }

    public Boolean getAllowIntermediateCall() {
        // Null, from the constructor or the parcel, is reported as true, matching the field
        // default.
        if (allowIntermediateCall == null) {
            return true;
        }
        return allowIntermediateCall;
    }
}
