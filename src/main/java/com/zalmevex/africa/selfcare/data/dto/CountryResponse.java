/*
 * Turns a JSON object holding a "countries" array into a list of CountryData and carries that list
 * through a Parcel. The JSON constructor calls parse, which reads each element's country, code and
 * currency strings. A JSONException is logged rather than thrown, so the response keeps whatever
 * entries were added before the failing element. writeList and readList move the list in and out
 * of a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryResponse implements Parcelable {


    public static final Parcelable.Creator<CountryResponse> CREATOR = new Parcelable.Creator<CountryResponse>() {
        public CountryResponse createFromParcel(Parcel p) {
            return new CountryResponse(p);
        }

        public CountryResponse[] newArray(int size) {
            return new CountryResponse[size];
        }
    };
    private ArrayList<CountryData> countryData = new ArrayList<>();

    public CountryResponse(JSONObject mJsonObject) {
        try {
            parse(mJsonObject);
        } catch (JSONException e) {
            AppLogger.delegate().logError(CountryResponse.class.getSimpleName(), "JsonException", e);

        }
    }

    public ArrayList<CountryData> getCountries() {
        return countryData;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Appends to the existing list instead of replacing it, so a second call on the same response
     * adds the countries again. A null object leaves the list unchanged, while a missing array or
     * a missing string key throws.
     */
    public void parse(JSONObject mJsonObject) throws JSONException {
        if (mJsonObject == null) {
            return;
        }
        JSONArray countriesArray = mJsonObject.getJSONArray(Key.countries);
        for (int i = 0; i < countriesArray.length(); i++) {
            countryData.add(new CountryData(countriesArray.getJSONObject(i).getString(Key.country), countriesArray.getJSONObject(i).getString(Key.code), countriesArray.getJSONObject(i).getString(Key.currency)));
        }
    }

    public CountryResponse(Parcel in) {
        this.countryData = new ArrayList<CountryData>();
        in.readList(this.countryData, CountryData.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.countryData);
    }

    public interface Key {
        String countries = "countries";
        String countryResponse = "countryResponse";
        String country = "country";
        String code = "code";
        String currency = "currency";
    }

}
