/*
 * Builds a plan card from a package JSON object: a title, a status flag, and up to three
 * ComboPlanItemDto entries for voice, data and validity taken from its "offer" object. The card
 * and its items travel as Parcelables, and each item is written as a nested parcelable that may be
 * null.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ComboPlanCardDto implements Parcelable {

    private boolean mStatus;
    private String mTitle;
    private ComboPlanItemDto mValidityDto;
    private ComboPlanItemDto mDataDto;
    private ComboPlanItemDto mVoiceDto;


    public static final Parcelable.Creator<ComboPlanCardDto> CREATOR = new Creator<ComboPlanCardDto>() {
        @Override
        public ComboPlanCardDto createFromParcel(Parcel source) {
            return new ComboPlanCardDto(source);
        }

        @Override
        public ComboPlanCardDto[] newArray(int size) {
            return new ComboPlanCardDto[size];
        }
    };

    public ComboPlanCardDto(JSONObject packageData) {


        // A null packageData leaves the title and the items null and the status false.
        if (packageData == null) return;

        mTitle = packageData.optString(keys.titile);
        // Read from "statusCode" through optBoolean, so a missing key, or a value that is neither
        // a boolean nor a "true"/"false" string, gives false.
        mStatus = packageData.optBoolean(keys.status);
        JSONObject ratePlanObject = packageData.optJSONObject(keys.offer);

        if (ratePlanObject != null) {

            // has() decides whether an item is built. If the key maps to something other than an
            // object, optJSONObject yields null, and the item is still created, with null strings
            // and a false status.
            if (ratePlanObject.has(keys.voice)) {
                mVoiceDto = new ComboPlanItemDto(ratePlanObject.optJSONObject(keys.voice));
            }

            if (ratePlanObject.has(keys.data)) {
                mDataDto = new ComboPlanItemDto(ratePlanObject.optJSONObject(keys.data));
            }

            if (ratePlanObject.has(keys.validity)) {
                mValidityDto = new ComboPlanItemDto(ratePlanObject.optJSONObject(keys.validity));
            }
        }
    }

    public ComboPlanItemDto getDataDto() {
        return mDataDto;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public ComboPlanItemDto getValidityDto() {
        return mValidityDto;
    }

    public ComboPlanItemDto getVoiceDto() {
        return mVoiceDto;
    }

    public interface keys {
        String status = "statusCode";
        String titile = "title";
        String offer = "offer";
        String data = "data";
        String voice = "voice";
        String validity = "validity";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeByte(this.mStatus ? (byte) 1 : (byte) 0);
        // Items are written in the order voice, data, validity. writeParcelable records a null
        // marker for absent items, so the Parcel constructor reads null back for them and must
        // keep the same order.
        dest.writeParcelable(this.mVoiceDto, flags);
        dest.writeParcelable(this.mDataDto, flags);
        dest.writeParcelable(this.mValidityDto, flags);
    }

    public ComboPlanCardDto(Parcel in) {
        this.mTitle = in.readString();
        this.mStatus = in.readByte() != 0;
        this.mVoiceDto = in.readParcelable(ComboPlanItemDto.class.getClassLoader());
        this.mDataDto = in.readParcelable(ComboPlanItemDto.class.getClassLoader());
        this.mValidityDto = in.readParcelable(ComboPlanItemDto.class.getClassLoader());
    }
}
