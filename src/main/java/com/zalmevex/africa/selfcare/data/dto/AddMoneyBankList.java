package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bank entry holding a short code and a display name, filled by Gson from the "shortCode" and
 * "bankName" JSON keys and copied between components as a Parcelable.
 */
public class AddMoneyBankList implements Parcelable {

    @SerializedName("shortCode")
    private String shortCode;
    @SerializedName("bankName")
    private String bankName;

    private AddMoneyBankList(Parcel in) {
        // Reads in the order writeToParcel writes: short code first, then bank name. Because both
        // sides use writeValue and readValue, a null field comes back as null.
        shortCode = (String) in.readValue(String.class.getClassLoader());
        bankName = (String) in.readValue(String.class.getClassLoader());
    }

    public String getBankName() {
        return bankName;
    }

    public String getShortCode() {
        return shortCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shortCode);
        dest.writeValue(bankName);
    }

    public static final Creator<AddMoneyBankList> CREATOR = new Creator<AddMoneyBankList>() {
        @Override
        public AddMoneyBankList createFromParcel(Parcel in) {
            return new AddMoneyBankList(in);
        }

        @Override
        public AddMoneyBankList[] newArray(int size) {
            return new AddMoneyBankList[size];
        }
    };

}
