/*
 * Models one app tile read from a JSON object and records, when it is built from JSON, whether the
 * tile's package is installed on the device. The JSON constructor reads four strings and then asks
 * the package manager about the package name. The parcel constructor and writeToParcel carry the
 * same five values in a fixed order, so the installed flag travels as a stored snapshot and is not
 * checked again on the receiving side.
 */
package com.zalmevex.africa.selfcare.data.dto.airtelWorld;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.App;

import org.json.JSONObject;

public class AWAppTile implements Parcelable {
    public String label;
    public String imgUrl;
    public String packNameAdroid;
    public String storeLinkAndroid;
    public boolean isInstalled;

    public AWAppTile(JSONObject object) {
        imgUrl = object.optString(Keys.imgUrl);
        label = object.optString(Keys.label);
        // The package name comes from the installIdentifier key, not from the packNameAndroid key
        // that Keys also declares.
        packNameAdroid = object.optString(Keys.installIdentifier);
        storeLinkAndroid = object.optString(Keys.storeLinkAndroid);
        // The app counts as installed when the package manager knows its package
        Context context = App.appContext;
        PackageManager packageManager = context.getPackageManager();
        boolean installed = true;
        // getPackageInfo throws NameNotFoundException when no package with that name exists, and
        // that exception is the only path that clears the flag.
        try {
            packageManager.getPackageInfo(packNameAdroid, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        isInstalled = installed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getPackNameAdroid() {
        return packNameAdroid;
    }

    public String getStoreLinkAndroid() {
        return storeLinkAndroid;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: label, image URL, package
     * name, store link, then the flag byte. A change to one side must be made to the other.
     */
    public AWAppTile(Parcel in) {
        label = in.readString();
        imgUrl = in.readString();
        packNameAdroid = in.readString();
        storeLinkAndroid = in.readString();
        isInstalled = in.readByte() != 0;
    }

    public static final Creator<AWAppTile> CREATOR = new Creator<AWAppTile>() {
        @Override
        public AWAppTile createFromParcel(Parcel in) {
            return new AWAppTile(in);
        }

        @Override
        public AWAppTile[] newArray(int size) {
            return new AWAppTile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(label);
        parcel.writeString(imgUrl);
        parcel.writeString(packNameAdroid);
        parcel.writeString(storeLinkAndroid);
        // The boolean is stored as one byte, 1 for true, and the parcel constructor reads any
        // non-zero byte as true.
        parcel.writeByte((byte) (isInstalled ? 1 : 0));
    }

    public interface Keys {
        String label = "label";
        String imgUrl = "imgUrl";
        String installIdentifier = "installIdentifier";
        String packNameAdroid = "packNameAndroid";
        String storeLinkAndroid = "storeLink";
    }
}
