/*
 * Holds one bank branch's state, district, name and IFSC code. It is filled either by the
 * four-argument constructor or by the no-argument constructor plus setters, and it is passed
 * between Android components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDto implements Parcelable {

    private String branchName;
    private String state;
    private String district;
    private String ifscCode;

    public static final Creator<BranchDto> CREATOR = new Creator<BranchDto>() {
        @Override
        public BranchDto createFromParcel(Parcel in) {
            return new BranchDto(in);
        }

        @Override
        public BranchDto[] newArray(int size) {
            return new BranchDto[size];
        }
    };

    /**
     * The parameters come in the order state, district, branchName, branchIfsc, which differs from
     * the field declaration order. The last argument becomes ifscCode.
     */
    public BranchDto(String state, String district, String branchName, String branchIfsc) {
        this.state = state;
        this.district = district;
        this.branchName = branchName;
        this.ifscCode = branchIfsc;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDistrict() {
        return district;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getState() {
        return state;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order state, district, branchName, ifscCode is the parcel format and must match the
        // Parcel constructor exactly.
        dest.writeString(state);
        dest.writeString(district);
        dest.writeString(branchName);
        dest.writeString(ifscCode);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public BranchDto() {

    }

    public BranchDto(Parcel in) {
        state = in.readString();
        district = in.readString();
        branchName = in.readString();
        ifscCode = in.readString();
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
