/*
 * Holds two lists, languages and tabs, whose fields carry Gson names for JSON mapping, and passes
 * them through a Parcel. The fields start as null, so the getters return null until a setter runs
 * or the object is rebuilt from a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Data implements Parcelable {
    @SerializedName("language")
    private List<Language> language = null;
    @SerializedName("tabs")
    private List<TabData> tabs = null;

    public Data(JSONObject object) {

    }

    /**
     * Fresh ArrayLists are created and filled, so a rebuilt Data has non-null lists. Languages
     * must be read before tabs because writeToParcel writes them in that order.
     */
    public Data(Parcel in) {
        this.language = new ArrayList<Language>();
        in.readList(this.language, Language.class.getClassLoader());
        this.tabs = new ArrayList<TabData>();
        in.readList(this.tabs, TabData.class.getClassLoader());
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public List<Language> getLanguage() {
        return language;
    }

    public void setLanguage(List<Language> language) {
        this.language = language;
    }

    public List<TabData> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabData> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.language);
        dest.writeList(this.tabs);
    }
}
