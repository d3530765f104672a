/*
 * Holds a tab's name and priority as strings so they can be passed between Android components in a
 * Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class TabData implements Parcelable {
    public String tabName;
    /**
     * Kept as a String, not a number, so comparing priorities as text orders "10" before "9".
     */
    public String tabPriority;

    public static final Creator<TabData> CREATOR = new Creator<TabData>() {
        @Override
        public TabData createFromParcel(Parcel in) {
            return new TabData(in);
        }

        @Override
        public TabData[] newArray(int size) {
            return new TabData[size];
        }
    };

    public TabData() {
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabPriority() {
        return tabPriority;
    }

    public void setTabPriority(String tabPriority) {
        this.tabPriority = tabPriority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name then priority. The Parcel constructor reads them back in the same order, so the
     * two must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tabName);
        parcel.writeString(tabPriority);
    }

    public TabData(String tabName, String tabPriority) {
        this.tabName = tabName;
        this.tabPriority = tabPriority;
    }

    public TabData(Parcel parcel) {
        tabName = parcel.readString();
        tabPriority = parcel.readString();
    }
}
