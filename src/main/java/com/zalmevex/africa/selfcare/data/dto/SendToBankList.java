/*
 * Carries two bank lists, one under "myBankList" and one under "otherBankList", filled by Gson or
 * by setters and passed between components as a Parcel. Both lists start as null until Gson or a
 * setter fills them.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SendToBankList implements Parcelable {

    @SerializedName("myBankList")
    private List<MyBankList> myBankList = null;
    @SerializedName("otherBankList")
    private List<OtherBankList> otherBankList = null;

    public static final Creator<SendToBankList> CREATOR = new Creator<SendToBankList>() {
        @Override
        public SendToBankList createFromParcel(Parcel parcel) {
            return new SendToBankList(parcel);
        }

        @Override
        public SendToBankList[] newArray(int i) {
            return new SendToBankList[i];
        }
    };

    public SendToBankList() {
    }

    /**
     * Creates fresh ArrayLists and fills them in the order writeToParcel wrote them, mine first
     * and then others, so after unparceling both getters return non-null lists. Each element
     * class's loader is passed so readList can rebuild the stored MyBankList and OtherBankList
     * entries.
     */
    public SendToBankList(Parcel parcel) {
        myBankList = new ArrayList<>();
        parcel.readList(myBankList, MyBankList.class.getClassLoader());
        otherBankList = new ArrayList<>();
        parcel.readList(otherBankList, OtherBankList.class.getClassLoader());
    }

    public List<MyBankList> getMyBankList() {
        return myBankList;
    }

    public void setMyBankList(List<MyBankList> myBankList) {
        this.myBankList = myBankList;
    }

    public List<OtherBankList> getOtherBankList() {
        return otherBankList;
    }

    public void setOtherBankList(List<OtherBankList> otherBankList) {
        this.otherBankList = otherBankList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(myBankList);
        parcel.writeList(otherBankList);
    }
}
