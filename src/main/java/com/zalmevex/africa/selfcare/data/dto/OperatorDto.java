/*
 * Holds operator status as read by Gson (whether it is Airtel, whether it is operational, a
 * message and a list of other operators) and passes it between components as a Parcelable.
 * getOtherOperatorListTZ builds a separate list that puts an "Unknown" entry ahead of a given
 * operator list.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Operator information together with the list of other operators.
 */
public class OperatorDto implements Parcelable {
    @SerializedName("isAirtel")
    private Boolean isAirtel;
    /**
     * Null when Gson finds no otherOperatorList key; after unparcelling it is always a list
     * object, possibly empty.
     */
    @SerializedName("otherOperatorList")
    private List<OtherOperatorList> otherOperatorList = null;
    @SerializedName("isOperational")
    private Boolean isOperational;
    @SerializedName("message")
    private String message;

    public Boolean getIsAirtel() {
        return isAirtel;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getOperational() {
        return isOperational;
    }

    public List<OtherOperatorList> getOtherOperatorList() {
        return otherOperatorList;
    }

    public static final Creator<OperatorDto> CREATOR = new Creator<OperatorDto>() {
        public OperatorDto createFromParcel(Parcel in) {
            return new OperatorDto(in);
        }

        public OperatorDto[] newArray(int size) {
            return new OperatorDto[size];
        }
    };

    /**
     * Uses only the argument, not the field, and returns a new list whose first item is the
     * Unknown entry, so two operators passed in give three out. A null argument makes addAll throw
     * NullPointerException.
     */
    public List<OtherOperatorList> getOtherOperatorListTZ(List<OtherOperatorList> otherOperatorList) {
        List<OtherOperatorList> list = new ArrayList<>();
        list.add(new OtherOperatorList("Unknown", "", "unknown", true));
        list.addAll(otherOperatorList);
        return list;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Boolean fields go through writeValue so that null survives, while the list uses
        // writeList and the message uses writeString; the Parcel constructor mirrors each of these
        // calls.
        dest.writeValue(isAirtel);
        dest.writeList(otherOperatorList);
        dest.writeValue(isOperational);
        dest.writeString(message);
    }

    // reads in the same order as writeToParcel writes
    public OperatorDto(Parcel in) {
        this.isAirtel = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.otherOperatorList = new ArrayList<>();
        in.readList(this.otherOperatorList, OtherOperatorList.class.getClassLoader());
        this.isOperational = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.message = in.readString();
    }

}
