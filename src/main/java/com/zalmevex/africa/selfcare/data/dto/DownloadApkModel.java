/*
 * Holds an app name, a download URL and a package name. It can be built from a JSON object, from
 * three strings or from a Parcel, and it is written back to a Parcel in name, URL, package order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DownloadApkModel implements Parcelable {



    private String appName;
    private String mDownloadUrl;
    private String
            mPackName;

    public DownloadApkModel(JSONObject jsonObject) {
        // A null object leaves all three fields null, while optString turns a missing key into an
        // empty string. Callers may therefore see either value for an absent field.
        if (jsonObject == null) {
            return;
        }
        appName = jsonObject.optString(Keys.name);
        mDownloadUrl = jsonObject.optString(Keys.downloadurl);
        mPackName = jsonObject.optString(Keys.packagename);

    }

    public String getAppName() {
        return appName;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getPackName() {
        return mPackName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.mDownloadUrl);
        dest.writeString(this.mPackName);
    }

    /**
     * Takes the values directly when they are known without JSON. The arguments are stored as
     * given, null included.
     */
    public DownloadApkModel(String appName,String mDownloadUrl,  String packName) {
        this.appName = appName;
        this.mDownloadUrl = mDownloadUrl;
        this.mPackName = packName;
    }

    public DownloadApkModel(Parcel in) {
        this.appName = in.readString();
        this.mDownloadUrl = in.readString();
        this.mPackName = in.readString();
    }

    public interface Keys {
        String name = "name";
        String downloadurl = "downloadurl";
        String packagename = "packagename";
    }

    public static final Creator<DownloadApkModel> CREATOR = new Creator<DownloadApkModel>() {
        @Override
        public DownloadApkModel createFromParcel(Parcel source) {
            return new DownloadApkModel(source);
        }

        @Override
        public DownloadApkModel[] newArray(int size) {
            return new DownloadApkModel[size];
        }
    };
}
