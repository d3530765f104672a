/*
 * Carries one alert (a display name, a deep link, a message and an identifier) as a Parcelable; it
 * is filled through its no-argument constructor and setters or restored from a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class Alert implements Parcelable {

    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel source) {
            return new Alert(source);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };
    /**
     * The fields are public as well as having setters, so callers may assign them directly; both
     * routes write the same field with no checks.
     */
    public String displayName;
    public String deepLink;
    public String alertMessage;
    public String alertId;

    /**
     * Every field stays null until set.
     */
    public Alert() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: display name, deep link,
     * message, identifier; changing either side alone mixes up the values.
     */
    public Alert(Parcel in) {
        this.displayName = in.readString();
        this.deepLink = in.readString();
        this.alertMessage = in.readString();
        this.alertId = in.readString();
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.deepLink);
        dest.writeString(this.alertMessage);
        dest.writeString(this.alertId);
    }
}
