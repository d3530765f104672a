/*
 * Builds a bank entry from a JSON object and passes it between Android components as a Parcelable.
 * Five keys are mandatory, and the JSON constructor throws JSONException when one is absent; the
 * other keys fall back to defaults. compareTo and toString both work on the bank name.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bank details data object holds information about bank details
 */

public class BankDto implements Parcelable, Comparable<BankDto> {

    private String bankId;
    private String bankCode;
    private String bankName;
    private String defaultIFSC;
    private boolean delFlag;
    private boolean impsEnabled;
    private boolean ifscRequired;
    private boolean impsExists;
    private boolean useForLoadCash;

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Creator<BankDto> CREATOR = new Creator<BankDto>() {
        @Override
        public BankDto createFromParcel(Parcel in) {
            return new BankDto(in);
        }

        @Override
        public BankDto[] newArray(int size) {
            return new BankDto[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDefaultIFSC() {
        return defaultIFSC;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public boolean isIfscRequired() {
        return ifscRequired;
    }

    public boolean isImpsEnabled() {
        return impsEnabled;
    }

    public boolean isImpsExists() {
        return impsExists;
    }

    public boolean isUseForLoadCash() {
        return useForLoadCash;
    }

    /**
     * bankId, bankName, impsEnabled, impsExists and ifscRequired use get* calls, so a missing key
     * throws JSONException. bankCode and defaultIFSC become "" when missing, delFlag defaults to
     * false and useForLoadCash to true. bankName is trimmed, so " Alpha Bank " is stored as "Alpha
     * Bank".
     */
    public BankDto(JSONObject data) throws JSONException {
        bankId = data.getString(keys.bankId);
        bankCode = data.optString(keys.bankCode);
        bankName = data.getString(keys.bankName).trim();
        defaultIFSC = data.optString(keys.defaultIFSC);
        delFlag = data.optBoolean(keys.delFlag, false);
        impsEnabled = data.getBoolean(keys.impsEnabled);
        impsExists = data.getBoolean(keys.impsExists);
        ifscRequired = data.getBoolean(keys.ifscRequired);
        useForLoadCash = data.optBoolean(keys.useForLoadCash, true);
    }

    public interface keys {
        String bankCode = "bankCode";
        String bankId = "bankId";
        String bankName = "bankName";
        String defaultIFSC = "defaultIFSC";
        String delFlag = "delFlag";
        String impsEnabled = "impsEnabled";
        String impsExists = "impsExists";
        String ifscRequired = "ifscRequired";
        String useForLoadCash = "useForLoadCash";
    }

    @Override
    public String toString() {
        return bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the parcel format: four strings, then delFlag, impsEnabled, impsExists,
        // ifscRequired and useForLoadCash as 1/0 bytes. The Parcel constructor must read in the
        // same sequence, or values land in the wrong fields.
        dest.writeString(bankId);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(defaultIFSC);
        dest.writeByte((byte) (delFlag ? 1 : 0));
        dest.writeByte((byte) (impsEnabled ? 1 : 0));
        dest.writeByte((byte) (impsExists ? 1 : 0));
        dest.writeByte((byte) (ifscRequired ? 1 : 0));
        dest.writeByte((byte) (useForLoadCash ? 1 : 0));
    }

    @Override
    public int compareTo(BankDto item) {
        // Plain case-sensitive String order, so "Zeta" sorts before "alpha" because uppercase code
        // points are lower. A null name on either side throws NullPointerException.
        return bankName.compareTo(item.bankName);
    }

    /**
     * The flag parameters come in the order impsEnabled, ifscRequired, impsExists, useForLoadCash,
     * delFlag, which differs from the parcel order. bankId stays null and bankName is stored
     * untrimmed.
     */
    public BankDto(String bankName, String bankCode, String defaultIFSC, boolean impsEnabled, boolean ifscRequired, boolean impsExists, boolean useForLoadCash, boolean delFlag) {

        this.bankName = bankName;
        this.bankCode = bankCode;
        this.ifscRequired = ifscRequired;
        this.defaultIFSC = defaultIFSC;
        this.impsEnabled = impsEnabled;
        this.delFlag = delFlag;
        this.impsExists = impsExists;
        this.useForLoadCash = useForLoadCash;
    }

    public BankDto(Parcel in) {
        bankId = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
        defaultIFSC = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 bytes that writeToParcel emits.
        delFlag = in.readByte() != 0;
        impsEnabled = in.readByte() != 0;
        impsExists = in.readByte() != 0;
        ifscRequired = in.readByte() != 0;
        useForLoadCash = in.readByte() != 0;
    }
}
