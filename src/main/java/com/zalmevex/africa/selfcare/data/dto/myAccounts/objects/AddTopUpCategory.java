/*
 * Pairs a display label with a code for one top-up category, read from a JSON object and passed
 * between components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AddTopUpCategory implements Parcelable {

    public static final Creator<AddTopUpCategory> CREATOR = new Creator<AddTopUpCategory>() {
        @Override
        public AddTopUpCategory createFromParcel(Parcel source) {
            return new AddTopUpCategory(source);
        }

        @Override
        public AddTopUpCategory[] newArray(int size) {
            return new AddTopUpCategory[size];
        }
    };
    private String display;
    private String code;

    public AddTopUpCategory(JSONObject jsonObject) {
        // optString gives an empty string for a missing key, so neither field is null after JSON
        // parsing.
        display = jsonObject.optString(Keys.display);
        code = jsonObject.optString(Keys.code);
    }

    public AddTopUpCategory(Parcel in) {
        this.display = in.readString();
        this.code = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Display is written before code; the Parcel constructor reads them in that same order.
        dest.writeString(this.display);
        dest.writeString(this.code);
    }

    public interface Keys {
        String display = "display";
        String code = "code";
    }
}
