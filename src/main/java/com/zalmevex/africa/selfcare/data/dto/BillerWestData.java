/*
 * One display row built by BillFetchDto.setWestBengaldata: the amount text, a filler label and the
 * raw, unformatted due date. The fields are public and also have accessors.
 */
package com.zalmevex.africa.selfcare.data.dto;

public class BillerWestData {
    public String mAmount;
    public String mFiller;
    public String mDueDate;

    public String getDueDate() {
        return mDueDate;
    }

    public String getmAmount() {
        return mAmount;
    }

    public String getmFiller() {
        return mFiller;
    }

    public void setmAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public void setmDueDate(String mDueDate) {
        this.mDueDate = mDueDate;
    }

    public void setmFiller(String mFiller) {
        this.mFiller = mFiller;
    }
}
