/*
 * Holds one linked account, DTH or postpaid, parsed from a JSON entry, together with selection,
 * pending, resend and disabled flags that callers set. parse reads the identifiers, fills
 * fallbacks from other fields and derives the account type from customerAccountType or
 * lineOfBusiness. setAccount stores the si number and builds the ContactDto that getName, getPhoto
 * and isNameAvailable read. The Parcel constructor mirrors writeToParcel field by field and
 * rebuilds the contact, which is not written to the Parcel. MHAccountType supplies the strings
 * that setType and getLineOfBusinessToMOB compare against.
 */
package com.zalmevex.africa.selfcare.data.dto.myhome;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import core.app.base.common.util.ContactFactory;

import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

import org.json.JSONException;
import org.json.JSONObject;

public class MHAccountDto implements Parcelable {
    private MHAccountType type;
    /**
     * isVerificationPending must be set before parse runs, because parse branches on it.
     */
    private boolean isSelected, isVerificationPending;
    /**
     * Starts as an empty ContactDto so the field is non-null before setAccount replaces it.
     */
    private ContactDto contact = new ContactDto();
    private String lineOfBusiness, rtnNumber, siNumber, accountId, crmRegisteredNumber, crmAccountNumber;
    private long lastConsentDate;
    private int consentCount;
    private boolean isResend;
    private boolean isDisabled;

    public interface Keys {
        String rtnNumber = "rtnNumber";
        String siNumber = "siNumber";
        String lineOfBusiness = "lineOfBusiness";
        String accountId = "accountId";
        String lastConsentDate = "lastConsentDate";
        String consentCount = "consentCount";
        String crmRegisteredNumber = "crmRegisteredNumber";
        String crmAccountNumber = "crmAccountNumber";
        String customerAccountType = "customerAccountType";
    }

    public MHAccountDto() {

    }

    public MHAccountDto(JSONObject json) {
        parse(json);
    }

    /**
     * The flag is assigned first because parse reads it to decide on the MOB rewrite and the
     * accountId read.
     */
    public MHAccountDto(JSONObject json, boolean isVerificationPending) {
        this.isVerificationPending = isVerificationPending;
        parse(json);
    }

    public MHAccountDto(MHAccountType type) {
        this.type = type;
    }

    public MHAccountDto(MHAccountType type, boolean isSelected) {
        this.type = type;
        this.isSelected = isSelected;
    }

    /**
     * siNumber and lineOfBusiness are required; if either is missing, the exception is swallowed
     * and the rest is skipped, leaving type null. Fallbacks: crmRegisteredNumber defaults to
     * rtnNumber, type to lineOfBusiness, and crmAccountNumber to accountId.
     */
    private void parse(JSONObject json) {
        try {
            this.setRtnNumber(json.optString(Keys.rtnNumber));
            this.setSiNumber(json.getString(Keys.siNumber));
            // Copies the si number into the contact; an empty si number leaves the default
            // contact.
            this.setAccount(this.siNumber);
            this.setLineOfBusiness(json.getString(Keys.lineOfBusiness));
            this.setLastConsentDate(json.optLong(Keys.lastConsentDate));
            this.setConsentCount(json.optInt(Keys.consentCount));
            this.setCrmRegisteredNumber(json.optString(Keys.crmRegisteredNumber, this.getRtnNumber()));
            // The type is derived before lineOfBusiness is rewritten below. "Mobility" and "MOB"
            // both map to POSTPAID, so the rewrite does not change the type.
            this.setType(json.optString(Keys.customerAccountType, this.getLineOfBusiness()));

            if (this.isVerificationPending) {
                // The comparison is case-sensitive: "MOBILITY" becomes "MOB", while "Mobility"
                // stays as it is.
                this.setLineOfBusiness(this.getLineOfBusinessToMOB());
                this.setAccountId(json.optString(Keys.accountId));
            }

            // accountId is only read for pending entries, so for other entries a missing
            // crmAccountNumber leaves the field null.
            this.setCrmAccountNumber(json.optString(Keys.crmAccountNumber, this.getAccountId()));
        } catch (JSONException jsex) {
        }
    }

    public MHAccountDto(MHAccountType type, String account) {
        this.type = type;
        this.setAccount(account);
    }

    /**
     * type travels as its enum ordinal, with -1 for null, so reordering MHAccountType constants
     * changes how earlier Parcels are read. setAccount rebuilds the contact from the si number.
     */
    public MHAccountDto(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : MHAccountType.values()[tmpType];
        this.isSelected = in.readByte() != 0;
        this.isVerificationPending = in.readByte() != 0;
        this.siNumber = in.readString();
        this.setAccount(this.siNumber);
        this.rtnNumber = in.readString();
        this.lineOfBusiness = in.readString();
        this.accountId = in.readString();
        this.lastConsentDate = in.readLong();
        this.consentCount = in.readInt();
        this.crmRegisteredNumber = in.readString();
        this.crmAccountNumber = in.readString();
        this.isResend = in.readByte() != 0;
        this.isDisabled = in.readByte() != 0;
    }

