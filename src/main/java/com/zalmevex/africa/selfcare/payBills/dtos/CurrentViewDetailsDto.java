/*
 * Carries the index and title of one current object as a Parcelable pair, so the two values can be
 * passed between Android components together. Parcelling writes the int index before the title
 * string, and the Parcel constructor reads them back in that order.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentViewDetailsDto implements Parcelable {
    public static final Parcelable.Creator<CurrentViewDetailsDto> CREATOR = new Parcelable.Creator<CurrentViewDetailsDto>() {
        @Override // android.os.Parcelable.Creator
        public CurrentViewDetailsDto createFromParcel(Parcel parcel) {
            return new CurrentViewDetailsDto(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CurrentViewDetailsDto[] newArray(int i) {
            return new CurrentViewDetailsDto[i];
        }
    };
    public int indexOfCurrentObject;
    public String titleOfCurrentObject;

    public CurrentViewDetailsDto(Parcel parcel) {
        this.indexOfCurrentObject = parcel.readInt();
        this.titleOfCurrentObject = parcel.readString();
    }

    /**
     * Takes the title first and the index second, the reverse of the order used in the parcel.
     */
    public CurrentViewDetailsDto(String str, int i) {
        this.indexOfCurrentObject = i;
        this.titleOfCurrentObject = str;
    }

    public static Parcelable.Creator<CurrentViewDetailsDto> getCREATOR() {
        return CREATOR;
    }

    public int getIndexOfCurrentObject() {
        return this.indexOfCurrentObject;
    }

    public String getTitleOfCurrentObject() {
        return this.titleOfCurrentObject;
    }

    public void setIndexOfCurrentObject(int i) {
        this.indexOfCurrentObject = i;
    }

    public void setTitleOfCurrentObject(String str) {
        this.titleOfCurrentObject = str;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.indexOfCurrentObject);
        parcel.writeString(this.titleOfCurrentObject);
    }
}
