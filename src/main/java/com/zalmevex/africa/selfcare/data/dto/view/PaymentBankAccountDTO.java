/*
 * Holds a set of personal, income, nominee, guardian and retailer values as twenty strings plus
 * one int, and passes them between Android components as a Parcelable. Values are set one by one
 * through setters after the no-argument constructor, or all at once by the Parcel constructor.
 * writeToParcel and that constructor must walk the twenty-one fields in the same order. Nothing in
 * the class validates, trims or converts any value.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentBankAccountDTO implements Parcelable {

    private static final String LOG_TAG = "PaymentBankAccountDTO";
    /**
     * Starts with a fixed non-empty string, while every other String field starts empty. An object
     * built by the no-argument constructor and parcelled without a call to setAaadhaarId carries
     * that value.
     */
    private String mAaadhaarId = "123456";
    /**
     * Empty-string defaults mean the getters return "" rather than null, until a setter stores
     * null or the Parcel constructor reads a null back.
     */
    private String mPan = "";
    private String mPanAcknowledgementNo = "";
    /**
     * Income amounts are held as text, and nothing here checks that they are numbers.
     */
    private String mAgriculturalIncome = "";
    private String mnonAgriculturalIncome = "";
    private String mFatherName = "";
    private String mMotherMaidenName = "";
    private String mMaritalStatus = "";
    private String mOccupation = "";
    /**
     * The annual income and the two income fields are separate strings; nothing here derives or
     * checks one against the others.
     */
    private String mAnnualIncome = "";
    private String mNomineeFname = "";
    private String mNomineeMname = "";
    private String mNomineeLname = "";
    private String mRetailerMsisdn = "";
    /**
     * The only numeric field. It is assigned only by the Parcel constructor, so an object built
     * with the no-argument constructor reports 0.
     */
    private int mNomineeLength;
    /**
     * Dates are kept as plain strings with no format check.
     */
    private String mNomineeDob = "";
    private String mNomineeRelationship = "";

    /**
     * The guardian fields come after the nominee fields in both parcel methods and are written
     * last.
     */
    private String mGaurdianFname = "";
    private String mGaurdianMname = "";
    private String mGaurdianLname = "";
    private String mGaurdianDob = "";


    /**
     * Leaves every field at its declared default; callers then fill values through the setters.
     */
    public PaymentBankAccountDTO() {
    }

    /**
     * Getters return the stored reference as is, and none swaps a default in for null.
     */
    public String getAaadhaarId() {
        return this.mAaadhaarId;
    }

    public String getAgriculturalIncome() {
        return this.mAgriculturalIncome;
    }

    public String getAnnualIncome() {
        return this.mAnnualIncome;
    }

    public String getFatherName() {
        return this.mFatherName;
    }

    public String getGaurdianDob() {
        return this.mGaurdianDob;
    }

    public String getGaurdianFname() {
        return this.mGaurdianFname;
    }

    public String getGaurdianLname() {
        return this.mGaurdianLname;
    }

    public String getGaurdianMname() {
        return this.mGaurdianMname;
    }

    public String getMaritalStatus() {
        return this.mMaritalStatus;
    }

    public String getMotherMaidenName() {
        return this.mMotherMaidenName;
    }

    public String getNomineeDob() {
        return this.mNomineeDob;
    }

    public String getNomineeFname() {
        return this.mNomineeFname;
    }

    public String getNomineeLname() {
        return this.mNomineeLname;
    }

    public String getNomineeMname() {
        return this.mNomineeMname;
    }

    public String getNomineeRelationship() {
        return this.mNomineeRelationship;
    }

    public String getNonAgriculturalIncome() {
        return this.mnonAgriculturalIncome;
    }

    public String getOccupation() {
        return this.mOccupation;
    }

    public String getPan() {
        return this.mPan;
    }

    public String getPanAcknowledgementNo() {
        return this.mPanAcknowledgementNo;
    }

    public String getRetailerMsisdn() {
        return this.mRetailerMsisdn;
    }

    /**
     * Keeps the m prefix that the other getters drop, and returns the int filled in by the Parcel
     * constructor.
     */
    public int getmNomineeLength() {
        return this.mNomineeLength;
    }

    /**
     * Setters store the argument unchanged, null included. A null survives parcelling because
     * writeString and readString carry null through.
     */
    public void setAaadhaarId(String mAaadhaarId) {
        this.mAaadhaarId = mAaadhaarId;
    }

    public void setAgriculturalIncome(String mAgriculturalIncome) {
        this.mAgriculturalIncome = mAgriculturalIncome;
    }

    public void setAnnualIncome(String mAnnualIncome) {
        this.mAnnualIncome = mAnnualIncome;
    }

    public void setFatherName(String mFatherName) {
        this.mFatherName = mFatherName;
    }

    public void setGaurdianDob(String mGaurdianDob) {
        this.mGaurdianDob = mGaurdianDob;
    }

    public void setGaurdianFname(String mGaurdianFname) {
        this.mGaurdianFname = mGaurdianFname;
    }

    public void setGaurdianLname(String mGaurdianLname) {
        this.mGaurdianLname = mGaurdianLname;
    }

    public void setGaurdianMname(String mGaurdianMname) {
        this.mGaurdianMname = mGaurdianMname;
    }

    public void setMaritalStatus(String mMaritalStatus) {
        this.mMaritalStatus = mMaritalStatus;
    }

    public void setMotherMaidenName(String mMotherMaidenName) {
        this.mMotherMaidenName = mMotherMaidenName;
    }

    public void setNomineeDob(String mNomineeDob) {
        this.mNomineeDob = mNomineeDob;
    }

    public void setNomineeFname(String mNomineeFname) {
        this.mNomineeFname = mNomineeFname;
    }

    public void setNomineeLname(String mNomineeLname) {
        this.mNomineeLname = mNomineeLname;
    }

    public void setNomineeMname(String mNomineeMname) {
        this.mNomineeMname = mNomineeMname;
    }

    public void setNomineeRelationship(String mNomineeRelationship) {
        this.mNomineeRelationship = mNomineeRelationship;
    }

    public void setNonAgriculturalIncome(String mnonAgriculturalIncome) {
        this.mnonAgriculturalIncome = mnonAgriculturalIncome;
    }

    public void setOccupation(String mOccupation) {
        this.mOccupation = mOccupation;
    }

    public void setPan(String mPan) {
        this.mPan = mPan;
    }

    public void setPanAcknowledgementNo(String mPanAcknowledgementNo) {
        this.mPanAcknowledgementNo = mPanAcknowledgementNo;
    }

    public void setRetailerMsisdn(String mRetailerMsisdn) {
        this.mRetailerMsisdn = mRetailerMsisdn;
    }

    /**
     * Returns 0 because no field is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is a fixed contract with the Parcel constructor: fourteen strings,
        // then the nominee length int, then six more strings. Moving, adding or removing one write
        // without the matching read shifts every later value into the wrong field. Reading a
        // string where an int was written throws the rest out of step.
        dest.writeString(this.mAaadhaarId);
        dest.writeString(this.mPan);
        dest.writeString(this.mPanAcknowledgementNo);
        dest.writeString(this.mAgriculturalIncome);
        dest.writeString(this.mnonAgriculturalIncome);
        dest.writeString(this.mFatherName);
        dest.writeString(this.mMotherMaidenName);
        dest.writeString(this.mMaritalStatus);
        dest.writeString(this.mOccupation);
        dest.writeString(this.mAnnualIncome);
        dest.writeString(this.mNomineeFname);
        dest.writeString(this.mNomineeMname);
        dest.writeString(this.mNomineeLname);
        dest.writeString(this.mRetailerMsisdn);
        // The int sits between mRetailerMsisdn and mNomineeDob, and its position must line up with
        // readInt in the constructor.
        dest.writeInt(mNomineeLength);
        dest.writeString(this.mNomineeDob);
        dest.writeString(this.mNomineeRelationship);
        dest.writeString(this.mGaurdianFname);
        dest.writeString(this.mGaurdianMname);
        dest.writeString(this.mGaurdianLname);
        dest.writeString(this.mGaurdianDob);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. This replaces the declared
     * defaults, so a null written by the sender comes back as null, not as an empty string.
     */
    public PaymentBankAccountDTO(Parcel in) {
        this.mAaadhaarId = in.readString();
        this.mPan = in.readString();
        this.mPanAcknowledgementNo = in.readString();
        this.mAgriculturalIncome = in.readString();
        this.mnonAgriculturalIncome = in.readString();
        this.mFatherName = in.readString();
        this.mMotherMaidenName = in.readString();
        this.mMaritalStatus = in.readString();
        this.mOccupation = in.readString();
        this.mAnnualIncome = in.readString();
        this.mNomineeFname = in.readString();
        this.mNomineeMname = in.readString();
        this.mNomineeLname = in.readString();
        this.mRetailerMsisdn = in.readString();
        this.mNomineeLength = in.readInt();
        this.mNomineeDob = in.readString();
        this.mNomineeRelationship = in.readString();
        this.mGaurdianFname = in.readString();
        this.mGaurdianMname = in.readString();
        this.mGaurdianLname = in.readString();
        this.mGaurdianDob = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel: createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<PaymentBankAccountDTO> CREATOR = new Creator<PaymentBankAccountDTO>() {
        @Override
        public PaymentBankAccountDTO createFromParcel(Parcel source) {
            return new PaymentBankAccountDTO(source);
        }

        @Override
        public PaymentBankAccountDTO[] newArray(int size) {
            return new PaymentBankAccountDTO[size];
        }
    };

    /**
     * Key strings as they stand; some differ from the field names, such as "aadhar" for aadhaarId
     * and the lower-case "retailermsisdn". Callers must use these exact values.
     */
    public interface Keys {

        String aadhaarId = "aadhar";
        String pan = "pan";
        String panAcknowledgementNo = "panAcknowledgementNo";
        String occupation = "occupation";
        String fatherName = "fatherName";
        String motherMaidenName = "motherMaidenName";
        String maritalStatus = "maritalStatus";
        String annualIncome = "annualIncome";
        String agriculturalIncome = "agriculturalIncome";
        String nonAgriculturalIncome = "nonAgriculturalIncome";
        String retailermsisdn = "retailermsisdn";
        String nomineeFname = "nomineeFname";
        String nomineeMname = "nomineeMname";
        String nNomineeLname = "nNomineeLname";
        String nomineeRelationship = "nomineeRelationship";
        String nomineeDob = "nomineeDob";
        String gaurdianFname = "gaurdianFname";
        String gaurdianMname = "gaurdianMname";
        String gaurdianLname = "gaurdianLname";
        String gaurdianDob = "gaurdianDob";


    }
}
