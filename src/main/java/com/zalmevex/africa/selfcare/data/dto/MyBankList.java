/*
 * Holds a linked bank account's number, bank id, bank name, branch code and userGarde value. It is
 * filled by Gson through the SerializedName keys or carried across components as a Parcelable.
 * Every field is a String, written with writeValue and read back in the same fixed order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBankList implements Parcelable {
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("bankID")
    private String bankID;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("branchCode")
    private String branchCode;
    @SerializedName("userGarde")
    private String userGarde;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getUserGarde() {
        return userGarde;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setUserGarde(String userGarde) {
        this.userGarde = userGarde;
    }

    public static final Creator<MyBankList> CREATOR = new Creator<MyBankList>() {
        public MyBankList createFromParcel(Parcel in) {
            return new MyBankList(in);
        }

        public MyBankList[] newArray(int size) {
            return new MyBankList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is account number, bank id, bank name, branch code, userGarde, and the
        // Parcel constructor must read in this same order. writeValue tags each entry, so null
        // fields survive the trip.
        dest.writeValue(accountNumber);
        dest.writeValue(bankID);
        dest.writeValue(bankName);
        dest.writeValue(branchCode);
        dest.writeValue(userGarde);
    }

    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public MyBankList() {
    }

    /**
     * readValue returns Object; each cast to String holds because writeToParcel only wrote Strings
     * or null.
     */
    public MyBankList(Parcel in) {
        this.accountNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.bankID = ((String) in.readValue((String.class.getClassLoader())));
        this.bankName = ((String) in.readValue((String.class.getClassLoader())));
        this.branchCode = ((String) in.readValue((String.class.getClassLoader())));
        this.userGarde = ((String) in.readValue((String.class.getClassLoader())));
    }

}
