/*
 * Holds one ATM's name and code, filled either from a JSON object or from a Parcel so it can be
 * passed between Android components; the JSON and Parcel paths must agree on which fields exist
 * and in what order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ATMWithdrawDto implements Parcelable {
    private String atmName;
    private String atmCode;

    public interface keys{
        String atmName = "atmName";
        String atmCode = "atmCode";
    }

    /**
     * Any JSONException from parse is swallowed, so a missing "atmCode" key leaves atmName set and
     * atmCode null instead of failing construction.
     */
    public ATMWithdrawDto(JSONObject jsonObject) {
        try {
            parse(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    public ATMWithdrawDto(Parcel in) {
        // Reads in the same order writeToParcel writes: name first, then code.
        atmName = (String) in.readValue(String.class.getClassLoader());
        atmCode = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ATMWithdrawDto> CREATOR = new Creator<ATMWithdrawDto>() {
        @Override
        public ATMWithdrawDto createFromParcel(Parcel in) {
            return new ATMWithdrawDto(in);
        }

        @Override
        public ATMWithdrawDto[] newArray(int size) {
            return new ATMWithdrawDto[size];
        }
    };

    public String getATMName() {
        return atmName;
    }

    public String getAtmCode() {
        return atmCode;
    }

    /**
     * getString throws on a missing key, which stops the assignments at that point and leaves
     * later fields untouched.
     */
    public void parse(JSONObject jsonObject) throws JSONException {
        atmName = jsonObject.getString(keys.atmName);
        atmCode = jsonObject.getString(keys.atmCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(atmName);
        dest.writeValue(atmCode);
    }
}
