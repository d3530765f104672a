/*
 * Holds common app settings: a minimum balance, a regular expression that PIN input is checked
 * against, a title and message for when that check fails, and an insurance notice. Each value
 * starts from a built-in default and can be overridden by a COMMON object in a JSON config. The
 * object travels between components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;

import org.json.JSONObject;

public class AMAppConfigCommonDto implements Parcelable {

    /**
     * Not read from JSON, so an instance built from JSON reports 0; only a parcel can carry
     * another value.
     */
    private float mMinBalance;
    /**
     * Input matches only if none of the listed substrings occurs anywhere in it, since each
     * character is consumed only where no alternative starts; "1357" passes while "0001" or
     * "91234" fails.
     */
    private String mMPinRegex = "^((?!000|1111|2222|3333|4444|5555|6666|7777|8888|9999|0123|1234|2345|3456|4567|5678|6789|7890).)*$";
    /**
     * Field initializers run before either constructor body, so these resource lookups happen even
     * when the parcel constructor overwrites them.
     */
    private String mMPinRegexFailedTitle = ResourceUtils.getString(R.string.pin_regex_failed_title);
    private String mMPinRegexFailedMessage = ResourceUtils.getString(R.string.pin_regex_failed_message);
    private String mInsuranceInfo = "Your insurance gets renewed automatically when you do a minimum of 1 transaction every month on the app";

    public AMAppConfigCommonDto(JSONObject zJSONObj) {
        if (zJSONObj != null) {
            // The built-in defaults stay when the JSON or its COMMON object is absent.
            // Otherwise each field is taken from COMMON, keeping its default if the key is missing.
            JSONObject commonObj = zJSONObj.optJSONObject(KeysConstants.COMMON);
            if (commonObj != null) {
                mMPinRegex = commonObj.optString(KeysConstants.MPIN_REGEX, mMPinRegex);
                mMPinRegexFailedTitle = commonObj.optString(KeysConstants.MPIN_REGEX_FAILED_TITE, mMPinRegexFailedTitle);
                mMPinRegexFailedMessage = commonObj.optString(KeysConstants.MPIN_REGEX_FAILED_MESSAGE, mMPinRegexFailedMessage);
                mInsuranceInfo = commonObj.optString(KeysConstants.INSURANCE_INFO, mInsuranceInfo);
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes, a float then four strings; changing one side
     * without the other shifts every later field.
     */
    public AMAppConfigCommonDto(Parcel in) {
        mMinBalance = in.readFloat();
        mMPinRegex = in.readString();
        mMPinRegexFailedTitle = in.readString();
        mMPinRegexFailedMessage = in.readString();
        mInsuranceInfo = in.readString();
    }

    public static final Creator<AMAppConfigCommonDto> CREATOR = new Creator<AMAppConfigCommonDto>() {
        @Override
        public AMAppConfigCommonDto createFromParcel(Parcel in) {
            return new AMAppConfigCommonDto(in);
        }

        @Override
        public AMAppConfigCommonDto[] newArray(int size) {
            return new AMAppConfigCommonDto[size];
        }
    };

    public float getMinBalance() {
        return mMinBalance;
    }

    public String getInsuranceDetail() {
        return mInsuranceInfo;
    }

    public String getMPinRegex() {
        return mMPinRegex;
    }

    public String getMPinRegexFailedTitle() {
        return mMPinRegexFailedTitle;
    }

    public String getMPinRegexFailedMessage() {
        return mMPinRegexFailedMessage;
    }

    /**
     * COMMON names the nested object and the other keys are fields inside it.
     */
    public interface KeysConstants {
        String REGENERATE_MPIN_BALANCE_CHECK = "REGENERATE_MPIN_BALANCE_CHECK";
        String COMMON = "COMMON";
        String MPIN_REGEX = "mpin_regex";
        String MPIN_REGEX_FAILED_TITE = "mpin_regex_fail_title";
        String MPIN_REGEX_FAILED_MESSAGE = "mpin_regex_fail_message";
        String INSURANCE_INFO = "insurance_info";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mMinBalance);
        dest.writeString(mMPinRegex);
        dest.writeString(mMPinRegexFailedTitle);
        dest.writeString(mMPinRegexFailedMessage);
        dest.writeString(mInsuranceInfo);
    }
}
