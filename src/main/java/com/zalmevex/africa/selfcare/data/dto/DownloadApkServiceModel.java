/*
 * Carries a list of DownloadApkModel entries and a next-action URI between Android components as a
 * Parcelable. The parcel holds the typed list first and the URI second, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DownloadApkServiceModel implements Parcelable {

    private String mNextActionUri;
    private ArrayList<DownloadApkModel> apkModels;

    public DownloadApkServiceModel() {
    }

    public void setApkModels(ArrayList<DownloadApkModel> apkModels) {
        this.apkModels = apkModels;
    }

    public void setNextActionUri(String mNextActionUri) {
        this.mNextActionUri = mNextActionUri;
    }

    public String getNextActionUri() {
        return mNextActionUri;
    }

    public ArrayList<DownloadApkModel> getApkModels() {
        return apkModels;
    }

    public static final Parcelable.Creator<DownloadApkServiceModel> CREATOR = new Parcelable.Creator<DownloadApkServiceModel>() {
        public DownloadApkServiceModel createFromParcel(Parcel in) {
            return new DownloadApkServiceModel(in);
        }

        public DownloadApkServiceModel[] newArray(int size) {
            return new DownloadApkServiceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes through writeTypedList so the Parcel constructor can rebuild it with
        // DownloadApkModel.CREATOR; swapping these two writes without swapping the two reads would
        // put data into the wrong fields.
        dest.writeTypedList(this.apkModels);
        dest.writeString(mNextActionUri);
    }

    public DownloadApkServiceModel(Parcel in) {
        this.apkModels = in.createTypedArrayList(DownloadApkModel.CREATOR);
        this.mNextActionUri = in.readString();
    }
}
