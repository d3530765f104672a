/*
 * Describes one destination country for sending money abroad: its code, name, allowed currency
 * codes, whether several currencies are allowed, and msisdnLengh. Gson fills the fields through
 * the SerializedName keys, and getters expose them read-only. The class has only a private Parcel
 * constructor and no setters. The Parcel constructor and writeToParcel must keep the same field
 * order for the object to survive being passed between Android components.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendMoneyAboradCountryList implements Parcelable {

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("currencyCodes")
    private String[] currencyCodes;
    @SerializedName("multiCurrencyAllowed")
    private boolean multiCurrencyAllowed;
    @SerializedName("msisdnLengh")
    private int msisdnLengh;

    public static final Creator<SendMoneyAboradCountryList> CREATOR = new Creator<SendMoneyAboradCountryList>() {
        @Override
        public SendMoneyAboradCountryList createFromParcel(Parcel parcel) {
            return new SendMoneyAboradCountryList(parcel);
        }

        @Override
        public SendMoneyAboradCountryList[] newArray(int i) {
            return new SendMoneyAboradCountryList[i];
        }
    };

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String[] getCurrencyCodes() {
        return currencyCodes;
    }

    public boolean isMultiCurrencyAllowed() {
        return multiCurrencyAllowed;
    }

    public int getMsisdnLengh() {
        return msisdnLengh;
    }

    /**
     * Order must mirror writeToParcel: code, name, the multi-currency byte, the currency array,
     * then msisdnLengh. The two strings use readValue because they were written with writeValue,
     * which stores a type marker before each value.
     */
    private SendMoneyAboradCountryList(Parcel parcel) {
        countryCode = (String) parcel.readValue(String.class.getClassLoader());
        countryName = (String) parcel.readValue(String.class.getClassLoader());
        multiCurrencyAllowed = parcel.readByte() != 0;
        currencyCodes = parcel.createStringArray();
        msisdnLengh = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(countryCode);
        parcel.writeValue(countryName);
        parcel.writeByte((byte) (multiCurrencyAllowed ? 1 : 0));
        parcel.writeStringArray(currencyCodes);
        parcel.writeInt(msisdnLengh);
    }
}
