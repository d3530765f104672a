/*
 * Builds a read-only record of identity details (number, name, birth date, gender, email, one
 * combined address line and a customer image) from a JSON response, and passes it between Android
 * components as a Parcelable. The JSON constructor hands off to one parser. The parser picks the
 * source object by the isRoot flag, copies the scalar fields with optString and assembles the
 * address from whichever parts are present. The Parcel constructor and writeToParcel share one
 * fixed field order, with the boolean flag last as a single byte.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class AadhaarDetail implements Parcelable {
    private String aadhaarNumber;
    private String aName;
    private String aDateOfBirth;
    private String aGender;
    private String aEmail;
    private String aAddress;
    private String aCustomerImage;
    /**
     * Only written to and read from the Parcel, as a byte of 1 or 0; the JSON parser leaves it at
     * false.
     */
    private boolean aCreateCustomer;

    public AadhaarDetail(JSONObject response, boolean isRoot) {
        parsedhaarDetail(response, isRoot);
    }



    /**
     * Returns early, leaving every field null, when the response is null, has no data key, or the
     * chosen object is missing. With isRoot true the details sit one level deeper, under
     * data.aadhaarDetail; with isRoot false the data object itself holds them. Either way the data
     * key must exist on the response.
     */
    private void parsedhaarDetail(JSONObject response, boolean isRoot) {

        if(response == null) return;
        if (!response.has(Keys.DATA)) {
            return;
        }

        JSONObject data = null;
        if (isRoot) {

            JSONObject jsonData = response.optJSONObject(Keys.DATA);
            data = jsonData == null ? null : jsonData.optJSONObject(Keys.AADHAAR_DETAIL);

        } else {
            data = response.optJSONObject(Keys.DATA);

        }

        if (data == null) {
            return;
        }

        // optString yields an empty string for an absent key, so these five fields are non-null
        // once parsing reaches this point.
        this.aadhaarNumber = data.optString(Keys.AADHAAR_NUMBER);
        this.aName = data.optString(Keys.AADHAAR_NAME);
        this.aDateOfBirth = data.optString(Keys.AADHAAR_DOB);
        this.aGender = data.optString(Keys.AADHAAR_GENDER);
        this.aEmail = data.optString(Keys.AADHAAR_EMAIL);
        // Parts are added only when their key exists, in a fixed order from house down to pin
        // code; a response with only house and city gives a two-element list with the house first.
        ArrayList<String> addresslist = new ArrayList<>();
        if (data.has(Keys.AADHAAR_HOUSE)) {
            addresslist.add(data.optString(Keys.AADHAAR_HOUSE));
        }

        if (data.has(Keys.AADHAAR_STREET)) {
            addresslist.add(data.optString(Keys.AADHAAR_STREET));
        }
        if (data.has(Keys.AADHAAR_CITY)) {
            addresslist.add(data.optString(Keys.AADHAAR_CITY));
        }
        if (data.has(Keys.AADHAAR_SUB_DISTRICT)) {
            addresslist.add(data.optString(Keys.AADHAAR_SUB_DISTRICT));
        }
        if (data.has(Keys.AADHAAR_DISTRICT)) {
            addresslist.add(data.optString(Keys.AADHAAR_DISTRICT));
        }
        if (data.has(Keys.AADHAAR_STATE)) {
            addresslist.add(data.optString(Keys.AADHAAR_STATE));
        }
        if (data.has(Keys.AADHAAR_COUNTRY)) {
            addresslist.add(data.optString(Keys.AADHAAR_COUNTRY));
        }
        if (data.has(Keys.AADHAAR_PINCODE)) {
            addresslist.add(data.optString(Keys.AADHAAR_PINCODE));
        }
        // Join the available address parts into one comma-separated line
        if (addresslist.size() > 0) {
            // Reached only when at least one part exists; with none, aAddress stays null rather
            // than becoming an empty string.
            this.aAddress = ValidationUtils.join(",", addresslist.toArray(new String[addresslist.size()])).toString();
        }
        this.aCustomerImage = data.optString(Keys.AADHAAR_CUSTOMER_IMAGE);
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getaAddress() {
        return aAddress;
    }

    public String getaCustomerImage() {
        return aCustomerImage;
    }

    public String getaDateOfBirth() {
        return aDateOfBirth;
    }

    public String getaEmail() {
        return aEmail;
    }

    public String getaGender() {
        return aGender;
    }

    public String getaName() {
        return aName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.aadhaarNumber);
        dest.writeString(this.aName);
        dest.writeString(this.aDateOfBirth);
        dest.writeString(this.aGender);
        dest.writeString(this.aEmail);
        dest.writeString(this.aAddress);
        dest.writeString(this.aCustomerImage);
        dest.writeByte(this.aCreateCustomer ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same eight values in the order writeToParcel wrote them; the final byte becomes a
     * boolean by comparing it with zero.
     */
    public AadhaarDetail(Parcel in) {
        this.aadhaarNumber = in.readString();
        this.aName = in.readString();
        this.aDateOfBirth = in.readString();
        this.aGender = in.readString();
        this.aEmail = in.readString();
        this.aAddress = in.readString();
        this.aCustomerImage = in.readString();
        this.aCreateCustomer = in.readByte() != 0;
    }

    public static final Creator<AadhaarDetail> CREATOR = new Creator<AadhaarDetail>() {
        @Override
        public AadhaarDetail createFromParcel(Parcel source) {
            return new AadhaarDetail(source);
        }

        @Override
        public AadhaarDetail[] newArray(int size) {
            return new AadhaarDetail[size];
        }
    };

    /**
     * Field names looked up in the response; AADHAAR_DETAIL is consulted only when the parser runs
     * with isRoot true.
     */
    public interface Keys {
        String DESCRIPTION = "description";

        String DATA = "data";

        String AADHAAR_DETAIL = "aadhaarDetail";

        String AADHAAR_NUMBER = "aadhaarNumber";
        String AADHAAR_NAME = "name";
        String AADHAAR_DOB = "dateOfBirth";
        String AADHAAR_GENDER = "gender";
        String AADHAAR_EMAIL = "email";

        String AADHAAR_HOUSE = "house";
        String AADHAAR_STREET = "street";
        String AADHAAR_CITY = "city";
        String AADHAAR_SUB_DISTRICT = "subDistrict";
        String AADHAAR_DISTRICT = "district";
        String AADHAAR_STATE = "state";
        String AADHAAR_COUNTRY = "country";
        String AADHAAR_PINCODE = "pinCode";
        String AADHAAR_CUSTOMER_IMAGE = "customerImage";
    }

}
