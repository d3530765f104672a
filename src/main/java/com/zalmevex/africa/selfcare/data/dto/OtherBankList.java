/*
 * Holds a bank's ID, name, branch code and a flow type for Gson mapping and Parcel transfer. The
 * flow type starts at a fixed default value. The Parcel constructor and writeToParcel move the
 * four strings in one shared order via writeValue and readValue, so null fields survive the round
 * trip.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherBankList implements Parcelable {

    @SerializedName("flowType")
    private String flowType = "P2OTTB";

    @SerializedName("bankID")
    private String bankID;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("branchCode")
    private String branchCode;


    public OtherBankList() {
    }


    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * Read order bankID, bankName, flowType, branchCode must stay identical to writeToParcel, or
     * values land in the wrong fields.
     */
    public OtherBankList(Parcel in) {
        this.bankID = ((String) in.readValue((String.class.getClassLoader())));
        this.bankName = ((String) in.readValue((String.class.getClassLoader())));
        this.flowType = ((String) in.readValue((String.class.getClassLoader())));
        this.branchCode = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<OtherBankList> CREATOR = new Creator<OtherBankList>() {
        @Override
        public OtherBankList createFromParcel(Parcel in) {
            return new OtherBankList(in);
        }

        @Override
        public OtherBankList[] newArray(int size) {
            return new OtherBankList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bankID);
        dest.writeValue(bankName);
        dest.writeValue(flowType);
        dest.writeValue(branchCode);
    }
}
