/*
 * Describes one booster pack, or a title row when built with the name-and-flag constructor, parsed
 * from JSON and passed between Android components as a Parcelable. The JSON constructor delegates
 * to fillDataFromJson and the Parcel constructor to readFromParcel, which must read fields in
 * exactly the order and types writeToParcel writes them. The pack type is kept twice, as the raw
 * name from JSON and as a PackType resolved from it, and both travel through the parcel. Missing
 * scalar fields fall back to empty strings, zero or false, except the type name, which defaults to
 * "Unknown".
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoosterDto implements Parcelable {

  public static final Creator<BoosterDto> CREATOR = new Creator<BoosterDto>() {
    @Override
    public BoosterDto createFromParcel(Parcel in) {
      return new BoosterDto(in);
    }

    @Override
    public BoosterDto[] newArray(int size) {
      return new BoosterDto[size];
    }
  };
  public String mId;
  /**
   * Defaults to UNKNOWN, which title rows keep because their constructor sets only the name and
   * the flag.
   */
  public PackType mPackType = PackType.UNKNOWN;
  public String mName;
  public String mDescription;
  public String mData;
  public int mMaxCount, mSelectedCount;
  public int mPrice;
  public String mBoosterCategory;
  private String mPackTypeName = "Unknown", mItemType;
  private String packCode, packCode2;
  /**
   * Initialized here so fillDataFromJson can append without a null check. getExclusionList hands
   * out this same list, and setExclusionList replaces it wholesale.
   */
  private List<String> exclusionList = new ArrayList<>();
  private boolean isActive;
  private String config1;
  private boolean isTitle;


  /**
   * Builds a title row carrying only a name. The Boolean is unboxed on assignment, so passing null
   * throws a NullPointerException, and every other field keeps its declared default.
   */
  public BoosterDto(String name, Boolean isTitle) {
    mName = name;
    this.isTitle = isTitle;
  }

  private void readFromParcel(Parcel in) {
    mId = in.readString();
    mMaxCount = in.readInt();
    mSelectedCount = in.readInt();
    mPrice = in.readInt();
    mPackTypeName = in.readString();
    mPackType = (PackType) in.readSerializable();
    mName = in.readString();
    mDescription = in.readString();
    mData = in.readString();
    mBoosterCategory = in.readString();
    mItemType = in.readString();
    packCode = in.readString();
    packCode2 = in.readString();
    // readStringList fills the list it is given rather than creating one, so a non-null list must
    // exist here.
    if (exclusionList == null)
      exclusionList = new ArrayList<>();
    in.readStringList(exclusionList);
    isActive = in.readByte() != 0;
    config1 = in.readString();
    isTitle = in.readByte() != 0;
  }

  public void fillDataFromJson(JSONObject jsonObject) {
    if (jsonObject == null)
      return;
    mId = jsonObject.optString(Keys.PACK_ID);
    // The type name defaults to "Unknown" when the key is missing, and mPackType is then resolved
    // from that name by PackType.getPackTypeByName.
    mPackTypeName = jsonObject.optString(Keys.PACK_TYPE, "Unknown");
    mPackType = PackType.getPackTypeByName(mPackTypeName);
    mName = jsonObject.optString(Keys.NAME);
    mDescription = jsonObject.optString(Keys.DESCRIPTION);
    mData = jsonObject.optString(Keys.DATA);
    // optInt yields 0 for a missing or non-numeric value, so the price and both counts read 0 when
    // absent.
    mPrice = jsonObject.optInt(Keys.PRICE);
    mSelectedCount = jsonObject.optInt(Keys.SELECTED_PACK_COUNT);
    mMaxCount = jsonObject.optInt(Keys.MAX_PACK_COUNT);
    mBoosterCategory = jsonObject.optString(Keys.CATEGORY);
    mItemType = jsonObject.optString(Keys.ITEM_TYPE);
    packCode = jsonObject.optString(Keys.PACK_CODE);
    packCode2 = jsonObject.optString(Keys.PACK_CODE_2);
    isActive = jsonObject.optBoolean(Keys.IS_ACTIVE);
    config1 = jsonObject.optString(Keys.CONFIG1);
    // Entries are appended to the current list rather than a fresh one, so calling
    // fillDataFromJson twice on one object adds the exclusions again. If the value is not an
    // array, or an element fails to read, the exception is swallowed and the entries added so far
    // stay.
    if (jsonObject.has(Keys.EXCLUSION_PACK_LIST)) {
      JSONArray list;
      try {
        list = jsonObject.getJSONArray(Keys.EXCLUSION_PACK_LIST);
        for (int i = 0; i < list.length(); i++) {
          exclusionList.add(list.getString(i));
        }
      } catch (JSONException e) {
      }
    }
  }

  public String getBoosterCategory() {
    return mBoosterCategory;
  }

  public String getConfig1() {
    return config1;
  }

  public String getData() {
    return mData;
  }

  public String getDescription() {
    return mDescription;
  }

  public List<String> getExclusionList() {
    return exclusionList;
  }

  public String getId() {
    return mId;
  }

  public boolean getIsActive() {
    return isActive;
  }

  public String getItemType() {
    return mItemType;
  }

  public int getMaxCount() {
    return mMaxCount;
  }

  public String getName() {
    return mName;
  }

  public String getPackCode() {
    return packCode;
  }

  public String getPackCode2() {
    return packCode2;
  }

  public PackType getPackType() {
    return mPackType;
  }

  public int getPrice() {
    return mPrice;
  }

  public int getSelectedCount() {
    return mSelectedCount;
  }

  public boolean isTitle() {
    return isTitle;
  }

  public void setBoosterCategory(String mBoosterCategory) {
    this.mBoosterCategory = mBoosterCategory;
  }

  public void setConfig1(String config1) {
    this.config1 = config1;
  }

  public void setData(String mData) {
    this.mData = mData;
  }

  public void setDescription(String mDescription) {
    this.mDescription = mDescription;
  }

  public void setExclusionList(List<String> exclusionList) {
    this.exclusionList = exclusionList;
  }

  public void setId(String mId) {
    this.mId = mId;
  }

  public void setIsActive(boolean active) {
    isActive = active;
  }

  public void setIsTitle(boolean title) {
    isTitle = title;
  }

  public void setMaxCount(int mMaxCount) {
    this.mMaxCount = mMaxCount;
  }

  public void setName(String mName) {
    this.mName = mName;
  }

  public void setPackCode(String packCode) {
    this.packCode = packCode;
  }

  public void setPackCode2(String packCode2) {
    this.packCode2 = packCode2;
  }

  public void setPackType(PackType mPackType) {
    this.mPackType = mPackType;
  }

  public void setPrice(int mPrice) {
    this.mPrice = mPrice;
  }

  public void setSelectedCount(int mSelectedCount) {
    this.mSelectedCount = mSelectedCount;
  }

  @Override
  public int describeContents() {

    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here is the parcel format. readFromParcel reads the id, three ints, the type name,
    // the enum, seven strings, the exclusion list, the active byte, config1, then the title byte.
    dest.writeString(this.mId);
    dest.writeInt(this.mMaxCount);
    dest.writeInt(this.mSelectedCount);
    dest.writeInt(this.mPrice);
    // The type name and the enum are both written, and readFromParcel restores each of them.
    dest.writeString(this.mPackTypeName);
    dest.writeSerializable(this.mPackType);
    dest.writeString(this.mName);
    dest.writeString(this.mDescription);
    dest.writeString(this.mData);
    dest.writeString(this.mBoosterCategory);
    dest.writeString(this.mItemType);
    dest.writeString(this.packCode);
    dest.writeString(this.packCode2);
    dest.writeStringList(this.exclusionList);
    dest.writeByte((byte) (this.isActive ? 1 : 0));
    dest.writeString(this.config1);
    dest.writeByte((byte) (this.isTitle ? 1 : 0));
  }

  public interface Keys {
    String PACK_ID = "id";
    String PACK_TYPE = "packType";
    String NAME = "name";
    String DESCRIPTION = "description";
    String DATA = "data";
    String PRICE = "price";
    String SELECTED_PACK_COUNT = "selectedPackCount";
    String MAX_PACK_COUNT = "maxCount";
    String CATEGORY = "category";
    String ITEM_TYPE = "type";

    String PACK_CODE = "packCode";
    String PACK_CODE_2 = "packCode2";
    String EXCLUSION_PACK_LIST = "exclusionPackList";
    String IS_ACTIVE = "isActive";
    String CONFIG1 = "config1";
  }

  /**
   * Parses immediately, and a null object leaves every field at its declared default.
   */
  public BoosterDto(JSONObject jsonObject) {
    fillDataFromJson(jsonObject);
  }

  public BoosterDto(Parcel in) {
    readFromParcel(in);
  }

}
