/*
 * Holds a data-usage entry for a postpaid account: title, subtitle, total, used and available
 * amounts, and a unit. All are strings filled through setters and moved between components as a
 * Parcelable. No value is parsed or checked, so used and available need not add up to total.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PostpaidAccountDABalance implements Parcelable {

    public static final Creator<PostpaidAccountDABalance> CREATOR = new Creator<PostpaidAccountDABalance>() {
        @Override
        public PostpaidAccountDABalance createFromParcel(Parcel source) {
            return new PostpaidAccountDABalance(source);
        }

        @Override
        public PostpaidAccountDABalance[] newArray(int size) {
            return new PostpaidAccountDABalance[size];
        }
    };
    private String usedData;
    private String totalData;
    private String title;
    private String subTitle;
    private String unit;
    /**
     * Every field stays null until set, and a null string survives the Parcel round trip as null.
     */
    private String availableData;

    public PostpaidAccountDABalance() {

    }

    public String getAvailableData() {
        return availableData;
    }

    public void setAvailableData(String availableData) {
        this.availableData = availableData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalData() {
        return totalData;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUsedData() {
        return usedData;
    }

    public void setUsedData(String usedData) {
        this.usedData = usedData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in a different order from the field declarations: title, subtitle, total, used,
     * available, unit. The Parcel constructor reads in this same order, so a new field has to be
     * added at the matching position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.totalData);
        dest.writeString(this.usedData);
        dest.writeString(this.availableData);
        dest.writeString(this.unit);
    }

    public PostpaidAccountDABalance(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.totalData = in.readString();
        this.usedData = in.readString();
        this.availableData = in.readString();
        this.unit = in.readString();
    }
}
