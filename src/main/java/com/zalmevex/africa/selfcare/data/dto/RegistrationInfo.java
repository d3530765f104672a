/*
 * Collects the fields of a registration response (tokens, device and user ids, LOB, flags,
 * currencies, nested profile and wallet objects) through parse and carries most of them across a
 * parcel. parse reads each optional key in its own try block, so a missing or mistyped key skips
 * only that field and the rest are still read. The currency list is not written to the parcel, so
 * an instance rebuilt from a parcel has an empty one; otp is never read from JSON and is set only
 * through setOtp.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.data.dto.product.ProfileInfo;
import com.zalmevex.africa.selfcare.data.dto.product.WalletInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationInfo implements Parcelable {

    /**
     * JSON key names of the registration response.
     */
    public interface Key {
        String isRegistrationDown = "isRegistrationDown";
        String registrationDownMsg = "registrationDownMsg";
        String currencyList = "currencyList";
        String msisdn = "msisdn";
        String otp = "otp";
        String siNumber = "siNumber";
        String lob = "lob";
        String isPureOttUser = "isPureOttUser";
        String clientDeviceId = "clientDeviceId";
        String dynamicToken = "dynamicToken";
        String token = "token";
        String showReferral = "showReferral";
        String account = "account";
        String accountInformation = "accountInformation";
        String wallet = "wallet";
        String walletToken = "walletToken";

        String profile = "profile";

        String uid = "uid";
        String amount = "amount";
        String isNewUser = "isNewUser";
        String nonce = "nonce";
    }

    /**
     * Filled by parse in the order of currencyList.
     */
    private ArrayList<String> mCurrency = new ArrayList<>();
    String otp, siNumber, lob, clientDeviceId, uid;
    boolean isPureOttUser, showReferral, isNewUser, isRegistrationDown;
    String token, dynamicToken;
    private String walletToken;
    private String nonce;
    ProfileInfo profileInfo;
    WalletInfo walletInfo;
    String registrationDownMsg;

    /**
     * A null obj leaves every field at its default, with nonce null rather than empty.
     */
    public RegistrationInfo(JSONObject obj) {
        parse(obj);
    }

    public String getToken() {
        return token;
    }

    public String getDynamicToken() {
        return dynamicToken;
    }

    /**
     * parse can run again on the same instance: keys read with get in a try keep the old value
     * when missing, keys read with opt are overwritten with false or "", and currencies are
     * appended, so parsing the same response twice lists each currency twice.
     */
    public void parse(JSONObject response) {
        if (response != null) {

            // An absent nonce is stored as "" rather than null.
            nonce = response.optString(Key.nonce, "");

            try {
                // getBoolean throws JSONException when the key is absent or not a boolean, and the
                // empty catch leaves isPureOttUser as it was.
                setIsPureOttUser(response.getBoolean(Key.isPureOttUser));
            } catch (JSONException e) {

            }
            try {
                setClientDeviceId(response.getString(Key.clientDeviceId));
            } catch (JSONException e) {

            }
            try {
                setUid(response.getString(Key.uid));
            } catch (JSONException e) {

            }

            try {
                // getJSONArray throws when the list is absent; if getString fails part way, the
                // currencies already added stay in the list.
                JSONArray currencyArray = response.getJSONArray(Key.currencyList);
                if (currencyArray != null) {
                    for (int i = 0; i < currencyArray.length(); i++) {
                        mCurrency.add(currencyArray.getString(i));
                    }
                }
            } catch (JSONException e) {

            }
            try {
                setToken(response.getString(Key.token));
            } catch (JSONException e) {

            }
            try {
                setDynamicToken(response.getString(Key.dynamicToken));
            } catch (JSONException e) {

            }
            try {
                setSiNumber(response.getString(Key.siNumber));
            } catch (JSONException e) {

            }

            try {
                setLob(response.getString(Key.lob));
            } catch (JSONException e) {

            }

            try {
                setShowReferral(response.getBoolean(Key.showReferral));
            } catch (JSONException e) {

            }

            try {
                // The profile sits two levels down, under account then accountInformation; if
                // either is missing, profileInfo keeps its old value, null on a fresh instance.
                // Only JSONException is caught, so any other exception from ProfileInfo's
                // constructor leaves parse.
                JSONObject profileObj = response.getJSONObject(Key.account).getJSONObject(Key.accountInformation);
                setProfileInfo(new ProfileInfo(profileObj));
            } catch (JSONException e) {

            }

            try {
                // The wallet object is read from the top level; a missing wallet leaves walletInfo
                // unchanged.
                JSONObject walletObj = response.getJSONObject(Key.wallet);
                setWalletInfo(new WalletInfo(walletObj));
            } catch (JSONException e) {

            }

            // These opt reads always assign: a missing isNewUser or isRegistrationDown becomes
            // false, and a missing registrationDownMsg or walletToken an empty string.
            setNewUser(response.optBoolean(Key.isNewUser));
            setRegistrationDown(response.optBoolean(Key.isRegistrationDown));
            setRegistrationDownMsg(response.optString(Key.registrationDownMsg));

            setWalletToken(response.optString(Key.walletToken));

        }
    }

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    public void setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    public String getLob() {
        return lob;
    }

    public String getNonce() {
        return nonce;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public boolean isPureOttUser() {
        return isPureOttUser;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setDynamicToken(String dynamicToken) {
        this.dynamicToken = dynamicToken;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public void setIsPureOttUser(boolean IsPureOttUser) {
        isPureOttUser = IsPureOttUser;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public boolean isShowReferral() {
        return showReferral;
    }

    public void setShowReferral(boolean showReferral) {
        this.showReferral = showReferral;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getRegistrationDownMsg() {
        return registrationDownMsg;
    }

    public void setRegistrationDown(boolean registrationDown) {
        isRegistrationDown = registrationDown;
    }

    public void setRegistrationDownMsg(String registrationDownMsg) {
        this.registrationDownMsg = registrationDownMsg;
    }

    public String getWalletToken() {
        return walletToken;
    }

    public void setWalletToken(String walletToken) {
        this.walletToken = walletToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in exactly this order, mixing strings and
        // flag bytes; a change to one list must be mirrored in the other.
        dest.writeString(this.siNumber);
        dest.writeString(this.otp);
        dest.writeString(this.lob);
        dest.writeString(this.clientDeviceId);
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeByte(this.isPureOttUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showReferral ? (byte) 1 : (byte) 0);
        dest.writeString(this.dynamicToken);
        dest.writeString(this.nonce);
        dest.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRegistrationDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.registrationDownMsg);
        // Profile and wallet are written as nested parcelables, each read back with its own
        // class's class loader.
        dest.writeParcelable(this.profileInfo, flags);
        dest.writeParcelable(this.walletInfo, flags);
        dest.writeString(this.walletToken);
    }

    public RegistrationInfo() {
    }

    public RegistrationInfo(Parcel in) {
        this.siNumber = in.readString();
        this.otp = in.readString();
        this.lob = in.readString();
        this.clientDeviceId = in.readString();
        this.uid = in.readString();
        this.token = in.readString();
        this.isPureOttUser = in.readByte() != 0;
        this.showReferral = in.readByte() != 0;
        this.dynamicToken = in.readString();
        this.nonce = in.readString();
        this.isNewUser = in.readByte() != 0;
        this.isRegistrationDown = in.readByte() != 0;
        this.registrationDownMsg = in.readString();
        this.profileInfo = in.readParcelable(ProfileInfo.class.getClassLoader());
        this.walletInfo = in.readParcelable(WalletInfo.class.getClassLoader());
        this.walletToken = in.readString();
    }

    public static final Creator<RegistrationInfo> CREATOR = new Creator<RegistrationInfo>() {
        @Override
        public RegistrationInfo createFromParcel(Parcel source) {
            return new RegistrationInfo(source);
        }

        @Override
        public RegistrationInfo[] newArray(int size) {
            return new RegistrationInfo[size];
        }
    };
}
