/*
 * Holds a user's active plan, its plan offer and its list of boosters, filled from a JSON response
 * and passed between Android components as a Parcelable. The JSON constructor sets up an empty
 * booster list and then calls fillDataFromJson, which can also be called again on an existing
 * object to refresh it. Each booster is built by BoosterDto from one element of the boosters
 * array, and the plan detail is built by MyPlanOfferDto. The Parcel constructor and writeToParcel
 * must list the fields in the same order and with the same types.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import core.app.base.common.util.ContactFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivePlanDto implements Parcelable {
  public static final Creator<ActivePlanDto> CREATOR = new Creator<ActivePlanDto>() {
    @Override
    public ActivePlanDto createFromParcel(Parcel in) {
      return new ActivePlanDto(in);
    }

    @Override
    public ActivePlanDto[] newArray(int size) {
      return new ActivePlanDto[size];
    }
  };
  public MyPlanOfferDto mPlanOfferDto;
  public List<BoosterDto> mOuterBoosters;
  public String mPlanId, mCatalogId, mErrorMessage, mMobileNumber, mFullName;
  public boolean mIsEditable, mIsSaved, mIsInfinityPlan, mIsInformationFetched;
  private boolean mIsFreePackEditable, mIsBoosterEditable, mIsOldPlanUser, mIsCorporateUser;

  public ActivePlanDto(JSONObject jsonObject) {
    // Created before parsing so the list is non-null even when fillDataFromJson returns early on a
    // null object or stops on an exception.
    mOuterBoosters = new ArrayList<>();
    fillDataFromJson(jsonObject);
  }

  /**
   * Reads fields in the order writeToParcel writes them: offer, boosters, four strings, eight flag
   * bytes, then the full name. A change on one side must be mirrored on the other.
   */
  public ActivePlanDto(Parcel in) {
    mPlanOfferDto = in.readParcelable(MyPlanOfferDto.class.getClassLoader());
    mOuterBoosters = new ArrayList<>();
    in.readTypedList(mOuterBoosters, BoosterDto.CREATOR);
    mPlanId = in.readString();
    mCatalogId = in.readString();
    mErrorMessage = in.readString();
    mMobileNumber = in.readString();
    mIsEditable = in.readByte() != 0;
    mIsFreePackEditable = in.readByte() != 0;
    mIsBoosterEditable = in.readByte() != 0;
    mIsOldPlanUser = in.readByte() != 0;
    mIsSaved = in.readByte() != 0;
    mIsInfinityPlan = in.readByte() != 0;
    mIsInformationFetched = in.readByte() != 0;
    mIsCorporateUser = in.readByte() != 0;
    mFullName = in.readString();
  }

  public void fillDataFromJson(JSONObject jsonObject) {
    if (jsonObject == null)
      return;
    try {
      // optString returns "" for missing keys, so these string fields are empty, not null, after
      // parsing.
      mPlanId = jsonObject.optString(Keys.PLAN_ID);
      mCatalogId = jsonObject.optString(Keys.CATALOG_ID);
      mErrorMessage = jsonObject.optString(Keys.MYPLAN_ERROR_MESSAGE);
      mMobileNumber = jsonObject.optString(Keys.USER_NUMBER);
      // The display name comes from a lookup on the mobile number rather than from the JSON, so it
      // depends on what ContactFactory returns for that number.
      mFullName = ContactFactory.getContactName(mMobileNumber);
      // Unlike the other flags this uses getBoolean, which throws when the key is missing or not a
      // boolean. The catch below then leaves every later field at its previous value (false, null,
      // or the empty list on a fresh object), while the strings above are already assigned.
      mIsEditable = jsonObject.getBoolean(Keys.IS_EDITABLE);
      mIsFreePackEditable = jsonObject.optBoolean(Keys.IS_FREE_PACK_EDITABLE);
      mIsBoosterEditable = jsonObject.optBoolean(Keys.IS_BOOSTERS_EDITABLE);
      mIsOldPlanUser = jsonObject.optBoolean(Keys.IS_OLD_PLAN_USER);
      mIsCorporateUser = jsonObject.optBoolean(Keys.IS_CORPORATE_USER);
      mIsSaved = jsonObject.optBoolean(Keys.IS_SAVED);
      mIsInfinityPlan = jsonObject.optBoolean(Keys.IS_INFINITY);
      mIsInformationFetched = jsonObject.optBoolean(Keys.ALL_INFO_FETCHED);
      // The offer is only replaced when the key is present, so a repeated call without it keeps
      // the earlier plan offer.
      if (jsonObject.has(Keys.ACTIVE_PLAN_DETAIL)) {
        mPlanOfferDto = new MyPlanOfferDto(jsonObject.optJSONObject(Keys.ACTIVE_PLAN_DETAIL));
      }
      JSONArray boosterList = jsonObject.optJSONArray(Keys.BOOSTERS);
      // A fresh list replaces the old one before the loop. If getJSONObject throws for an element
      // that is not an object, the boosters already added remain and the rest are skipped.
      mOuterBoosters = new ArrayList<>();
      if (boosterList != null) {
        for (int i = 0; i < boosterList.length(); i++) {
          mOuterBoosters.add(new BoosterDto(boosterList.getJSONObject(i)));
        }
      }
    } catch (JSONException e) {
    }

  }

  public boolean isCorporateUser() {
    return mIsCorporateUser;
  }

  public boolean ismIsBoosterEditable() {
    return mIsBoosterEditable;
  }

  public boolean ismIsFreePackEditable() {
    return mIsFreePackEditable;
  }

  public boolean ismOldPlanUser() {
    return mIsOldPlanUser;
  }

  @Override
  public int describeContents() {

    return 0;
  }

  public void setIsCorporateUser(boolean mIsCorporateUser) {
    this.mIsCorporateUser = mIsCorporateUser;
  }

  public void setmIsBoosterEditable(boolean mIsBoosterEditable) {
    this.mIsBoosterEditable = mIsBoosterEditable;
  }

  public void setmIsFreePackEditable(boolean mIsFreePackEditable) {
    this.mIsFreePackEditable = mIsFreePackEditable;
  }

  public void setmIsOldPlanUser(boolean mIsOldPlanUser) {
    this.mIsOldPlanUser = mIsOldPlanUser;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.mPlanOfferDto, 0);
    dest.writeTypedList(this.mOuterBoosters);
    dest.writeString(this.mPlanId);
    dest.writeString(this.mCatalogId);
    dest.writeString(this.mErrorMessage);
    dest.writeString(this.mMobileNumber);
    dest.writeByte((byte) (this.mIsEditable ? 1 : 0));
    dest.writeByte((byte) (this.mIsFreePackEditable ? 1 : 0));
    dest.writeByte((byte) (this.mIsBoosterEditable ? 1 : 0));
    dest.writeByte((byte) (this.mIsOldPlanUser ? 1 : 0));
    dest.writeByte((byte) (this.mIsSaved ? 1 : 0));
    dest.writeByte((byte) (this.mIsInfinityPlan ? 1 : 0));
    dest.writeByte((byte) (this.mIsInformationFetched ? 1 : 0));
    dest.writeByte((byte) (this.mIsCorporateUser ? 1 : 0));
    dest.writeString(this.mFullName);
  }

  public interface Keys {
    String PLAN_ID = "planId";
    String CATALOG_ID = "catalogId";
    String ACTIVE_PLAN_DETAIL = "activePlanDetail";
    String MYPLAN_ERROR_MESSAGE = "responseStatusMsg";
    String USER_NUMBER = "userMobileNumber";
    String IS_EDITABLE = "isPlanEditable";
    String IS_FREE_PACK_EDITABLE = "isFreePackEditable";
    String IS_BOOSTERS_EDITABLE = "isBoosterEditable";
    String IS_OLD_PLAN_USER = "isOldPlanUser";
    String IS_CORPORATE_USER = "isCorporateUser";
    String BOOSTERS = "boosters";
    String IS_SAVED = "isPlanSaved";
    String IS_INFINITY = "isInfinityPlan";
    String ALL_INFO_FETCHED = "isInformationFetched";

    String TARIFF_DETAIL = "tariffDetail";

  }
}
