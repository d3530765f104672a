/*
 * Holds one account action, made of a URI, a proposition text and an icon name, parsed from JSON.
 * It is Parcelable so that AccountCardDto can write its action lists into a parcel item by item.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AccountActions implements Parcelable {

    private String mUri, mProposition, mIconName;

    public AccountActions(JSONObject object) {
        // A null object leaves all three fields null instead of throwing.
        if (object == null) return;
        mUri = object.optString(Keys.uri);
        mProposition = object.optString(Keys.proposition);
        mIconName = object.optString(Keys.iconName);
    }

    public interface Keys {
        String uri = "uri";
        String proposition = "proposition";
        String iconName = "iconName";
    }

    public String getIconName() {
        return mIconName;
    }

    public String getProposition() {
        return mProposition;
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uri, proposition, icon name must match the private Parcel constructor below,
        // which reads the strings back positionally.
        dest.writeString(mUri);
        dest.writeString(mProposition);
        dest.writeString(mIconName);
    }

    private AccountActions(Parcel in) {
        mUri = in.readString();
        mProposition = in.readString();
        mIconName = in.readString();
    }

    public static final Parcelable.Creator<AccountActions> CREATOR = new Parcelable.Creator<AccountActions>() {
        @Override
        public AccountActions createFromParcel(Parcel source) {
            return new AccountActions(source);
        }

        @Override
        public AccountActions[] newArray(int size) {
            return new AccountActions[size];
        }
    };
}
