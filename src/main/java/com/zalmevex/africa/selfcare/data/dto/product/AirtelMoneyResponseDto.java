/*
 * Turns a wallet profile response into a Parcelable record of card status, customer name and
 * contact, local address, insurance and interest details, three URLs and a quick-action object.
 * The JSON constructor reads the URLs from the top level and builds the quick-action object from
 * the whole response. It then reads most fields from the nested profileInfo object and from
 * custDetails inside that. Parsing also changes shared state, updating the session's user type and
 * storing preference values. The Parcel constructor restores fields in writeToParcel's order and
 * rebuilds the quick-action object from saved JSON.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

import com.zalmevex.africa.selfcare.data.dto.home.QuickActionDto;

import org.json.JSONException;
import org.json.JSONObject;

public class AirtelMoneyResponseDto implements Parcelable {

    /**
     * Both flags stay false when profileInfo is missing.
     */
    private boolean isCardRegistered;
    private boolean isCardBlocked;

    private String mPanNumber;
    private String mAccountNumber;
    private String firstName, lastName, emailId, category;
    private String localState, localDistrict, localCity, localPostalCode, localAddress4, localAddress3, localAddress2, localAddress1;
    private String insurancePolicyNo, insuranceRenewalDate, insurancePolicyType, insuranceIssuer;
    private String interestRate, pincode,cafStatus,bannersUrl,quickActionUrl,tilesUrl;
    /**
     * Built from the whole response with the bank product type, both in the JSON constructor and
     * again when read back from a Parcel.
     */
    private QuickActionDto quickActionDto;
    // QuickActionDto is not Parcelable: its source JSON is parcelled and it is built again on read.
    private String quickActionJson;

    /**
     * jsonObject must not be null, since it is read at once; missing top-level keys give empty
     * strings.
     */
    public AirtelMoneyResponseDto(JSONObject jsonObject) {

        this.bannersUrl = jsonObject.optString(Keys.bannersUrl);
        this.quickActionUrl = jsonObject.optString(Keys.quickActionUrl);
        this.tilesUrl = jsonObject.optString(Keys.tilesUrl);

        JSONObject dataObject = jsonObject.optJSONObject(Keys.profileInfo);
        // The whole response, not just one array, is saved as text, so the Parcel path can hand
        // the same input to QuickActionDto again.
        quickActionJson = jsonObject.toString();
        quickActionDto = new QuickActionDto(jsonObject, AirtelProduct.AIRTEL_BANK);
        if (dataObject != null) {
            // optBoolean gives false when the key is absent.
            this.isCardRegistered = dataObject.optBoolean(Keys.cardRegistrationStatus);
            // Case-insensitive match against "blocked": a status of "BLOCKED" sets the flag, while
            // an absent key gives an empty string and leaves it false.
            this.isCardBlocked = dataObject.optString(Keys.cardStatus).equalsIgnoreCase("blocked");
            this.firstName = dataObject.optString(Keys.firstName);
            this.lastName = dataObject.optString(Keys.lastName);
            this.emailId = dataObject.optString(Keys.email);
            this.category = dataObject.optString(Keys.category);

            // A non-empty category is pushed into the session's user type and saved under
            // pref_user_type, so parsing changes the current session and the stored preference. An
            // empty category changes neither.
            if (category != null) {
                SessionState sessionState = SessionState.getInstance();
                // The wallet category is kept as the user type
                if (!ValidationUtils.isEmpty(category)) {
                    sessionState.userType.update(category);
                    PreferenceUtils.putString("pref_user_type", category);
                }
            }

            this.insurancePolicyNo = dataObject.optString(Keys.insurancePolicyNo);
            this.insuranceRenewalDate = dataObject.optString(Keys.insuranceRenewalDate);
            this.insuranceIssuer = dataObject.optString(Keys.insuranceIssuer);
            this.insurancePolicyType = dataObject.optString(Keys.insurancePolicyType);
            this.interestRate = dataObject.optString(Keys.interestRate);
            this.pincode = dataObject.optString(Keys.pincode);
            this.cafStatus = dataObject.optString(Keys.caf_status);
            // The CAF status and full name are saved to preferences here. The name is first and
            // last joined by one space, so first name X with no last name stores "X " and a
            // response with neither stores a single space.
            PreferenceUtils.putString("caf_status", cafStatus);
            PreferenceUtils.putString("wallet_customer_name", firstName + " " + lastName);


            // PAN, account number and the local address fields come only from custDetails inside
            // profileInfo; without it they stay null while the profileInfo fields above are still
            // set.
            JSONObject custDetailsObject = dataObject.optJSONObject(Keys.custDetails);
            if (custDetailsObject != null) {
                this.mPanNumber = custDetailsObject.optString(Keys.pan);
                this.mAccountNumber = custDetailsObject.optString(Keys.accountNumber);
                this.localState = custDetailsObject.optString(Keys.localState);
                this.localCity = custDetailsObject.optString(Keys.localCity);
                this.localPostalCode = custDetailsObject.optString(Keys.localPostalCode);
                this.localDistrict = custDetailsObject.optString(Keys.localDistrict);
                this.localAddress4 = custDetailsObject.optString(Keys.localAddress4);
                this.localAddress3 = custDetailsObject.optString(Keys.localAddress3);
                this.localAddress2 = custDetailsObject.optString(Keys.localAddress2);
                this.localAddress1 = custDetailsObject.optString(Keys.localAddress1);
            }

        }
        else {
            // The caf_status preference is written on this path too, with cafStatus as left by the
            // steps above, none of which assign it.
            PreferenceUtils.putString("caf_status", cafStatus);
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: two flag bytes first, then
     * twenty-five strings. Any change to one method must be mirrored in the other. Unlike the JSON
     * constructor, it does not touch the session or preferences.
     */
    public AirtelMoneyResponseDto(Parcel in) {
        isCardRegistered = in.readByte() != 0;
        isCardBlocked = in.readByte() != 0;
        mPanNumber = in.readString();
        mAccountNumber = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        emailId = in.readString();
        category = in.readString();
        localState = in.readString();
        localDistrict = in.readString();
        localCity = in.readString();
        localPostalCode = in.readString();
        localAddress4 = in.readString();
        localAddress3 = in.readString();
        localAddress2 = in.readString();
        localAddress1 = in.readString();
        insurancePolicyNo = in.readString();
        insuranceRenewalDate = in.readString();
        insurancePolicyType = in.readString();
        insuranceIssuer = in.readString();
        interestRate = in.readString();
        pincode = in.readString();
        cafStatus = in.readString();
        bannersUrl = in.readString();
        quickActionUrl = in.readString();
        tilesUrl = in.readString();
        quickActionJson = in.readString();
        // The quick-action object is rebuilt from the saved response text. If that text is null or
        // fails to parse, quickActionDto stays null and the other fields are still filled.
        if (quickActionJson != null) {
            try {
                quickActionDto = new QuickActionDto(new JSONObject(quickActionJson), AirtelProduct.AIRTEL_BANK);
            } catch (JSONException ignored) {
            }
        }
    }

    public static final Creator<AirtelMoneyResponseDto> CREATOR = new Creator<AirtelMoneyResponseDto>() {
        @Override
        public AirtelMoneyResponseDto createFromParcel(Parcel in) {
            return new AirtelMoneyResponseDto(in);
        }

        @Override
        public AirtelMoneyResponseDto[] newArray(int size) {
            return new AirtelMoneyResponseDto[size];
        }
    };

    public String getBannersUrl() {
        return bannersUrl;
    }

    public String getCafStatus() {
        return cafStatus;
    }

    public String getPanNumber() {
        return mPanNumber;
    }

    public boolean isCardBlocked() {
        return isCardBlocked;
    }

    public boolean isCardRegistered() {
        return isCardRegistered;
    }

    public String getmAccountNumber() {
        return mAccountNumber;
    }


    public String getInsuranceIssuer() {
        return insuranceIssuer;
    }

    public String getInsurancePolicyNo() {
        return insurancePolicyNo;
    }

    public String getInsurancePolicyType() {
        return insurancePolicyType;
    }

    public String getInsuranceRenewalDate() {
        return insuranceRenewalDate;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLocalAddress1() {
        return localAddress1;
    }

    public String getLocalAddress2() {
        return localAddress2;
    }

    public String getLocalAddress3() {
        return localAddress3;
    }

    public String getLocalAddress4() {
        return localAddress4;
    }

    public String getLocalCity() {
        return localCity;
    }

    public String getLocalDistrict() {
        return localDistrict;
    }

    public String getLocalPostalCode() {
        return localPostalCode;
    }

    public String getLocalState() {
        return localState;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPINCode() {
        return pincode;
    }

    public String getCategory() {
        return category;
    }

    public String getQuickActionUrl() {
        return quickActionUrl;
    }

    /**
     * May be null for an instance restored from a Parcel whose saved JSON could not be parsed.
     */
    public QuickActionDto getQuickActionDto() {
        return quickActionDto;
    }

    public String getTilesUrl() {
        return tilesUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false, which the Parcel
        // constructor turns back by testing for non-zero.
        dest.writeByte(this.isCardRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCardBlocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPanNumber);
        dest.writeString(this.mAccountNumber);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.emailId);
        dest.writeString(this.category);
        dest.writeString(this.localState);
        dest.writeString(this.localDistrict);
        dest.writeString(this.localCity);
        dest.writeString(this.localPostalCode);
        dest.writeString(this.localAddress4);
        dest.writeString(this.localAddress3);
        dest.writeString(this.localAddress2);
        dest.writeString(this.localAddress1);
        dest.writeString(this.insurancePolicyNo);
        dest.writeString(this.insuranceRenewalDate);
        dest.writeString(this.insurancePolicyType);
        dest.writeString(this.insuranceIssuer);
        dest.writeString(this.interestRate);
        dest.writeString(this.pincode);
        dest.writeString(this.cafStatus);
        dest.writeString(this.bannersUrl);
        dest.writeString(this.quickActionUrl);
        dest.writeString(this.tilesUrl);
        dest.writeString(this.quickActionJson);
    }

    /**
     * Response field names; pincode maps to "pinCode" and caf_status to "cafStatus", so some
     * constant names differ from the JSON spelling.
     */
    public interface Keys {

        String profileInfo = "profileInfo";

        String cardRegistrationStatus = "cardRegistrationStatus";

        String cardStatus = "cardStatus";
        String pan = "pan";
        String accountNumber = "accountNumber";
        String firstName = "firstName";
        String lastName = "lastName";
        String email = "email";
        String category = "category";

        String localState = "localState";
        String localDistrict = "localDistrict";
        String localCity = "localCity";
        String localPostalCode = "localPostalCode";
        String localAddress4 = "localAddress4";
        String localAddress3 = "localAddress3";
        String localAddress2 = "localAddress2";
        String localAddress1 = "localAddress1";


        String custDetails = "custDetails";

        String insurancePolicyNo = "insurancePolicyNo";
        String insuranceRenewalDate = "insuranceRenewalDate";
        String insurancePolicyType = "insurancePolicyType";
        String insuranceIssuer = "insuranceIssuer";
        String interestRate = "interestRate";
        String pincode = "pinCode";
        String caf_status = "cafStatus";
        String bannersUrl = "bannersUrl";
        String quick_action = "actions";
        String quickActionUrl = "quickActionUrl";
        String tilesUrl = "tilesUrl";

    }
}
