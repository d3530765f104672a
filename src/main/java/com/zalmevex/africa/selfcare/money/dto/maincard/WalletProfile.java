/*
 * Holds a wallet owner's name and date of birth, filled from JSON or from a Parcel. A null JSON
 * object leaves all three fields null. A JSON object with missing keys gives empty strings.
 * writeToParcel and the Parcel constructor must keep the order first name, last name, date of
 * birth.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class WalletProfile implements Parcelable {

    public static final Creator<WalletProfile> CREATOR = new Creator<WalletProfile>() {
        public WalletProfile createFromParcel(Parcel source) {
            return new WalletProfile(source);
        }

        public WalletProfile[] newArray(int size) {
            return new WalletProfile[size];
        }
    };

    private String firstName;
    private String lastName;
    private String dateOfBirth;

    /**
     * Reads in the same order writeToParcel writes. A reordering on either side would swap names
     * or dates.
     */
    public WalletProfile(Parcel in) {
        this.firstName = ((String) in.readValue(String.class.getClassLoader()));
        this.lastName = ((String) in.readValue(String.class.getClassLoader()));
        this.dateOfBirth = ((String) in.readValue(String.class.getClassLoader()));
    }

    public WalletProfile() {
    }

    /**
     * Skips parsing on null, so the fields remain null rather than "".
     */
    public WalletProfile(JSONObject jsonObject) {
        if (jsonObject != null) {
            parse(jsonObject);
        }
    }

    /**
     * optString returns "" for an absent key, so parsed fields are never null.
     */
    private void parse(JSONObject jsonObject) {
        setFirstName(jsonObject.optString(Keys.firstName));
        setLastName(jsonObject.optString(Keys.lastName));
        setDateOfBirth(jsonObject.optString(Keys.dateOfBirth));
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(dateOfBirth);
    }

    /**
     * JSON key names read by parse.
     */
    public interface Keys {
        String firstName = "firstName";
        String lastName = "lastName";
        String dateOfBirth = "dateOfBirth";
    }
}
