/*
 * Holds one country's name, code and currency in public mutable fields and passes them between
 * Android components as a Parcelable. writeToParcel flattens the three strings, and the Parcel
 * constructor, reached through CREATOR, rebuilds them.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryData implements Parcelable {

    public String countryName;
    public String countryCode;
    public String currency;


    public CountryData(String countryName, String countryCode, String currency) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.currency = currency;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }


    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go out as name, code, currency, and the Parcel constructor reads them back
        // in that same order, so a change here must be made there too or values land in the wrong
        // fields.
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.currency);
    }

    public CountryData(Parcel in) {
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.currency = in.readString();
    }

    /**
     * The platform uses this to rebuild instances, for example when CountryResponse reads its list
     * back with this class's loader.
     */
    public static final Parcelable.Creator<CountryData> CREATOR = new Parcelable.Creator<CountryData>() {
        @Override
        public CountryData createFromParcel(Parcel source) {
            return new CountryData(source);
        }

        @Override
        public CountryData[] newArray(int size) {
            return new CountryData[size];
        }
    };

}
