/*
 * Describes one purchasable pack: ids, price, currency and similar values sit in the wrapped Pack,
 * display text in PackDto's own fields. buildFetchedPack fills both from one JSON object and
 * copies currency, incoming, SMS count and additional details into both places, so getCurrency and
 * getmCurrency, for example, agree only until one copy is changed. writeToParcel carries the Pack
 * as a nested parcelable followed by the other fields, and the Parcel constructor reads them back
 * in the same order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.payments.data.dto.Pack;

import org.json.JSONObject;

public class PackDto implements Parcelable {

    public Pack mPack;
    public String mDescription;
    public String mValidity;
    public String mTalkTime;
    public String mCategoryName, mCurrency;
    public boolean isEnabled;
    public String mIncoming, mSmsCount, mVolume;
    public int displayType;
    public String additionalDetails;
    public boolean isVelmeDor;

    /**
     * buildFetchedPack fills k from "categoryId", but CategorizedPacksDto.parsePacks then
     * overwrites it with the enclosing category's id.
     */
    public String getCategoryId() {
        return mPack.k;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getCurrency() {
        return mPack.h;
    }

    public String getDaType() {
        return mPack.e;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getFulfillmentFlag() {
        return mPack.i;
    }

    public String getId() {
        return mPack.b;
    }

    public String getIncoming() {
        return mPack.l;
    }

    public String getOfferId() {
        return mPack.f;
    }

    public String getOfferIndex() {
        return mPack.c;
    }

    public Pack getPack() {
        return mPack;
    }

    public String getPrice() {
        return mPack.g;
    }

    public String getSmsCount() {
        return mPack.m;
    }

    public String getSubtype() {
        return mPack.d;
    }

    public String getTalkTime() {
        return mTalkTime;
    }

    /**
     * buildFetchedPack never assigns a, so a lone fetched pack keeps whatever Pack starts with;
     * packs from CategorizedPacksDto carry that list's packType, 1, 2 or 3.
     */
    public int getType() {
        return mPack.a;
    }

    // Empty, missing or zero validity is shown as an empty string
    public String getValidity() {
        // matches tests the whole string: "30 days" is returned, while "0 days" fits ^0+\s.* and
        // "000" fits ^0+, both giving "". "0.5 days" fits neither and is returned as it is.
        if (!TextUtils.isEmpty(mValidity) && !mValidity.matches("^0+\\s.*") && !mValidity.matches("^0+")) {
            return mValidity;
        }
        return "";
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getmCurrency() {
        return mCurrency;

    }

    public String getmIncoming() {
        return mIncoming;
    }

    public String getmSmsCount() {
        return mSmsCount;
    }

    public String getmVolume() {
        return mVolume;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public void setmVolume(String mVolume) {
        this.mVolume = mVolume;
    }

    /**
     * Reads the Pack's n, not the public additionalDetails field; buildFetchedPack sets both to
     * the same value.
     */
    public String getAdditionalDetails() {
        return mPack.n;
    }

    public boolean isVelmeDor() {
        return isVelmeDor;
    }

    public void setVelmeDor(boolean velmeDor) {
        isVelmeDor = velmeDor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in exactly this order; a new field must be appended
        // in both places.
        dest.writeParcelable(this.mPack, 0);
        dest.writeString(mDescription);
        dest.writeString(mValidity);
        dest.writeString(mTalkTime);
        dest.writeString(mCategoryName);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(mIncoming);
        dest.writeString(mSmsCount);
        dest.writeString(mVolume);
        dest.writeString(additionalDetails);
        dest.writeByte(isVelmeDor ? (byte) 1 : (byte) 0);
        dest.writeString(mCurrency);
        dest.writeInt(displayType);
    }

    /**
     * A pack as fetched with a transaction or a denomination, read with the same keys as the packs
     * of CategorizedPacksDto. Null when there is no pack object.
     */
    public static PackDto buildFetchedPack(JSONObject json) {
        // Callers must handle the null return.
        if (json == null) {
            return null;
        }
        Pack pack = new Pack();
        // optString gives an empty string for each missing key, so these fields are non-null after
        // a parse.
        pack.b = json.optString("packId");
        pack.c = json.optString("offerIndex");
        pack.d = json.optString("subType");
        pack.e = json.optString("daType");
        pack.f = json.optString("offerId");
        pack.g = json.optString("price");
        pack.h = json.optString("currency");
        pack.i = json.optString("fulfillmentFlag");
        pack.k = json.optString("categoryId");
        pack.l = json.optString("incoming");
        pack.m = json.optString("smsCount");
        pack.n = json.optString("additionalDetails");

        PackDto packDto = new PackDto();
        packDto.mPack = pack;
        packDto.mDescription = json.optString("description");
        packDto.mValidity = json.optString("validity");
        packDto.mTalkTime = json.optString("talkTime");
        packDto.mCategoryName = json.optString("categoryName");
        packDto.mCurrency = pack.h;
        // isEnabled defaults to true when absent, while isVelmeDor and displayType fall back to
        // false and 0.
        packDto.isEnabled = json.optBoolean("isEnabled", true);
        packDto.mIncoming = pack.l;
        packDto.mSmsCount = pack.m;
        packDto.mVolume = json.optString("volume");
        packDto.displayType = json.optInt("displayType");
        packDto.additionalDetails = pack.n;
        packDto.isVelmeDor = json.optBoolean("isVelmeDor");
        return packDto;
    }

    public PackDto() {
    }

    public PackDto(Parcel in) {
        // Pack's class loader lets the parcel find Pack's CREATOR when reading the nested object.
        this.mPack = in.readParcelable(Pack.class.getClassLoader());
        this.mDescription = in.readString();
        this.mValidity = in.readString();
        this.mTalkTime = in.readString();
        this.mCategoryName = in.readString();
        this.isEnabled = in.readByte() != 0;
        this.mIncoming = in.readString();
        this.mSmsCount = in.readString();
        this.mVolume = in.readString();
        this.additionalDetails = in.readString();
        this.isVelmeDor = in.readByte() != 0;
        this.mCurrency = in.readString();
        this.displayType = in.readInt();
    }

    public static final Parcelable.Creator<PackDto> CREATOR = new Parcelable.Creator<PackDto>() {
        @Override
        public PackDto createFromParcel(Parcel source) {
            return new PackDto(source);
        }

        @Override
        public PackDto[] newArray(int size) {
            return new PackDto[size];
        }
    };
}
