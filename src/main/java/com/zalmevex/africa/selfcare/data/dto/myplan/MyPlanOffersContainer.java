/*
 * Carries two lists of plan offers, mMyPlanList and mInfinityOfferList, as one Parcelable; the
 * no-argument constructor leaves both null for the caller to set.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyPlanOffersContainer implements Parcelable {

    public List<MyPlanOfferDto> mMyPlanList;
    public List<MyPlanOfferDto> mInfinityOfferList;

    public MyPlanOffersContainer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so unset lists come back as null.
        dest.writeTypedList(mMyPlanList);
        dest.writeTypedList(mInfinityOfferList);
    }

    public static final Parcelable.Creator<MyPlanOffersContainer> CREATOR = new Parcelable.Creator<MyPlanOffersContainer>() {
        @Override
        public MyPlanOffersContainer createFromParcel(Parcel in) {
            return new MyPlanOffersContainer(in);
        }

        @Override
        public MyPlanOffersContainer[] newArray(int size) {
            return new MyPlanOffersContainer[size];
        }
    };

    public MyPlanOffersContainer(Parcel in) {
        mMyPlanList = in.createTypedArrayList(MyPlanOfferDto.CREATOR);
        mInfinityOfferList = in.createTypedArrayList(MyPlanOfferDto.CREATOR);
    }
}