    /**
     * Takes an MHAccountDto rather than Object, so it overloads Object.equals; code that calls
     * equals(Object), such as collections, does not reach it. Two accounts match when their si
     * numbers are equal.
     */
    public boolean equals(MHAccountDto account) {
        if (account != null) {
            return this.getNumber().equals(account.getNumber());
        }

        return false;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getConsentCount() {
        return consentCount;
    }

    public String getCrmAccountNumber() {
        return crmAccountNumber;
    }

    public String getCrmRegisteredNumber() {
        return crmRegisteredNumber;
    }

    public long getLastConsentDate() {
        return lastConsentDate;
    }

    public String getLineOfBusiness() {
        return lineOfBusiness;
    }

    /**
     * Converts only the exact string "MOBILITY" to "MOB"; any other value is returned unchanged.
     */
    public String getLineOfBusinessToMOB() {
        return lineOfBusiness.equals(MHAccountType.MOBILITY.toString()) ? MHAccountType.MOB.toString() : lineOfBusiness;
    }

    public String getName() {
        return this.contact.getDisplayName();
    }

    public String getNumber() {
        return this.siNumber;
    }

    public Drawable getPhoto() {
        return this.contact.getDrawable();
    }

    public String getRtnNumber() {
        return rtnNumber;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public MHAccountType getType() {
        return type;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * True when the contact's display name differs from its number, ignoring case; a
     * NullPointerException from a missing name or number gives false.
     */
    public boolean isNameAvailable() {
        try {
            return !this.contact.getDisplayName().equalsIgnoreCase(this.contact.getNumber());
        } catch (NullPointerException nullex) {
            return false;
        }
    }

    public boolean isResend() {
        return isResend;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isVerificationPending() {
        return isVerificationPending;
    }

    /**
     * Either non-empty argument triggers a new contact built from account for both fields. Unlike
     * the one-argument form, this does not change siNumber.
     */
    public void setAccount(String displayName, String account) {
        if (!ValidationUtils.isEmpty(displayName) || !ValidationUtils.isEmpty(account)) {
            this.contact = ContactFactory.createContact(account, account, true);
        }
    }

    /**
     * An empty account is ignored, keeping the previous si number and contact.
     */
    public void setAccount(String account) {
        if (!ValidationUtils.isEmpty(account)) {
            this.siNumber = account;
            this.contact = ContactFactory.createContact(account, account, true);
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConsentCount(int consentCount) {
        this.consentCount = consentCount;
    }

    public void setCrmAccountNumber(String crmAccountNumber) {
        this.crmAccountNumber = crmAccountNumber;
    }

    public void setCrmRegisteredNumber(String crmRegisteredNumber) {
        this.crmRegisteredNumber = crmRegisteredNumber;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setLastConsentDate(long lastConsentDate) {
        this.lastConsentDate = lastConsentDate;
    }

    public void setLineOfBusiness(String lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    public void setRtnNumber(String rtnNumber) {
        this.rtnNumber = rtnNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    /**
     * Case-insensitive match. "DTH" gives DTH; "Postpaid", "MOB" and "MOBILITY" give POSTPAID;
     * anything else, including "Broadband", gives NONE.
     */
    public void setType(String type) {
        if (type.equalsIgnoreCase(MHAccountType.DTH.toString())) {
            this.type = MHAccountType.DTH;
        } else if (type.equalsIgnoreCase(MHAccountType.POSTPAID.toString()) ||
                type.equalsIgnoreCase(MHAccountType.MOB.toString()) ||
                type.equalsIgnoreCase(MHAccountType.MOBILITY.toString())) {
            this.type = MHAccountType.POSTPAID;
        } else {
            this.type = MHAccountType.NONE;
        }
    }

    public void setVerificationPending(boolean verificationPending) {
        isVerificationPending = verificationPending;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null type; the Parcel constructor maps -1 back to null.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerificationPending ? (byte) 1 : (byte) 0);
        dest.writeString(this.siNumber);
        dest.writeString(this.rtnNumber);
        dest.writeString(this.lineOfBusiness);
        dest.writeString(this.accountId);
        dest.writeLong(this.lastConsentDate);
        dest.writeInt(this.consentCount);
        dest.writeString(this.crmRegisteredNumber);
        dest.writeString(this.crmAccountNumber);
        dest.writeByte(this.isResend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDisabled ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<MHAccountDto> CREATOR = new Parcelable.Creator<MHAccountDto>() {
        @Override
        public MHAccountDto createFromParcel(Parcel source) {
            return new MHAccountDto(source);
        }

        @Override
        public MHAccountDto[] newArray(int size) {
            return new MHAccountDto[size];
        }
    };

    /**
     * Returns true for every account.
     */
    public boolean isActive() {
        return true;
    }

    /**
     * toString gives the strings compared in setType and getLineOfBusinessToMOB; NONE falls
     * through to the default constant name "NONE".
     */
    public enum MHAccountType {
        BROADBAND, POSTPAID , DTH , NONE, MOB, MOBILITY;

        @Override
        public String toString() {
            switch (this) {
                case BROADBAND: return "Broadband";
                case POSTPAID: return "Postpaid";
                case DTH: return "DTH";
                case MOB: return "MOB";
                case MOBILITY: return "MOBILITY";
                default: return super.toString();
            }
        }
    }
}
