/*
 * Turns a response's "atmList" array into a list of ATMWithdrawDto entries and carries that list
 * through a Parcel. JSON construction goes through parse, and each array element is built by the
 * ATMWithdrawDto JSON constructor.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATMWithdrawListDto implements Parcelable {

    private List<ATMWithdrawDto> atmWithdrawDtoList;

    /**
     * If parse throws, for example when "atmList" is absent, the exception is dropped and the list
     * stays null, so callers of getAtmWithdrawDtoList must expect null.
     */
    public ATMWithdrawListDto(JSONObject jsonObject) {
        try {
            atmWithdrawDtoList = parse(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    private ATMWithdrawListDto(Parcel in) {
        // Pairs with writeTypedList in writeToParcel; each element is rebuilt through
        // ATMWithdrawDto.CREATOR.
        atmWithdrawDtoList = in.createTypedArrayList(ATMWithdrawDto.CREATOR);
    }

    public static final Creator<ATMWithdrawListDto> CREATOR = new Creator<ATMWithdrawListDto>() {
        @Override
        public ATMWithdrawListDto createFromParcel(Parcel in) {
            return new ATMWithdrawListDto(in);
        }

        @Override
        public ATMWithdrawListDto[] newArray(int size) {
            return new ATMWithdrawListDto[size];
        }
    };

    public List<ATMWithdrawDto> getAtmWithdrawDtoList() {
        return atmWithdrawDtoList;
    }

    public ArrayList<ATMWithdrawDto> parse(JSONObject jsonObject) throws JSONException {

        ArrayList<ATMWithdrawDto> mATMWithdrawDto = new ArrayList<>();
        JSONArray atmList = jsonObject.getJSONArray("atmList");
        if (atmList != null) {
            for (int i = 0; i < atmList.length(); i++) {
                // An element that lacks a key still becomes an entry, because the element
                // constructor swallows its own parse errors and leaves those fields null.
                ATMWithdrawDto atmWithdrawDto = new ATMWithdrawDto(atmList.getJSONObject(i));
                mATMWithdrawDto.add(atmWithdrawDto);
            }

        }
        return mATMWithdrawDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(atmWithdrawDtoList);
    }
}
