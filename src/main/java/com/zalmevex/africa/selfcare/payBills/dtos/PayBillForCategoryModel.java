/*
 * Collects the values of one bill payment as public fields with getters and setters: category,
 * subcategory, amount, account number, biller code and till number, plus a maximum amount. The
 * amount is kept as text and turned into a number only by getAmount. All seven fields are
 * parcelled, the six strings first and maxAmount last, and the Parcel constructor reads them back
 * in that order.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

public class PayBillForCategoryModel implements Parcelable {
    public static final Parcelable.Creator<PayBillForCategoryModel> CREATOR = new Parcelable.Creator<PayBillForCategoryModel>() {
        @Override // android.os.Parcelable.Creator
        public PayBillForCategoryModel createFromParcel(Parcel parcel) {
            return new PayBillForCategoryModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PayBillForCategoryModel[] newArray(int i) {
            return new PayBillForCategoryModel[i];
        }
    };
    public String BillerCode;
    public String accountNumber;
    public String amount;
    public String category;
    /**
     * -1 is set by both constructors as the default and survives parcelling as a plain int.
     */
    public int maxAmount;
    public String subcategory;
    public String tillNumber;

    /**
     * Every string starts empty instead of null, so a model sent through a parcel before any
     * setter runs keeps empty strings.
     */
    public PayBillForCategoryModel() {
        this.category = "";
        this.subcategory = "";
        this.amount = "";
        this.maxAmount = -1;
        this.accountNumber = "";
        this.BillerCode = "";
        this.tillNumber = "";
    }

    /**
     * The defaults are overwritten by the reads that follow; a string written as null comes back
     * as null.
     */
    public PayBillForCategoryModel(Parcel parcel) {
        this.category = "";
        this.subcategory = "";
        this.amount = "";
        this.maxAmount = -1;
        this.accountNumber = "";
        this.BillerCode = "";
        this.tillNumber = "";
        this.category = parcel.readString();
        this.subcategory = parcel.readString();
        this.amount = parcel.readString();
        this.accountNumber = parcel.readString();
        this.BillerCode = parcel.readString();
        this.tillNumber = parcel.readString();
        this.maxAmount = parcel.readInt();
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public double getAmount() {
        // When ValidationUtils.isEmpty accepts the text the result is 0.0; otherwise
        // Double.parseDouble converts it, so "150.50" gives 150.5 and text such as "12a" throws
        // NumberFormatException.
        return ValidationUtils.isEmpty(this.amount) ? 0.0d : Double.parseDouble(this.amount);
    }

    public String getBillerCode() {
        return this.BillerCode;
    }

    public String getCategory() {
        return this.category;
    }

    public int getMaxAmount() {
        return this.maxAmount;
    }

    public String getSubcategory() {
        return this.subcategory;
    }

    public String getTillNumber() {
        return this.tillNumber;
    }

    public void setAccountNumber(String str) {
        this.accountNumber = str;
    }

    /**
     * Nothing checks the format here; text that is not a number fails only later, when getAmount
     * parses it.
     */
    public void setAmount(String str) {
        this.amount = str;
    }

    public void setBillerCode(String str) {
        this.BillerCode = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setMaxAmount(int i) {
        this.maxAmount = i;
    }

    public void setSubcategory(String str) {
        this.subcategory = str;
    }

    public void setTillNumber(String str) {
        this.tillNumber = str;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor; writing maxAmount anywhere but last would
        // misalign every read after it.
        parcel.writeString(this.category);
        parcel.writeString(this.subcategory);
        parcel.writeString(this.amount);
        parcel.writeString(this.accountNumber);
        parcel.writeString(this.BillerCode);
        parcel.writeString(this.tillNumber);
        parcel.writeInt(this.maxAmount);
    }
}
