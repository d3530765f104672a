/*
 * Holds six extra customer details (parents' names, marital status, profession, email and PAN
 * number) as plain strings and carries them between Android components as a Parcelable. An
 * instance is filled either through the setters after the no-argument constructor or by reading a
 * Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

public class AadhaarAdditionalDetailDto implements Parcelable {
    private String motherName, fatherName,maritalStatus,profession,emailID,panNumber;

    /**
     * Leaves every field null until the setters are called, so getters on a fresh instance return
     * null.
     */
    public AadhaarAdditionalDetailDto(){

    }

    /**
     * Reads PAN first, then father, mother, marital status, profession and email. That differs
     * from the field declaration order but matches writeToParcel; reordering one side alone would
     * put values into the wrong fields.
     */
    public AadhaarAdditionalDetailDto(Parcel in) {
        panNumber = in.readString();
        fatherName = in.readString();
        motherName = in.readString();
        maritalStatus = in.readString();
        profession = in.readString();
        emailID = in.readString();
    }

    public static final Creator<AadhaarAdditionalDetailDto> CREATOR = new Creator<AadhaarAdditionalDetailDto>() {
        @Override
        public AadhaarAdditionalDetailDto createFromParcel(Parcel in) {
            return new AadhaarAdditionalDetailDto(in);
        }

        @Override
        public AadhaarAdditionalDetailDto[] newArray(int size) {
            return new AadhaarAdditionalDetailDto[size];
        }
    };

    public String getEmailID() {
        return emailID;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getProfession() {
        return profession;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(panNumber);
        parcel.writeString(fatherName);
        parcel.writeString(motherName);
        parcel.writeString(maritalStatus);
        parcel.writeString(profession);
        parcel.writeString(emailID);
    }
}
