/*
 * Holds one balance entry for an account, filled through setters and passed between components as
 * a Parcelable. Its one piece of logic is the expiry. The raw expiry value is stored as given, the
 * getter scales 16-digit values down by 1000, and setting the expiry computes the expired flag
 * once against the clock. The Parcel pair copies every field in a fixed order, including the
 * stored flag, so a restored object keeps the flag from when it was written rather than
 * recomputing it.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDABalance implements Parcelable {

    public static final Creator<AccountDABalance> CREATOR = new Creator<AccountDABalance>() {
        @Override
        public AccountDABalance createFromParcel(Parcel source) {
            return new AccountDABalance(source);
        }

        @Override
        public AccountDABalance[] newArray(int size) {
            return new AccountDABalance[size];
        }
    };
    private String resolution;
    private String subTitle;
    private String accountDAType;
    /**
     * Stored exactly as passed to the setter or read from the Parcel; the scaling happens only in
     * the getter.
     */
    private long accountDAExpiry;
    private double accountDATotal;
    private String title;
    private int maxAvailable;
    private String accountUnit;
    /**
     * Only the expiry setter and the Parcel constructor assign this; nothing else updates it.
     */
    private boolean isExpired;
    private String displayString;
    private String bgImageURL;
    private boolean isInternet;

    /**
     * Fields keep Java defaults until set: null strings, zero numbers and false flags, so
     * isExpired is false until the expiry setter runs.
     */
    public AccountDABalance() {

    }

    /**
     * The test is on the decimal string length, so 1700000000000000 returns 1700000000000, while a
     * 13-digit or 17-digit value passes through unchanged; a negative 15-digit value also has
     * length 16 because of its minus sign and is divided too.
     */
    public long getAccountDAExpiry() {
        // 16-digit values are scaled down by 1000
        if (String.valueOf(accountDAExpiry).length() == 16) {
            return accountDAExpiry / 1000;
        } else {
            return accountDAExpiry;
        }

    }

    /**
     * isExpired compares the value returned by the getter, after its 16-digit scaling, with the
     * current time in milliseconds. It is fixed at call time and does not change as time passes.
     */
    public void setAccountDAExpiry(long accountDAExpiry) {
        this.accountDAExpiry = accountDAExpiry;
        // The comparison is strict, so an expiry equal to the current millisecond counts as not
        // expired.
        if (getAccountDAExpiry() < System.currentTimeMillis()) {
            isExpired = true;
        } else {
            isExpired = false;
        }
    }

    public double getAccountDATotal() {
        return accountDATotal;
    }

    public void setAccountDATotal(double accountDATotal) {
        this.accountDATotal = accountDATotal;
    }

    public String getAccountDAType() {
        return accountDAType;
    }

    public void setAccountDAType(String accountDAType) {
        this.accountDAType = accountDAType;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public String getBgImageURL() {
        return bgImageURL;
    }

    public void setBgImageURL(String bgImageURL) {
        this.bgImageURL = bgImageURL;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public int getMaxAvailable() {
        return maxAvailable;
    }

    public void setMaxAvailable(int maxAvailable) {
        this.maxAvailable = maxAvailable;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpired() {
        return isExpired;
    }


    public boolean isInternet() {
        return isInternet;
    }

    public void setInternet(boolean internet) {
        isInternet = internet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declaration order; the Parcel constructor reads in
     * exactly this order, so any added field must go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountDAType);
        // The raw field is written, not the getter's result, so the 16-digit scaling is applied
        // again after the object is restored.
        dest.writeLong(this.accountDAExpiry);
        dest.writeDouble(this.accountDATotal);
        dest.writeInt(this.maxAvailable);
        dest.writeString(this.accountUnit);
        dest.writeString(this.displayString);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInternet ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.bgImageURL);
        dest.writeString(this.resolution);
    }

    public AccountDABalance(Parcel in) {
        this.accountDAType = in.readString();
        this.accountDAExpiry = in.readLong();
        this.accountDATotal = in.readDouble();
        this.maxAvailable = in.readInt();
        this.accountUnit = in.readString();
        this.displayString = in.readString();
        // The flag is read back as written rather than recomputed from the expiry, so it reflects
        // the time of the original setter call.
        this.isExpired = in.readByte() != 0;
        this.isInternet = in.readByte() != 0;
        this.title = in.readString();
        this.subTitle = in.readString();
        this.bgImageURL = in.readString();
        this.resolution = in.readString();
    }
}
