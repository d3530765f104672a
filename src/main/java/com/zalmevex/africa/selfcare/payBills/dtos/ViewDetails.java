/*
 * Wraps a list of child View objects and a string value that Gson reads from the keys views and
 * value. It parcels both so a View tree can cross component boundaries, and the Parcel constructor
 * reads the list and then the value in the order writeToParcel writes them.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDetails implements Parcelable {
    public static final Creator<ViewDetails> CREATOR = new Creator<ViewDetails>() {
        @Override
        public ViewDetails createFromParcel(Parcel in) {
            return new ViewDetails(in);
        }

        @Override
        public ViewDetails[] newArray(int size) {
            return new ViewDetails[size];
        }
    };
    @SerializedName("views")
    public List<View> view;
    @SerializedName("value")
    public String value;

    public ViewDetails(Parcel in) {
        // Each child is rebuilt through View.CREATOR and may read its own nested ViewDetails, so
        // the whole subtree is restored.
        view = in.createTypedArrayList(View.CREATOR);
        value = in.readString();
    }

    public ViewDetails() {
    }

    public List<View> getView() {
        return view;
    }

    public void setView(List<View> view) {
        this.view = view;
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
        parcel.writeTypedList(view);
        parcel.writeString(value);
    }
}
