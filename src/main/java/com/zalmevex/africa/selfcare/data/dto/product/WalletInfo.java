/*
 * Models a wallet account's state and the holder's profile. An instance is built from a JSON
 * response or an Android Parcel and can be written back to a Parcel for passing between
 * components. parse pulls the balance and status flags from a nested walletInfo object, names and
 * contact details from a nested walletProfile object, and further flags from the top level. It
 * uses opt lookups, so absent keys fall back to defaults instead of throwing. writeToParcel and
 * the Parcel constructor share one field order, and CREATOR lets the platform rebuild instances
 * from it.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class WalletInfo implements Parcelable {
    String currentBalance, accountType,emailID, firstName, lastName, middleName,
            dateOfBirth,timeStamp,mpin,confirmMpin;
    boolean isBlocked, isRegistered,
            showUnregisteredFlow, userBarred, isPinReset,showWallet,isMPINSet;
    String deviceId;

    public WalletInfo() {
    }

    /**
     * This setter is private, so after construction the device id is assigned only through parse.
     */
    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isMPINSet() {
        return isMPINSet;
    }

    public boolean isPinReset() {
        return isPinReset;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public boolean isShowUnregisteredFlow() {
        return showUnregisteredFlow;
    }

    public boolean isShowWallet() {
        return showWallet;
    }

    public boolean isUserBarred() {
        return userBarred;
    }

    /**
     * A null argument returns at once, leaving every field at its Java default: null strings and
     * false flags.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // When walletInfo is absent this whole block is skipped, so showUnregisteredFlow stays
        // false. A walletInfo that is present but lacks that key would instead set it to true
        // through the default passed below.
        JSONObject walletJsonObject =  jsonObject.optJSONObject(Key.walletInfo);
        if (walletJsonObject != null) {
            // optString yields an empty string, not null, for a missing key. If walletInfo exists
            // but has no currentBalance, the balance becomes "" rather than null.
            setCurrentBalance(walletJsonObject.optString(Key.currentBalance));
            setIsBlocked(walletJsonObject.optBoolean(Key.isBlocked));
            setDeviceId(walletJsonObject.optString(Key.deviceId));
            setIsRegistered(walletJsonObject.optBoolean(Key.isRegistered));
            setShowUnregisteredFlow(walletJsonObject.optBoolean(Key.showUnregisteredFlow,true));
            setUserBarred(walletJsonObject.optBoolean(Key.userBarred,false));
            setPinReset(walletJsonObject.optBoolean(Key.isPinReset,false));
        }
        // Profile fields follow the same pattern: each missing key becomes an empty string, and a
        // missing walletProfile object leaves all five as null.
        JSONObject profileObject = jsonObject.optJSONObject(Key.walletProfile);
        if (profileObject != null) {
            setFirstName(profileObject.optString(Key.firstName));
            setMiddleName(profileObject.optString(Key.middleName));
            setLastName(profileObject.optString(Key.lastName));
            setEmailID(profileObject.optString(Key.emailID));
            setDateOfBirth(profileObject.optString(Key.dateOfBirth));
        }

        // The top-level flags are set unconditionally after both nested blocks, so they win. With
        // walletInfo.userBarred true and no top-level userBarred, the final value is false,
        // because optBoolean falls back to the default given.
        setShowWallet(jsonObject.optBoolean(Key.showWallet));
        setMPINSet(jsonObject.optBoolean(Key.isMPINSet,false));
        setUserBarred(jsonObject.optBoolean(Key.userBarred,false));
        setPinReset(jsonObject.optBoolean(Key.isPinReset,false));

    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsRegistered(boolean registered) {
        isRegistered = registered;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMPINSet(boolean MPINSet) {
        isMPINSet = MPINSet;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPinReset(boolean pinReset) {
        isPinReset = pinReset;
    }

    public void setShowUnregisteredFlow(boolean showUnregisteredFlow) {
        this.showUnregisteredFlow = showUnregisteredFlow;
    }

    public void setShowWallet(boolean showWallet) {
        this.showWallet = showWallet;
    }

    public void setUserBarred(boolean userBarred) {
        this.userBarred = userBarred;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declarations and is matched step by step by the
     * Parcel constructor. Each boolean is written as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isBlocked ? 1 : 0));
        parcel.writeString(deviceId);
        parcel.writeByte((byte) (isRegistered ? 1 : 0));
        parcel.writeByte((byte) (showUnregisteredFlow ? 1 : 0));
        parcel.writeByte((byte) (showWallet ? 1 : 0));

        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(middleName);
        parcel.writeString(dateOfBirth);
        parcel.writeString(emailID);
        // The two pin strings and the time stamp are parcelled even though parse never fills them,
        // so they carry whatever the fields hold, which is null for a JSON-built instance.
        parcel.writeString(mpin);
        parcel.writeString(confirmMpin);
        parcel.writeString(timeStamp);
        parcel.writeString(currentBalance);
        parcel.writeString(accountType);
        parcel.writeByte((byte) (isMPINSet ? 1 : 0));
        parcel.writeByte((byte) (userBarred ? 1 : 0));
        parcel.writeByte((byte) (isPinReset ? 1 : 0));
    }

    public WalletInfo(JSONObject jsonObject) {
        parse(jsonObject);
    }

    /**
     * Reads mirror writeToParcel in the same sequence: five leading values, ten strings, then
     * three flag bytes. Changing either side alone misaligns every later read.
     */
    public WalletInfo(Parcel in) {
        isBlocked = in.readByte() != 0;
        deviceId = in.readString();
        isRegistered = in.readByte() != 0;
        showUnregisteredFlow = in.readByte() != 0;
        showWallet = in.readByte() != 0;

        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        dateOfBirth = in.readString();
        emailID = in.readString();
        mpin = in.readString();
        confirmMpin = in.readString();
        timeStamp = in.readString();
        currentBalance = in.readString();
        accountType = in.readString();
        isMPINSet = in.readByte() != 0;
        userBarred = in.readByte() != 0;
        isPinReset = in.readByte() != 0;

    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    /**
     * These are JSON key names as implicitly public static final constants. parse reads walletInfo
     * and walletProfile as nested objects and looks up field keys inside them or at the top level.
     */
    public interface Key {
        String isBlocked = "isBlocked";
        String deviceId = "deviceId";
        String isRegistered = "isRegistered";
        String consentAccepted = "consentAccepted";
        String showUnregisteredFlow = "showUnregisteredFlow";
        String showWallet = "showWallet";
        String userBarred = "userBarred";
        String isPinReset = "isPinReset";
        String isMPINSet = "isMPINSet";
        String walletInfo = "walletInfo";

        String walletProfile = "walletProfile";
        String firstName = "firstName";
        String lastName = "lastName";
        String middleName = "middleName";
        String dateOfBirth = "dateOfBirth";
        String emailID = "emailID";
        String timestamp = "timestamp";
        String category = "category";
        String accountType = "accountType";
        String poiType = "poiType";
        String poiValue = "poiValue";
        String currentBalance = "currentBalance";
        String pincode = "pincode";


    }
}
