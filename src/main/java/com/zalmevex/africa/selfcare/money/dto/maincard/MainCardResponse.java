/*
 * Carries the main card response: account-status flags, messages, a status string, two timestamp
 * strings, a Card, wallet info and profile, a list of Cta_ actions and a last PIN validation time.
 * The JSON constructor first sets each Boolean flag to false and creates both lists, then parse
 * overwrites them from the payload, handing nested objects to Card, WalletInfo, WalletProfile and
 * Cta_. The Parcel constructor applies the same defaults and then reads the fields in the exact
 * order that writeToParcel writes them, so those two methods must change together.
 * amMainAccountCard is assigned only through its setter.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.AMMainAccountCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainCardResponse implements Parcelable {

    private String LOG_TAG = MainCardResponse.class.getSimpleName();

    /**
     * JSON keys used by parse. timestamp and timeStamp are separate keys that differ only in case,
     * and each is stored in its own field. The msg key is stored in the msj field.
     */
    public interface Keys {
        String isRegistered = "isRegistered";
        String userBarred = "userBarred";
        String isMPINSet = "isMPINSet";
        String isWalletAccountSet = "isWalletAccountSet";
        String showToggle = "showToggle";
        String card = "card";
        String showWallet = "showWallet";
        String walletInfo = "walletInfo";
        String walletProfile = "walletProfile";
        String message1 = "message1";
        String message2 = "message2";
        String status = "status";
        String timestamp = "timestamp";
        String timeStamp = "timeStamp";
        String msg = "msg";
        String ctas = "ctas";
        String isSecretWordSet = "isSecretWordSet";
        String isAlternateWordSet = "isAlternateWordSet";
        String isPinReset = "isPinReset";
        String isSecurityQuestionSet = "isSecurityQuestionSet";
        String showPinPrompt = "showPinPrompt";
        String lastPinValidatedTime = "lastPinValidatedTime";
    }


    /**
     * Filled by neither parse nor the Parcel constructor; only setAmMainAccountCard assigns it.
     */
    private AMMainAccountCard amMainAccountCard;

    private Boolean userBarred;
    private Boolean showPinPrompt;
    private Boolean isWalletAccountSet;
    private Boolean isAlternateWordSet;
    private Boolean isSecretWordSet;
    private Boolean showToggle;
    private Boolean isPinReset;
    private Card card;
    private Boolean showWallet;
    private List<WalletInfo> walletInfo;
    private WalletProfile walletProfile;
    private Boolean isRegistered;
    private Boolean isMPINSet;
    private String message1;
    private String message2;
    private String status;
    private String timestamp;
    private String timeStamp;
    private String msj;
    private List<Cta_> ctas;
    private Boolean isSecurityQuestionSet;
    /**
     * A primitive long, so it is 0 until set; parse also uses 0 when the key is absent.
     */
    private long lastPinValidatedTime;

    /**
     * The flags are preset to false so that a null payload gives false rather than null from the
     * Boolean getters. walletInfo and ctas are created here because they have no field
     * initializers and parse appends to them.
     */
    public MainCardResponse(JSONObject jsonObject) {
        walletInfo = new ArrayList<>();
        isRegistered = false;
        userBarred = false;
        isMPINSet = false;
        isWalletAccountSet = false;
        showToggle = false;
        isPinReset = false;
        showWallet = false;
        isSecretWordSet = false;
        isAlternateWordSet = false;
        isSecurityQuestionSet = false;
        showPinPrompt = false;
        ctas = new ArrayList<>();
        if (jsonObject != null)
            parse(jsonObject);
    }

    /**
     * Relies on the constructor having already created walletInfo and ctas. optBoolean returns
     * false for absent keys, which matches the preset defaults. Card and WalletProfile are built
     * on every call, with a null argument when their key is missing.
     */
    private void parse(JSONObject jsonObject) {

        setCard(new Card(jsonObject.optJSONObject(Keys.card)));
        setShowWallet(jsonObject.optBoolean(Keys.showWallet));

        // A missing walletInfo array makes optJSONArray return null and the length call throw; the
        // catch logs this and walletInfo stays empty. An element that is not an object ends the
        // loop, and earlier entries are kept.
        try {
            JSONArray walletInfoArray = jsonObject.optJSONArray(Keys.walletInfo);
            for (int i = 0; i < walletInfoArray.length(); i++) {
                walletInfo.add(new WalletInfo((JSONObject) walletInfoArray.get(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }

        setWalletProfile(new WalletProfile(jsonObject.optJSONObject(Keys.walletProfile)));
        setIsRegistered(jsonObject.optBoolean(Keys.isRegistered));

        setShowToggle(jsonObject.optBoolean(Keys.showToggle));
        setMPINSet(jsonObject.optBoolean(Keys.isMPINSet));
        setWalletAccountSet(jsonObject.optBoolean(Keys.isWalletAccountSet));

        setSecretWordSet(jsonObject.optBoolean(Keys.isSecretWordSet));
        setAlternateWordSet(jsonObject.optBoolean(Keys.isAlternateWordSet));

        setBarred(jsonObject.optBoolean(Keys.userBarred));
        setPinReset(jsonObject.optBoolean(Keys.isPinReset));
        setShowPinPrompt(jsonObject.optBoolean(Keys.showPinPrompt));
        setMessage1(jsonObject.optString(Keys.message1));
        setStatus(jsonObject.optString(Keys.status));
        setMsj(jsonObject.optString(Keys.msg));
        setIsSecurityQuestionSet(jsonObject.optBoolean(Keys.isSecurityQuestionSet));

        // Follows the same pattern as walletInfo: an absent or malformed array leaves ctas empty
        // or partly filled, and the failure is only logged.
        try {
            JSONArray ctasArray = jsonObject.optJSONArray(Keys.ctas);
            for (int i = 0; i < ctasArray.length(); i++) {
                ctas.add(new Cta_((JSONObject) ctasArray.get(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }

        // Both spellings are read independently, so a payload that carries only one of them still
        // sets the other field from optString's result for a missing key.
        setTimeStamp(jsonObject.optString(Keys.timeStamp));
        setTimestamp(jsonObject.optString(Keys.timestamp));

        setMessage2(jsonObject.optString(Keys.message2));

        // The default of 0 marks an absent value: a payload without lastPinValidatedTime makes
        // getLastPinValidatedTime() return 0.
        setLastPinValidatedTime(jsonObject.optLong(Keys.lastPinValidatedTime, 0));
    }

    public Boolean getAlternateWordSet() {
        return isAlternateWordSet;
    }

    public AMMainAccountCard getAmMainAccountCard() {
        return amMainAccountCard;
    }

    public Boolean getBarred() {
        return userBarred;
    }

    public Card getCard() {
        return card;
    }

    public List<Cta_> getCtas() {
        return ctas;
    }

    public Boolean getIsRegistered() {
        return isRegistered;
    }

    public Boolean getIsSecurityQuestionSet() {
        return isSecurityQuestionSet;
    }

    public long getLastPinValidatedTime() {
        return lastPinValidatedTime;
    }

    public Boolean getMPINSet() {
        return isMPINSet;
    }

    public String getMessage1() {
        return message1;
    }

    public String getMessage2() {
        return message2;
    }

    public String getMsj() {
        return msj;
    }

    public Boolean getPinReset() {
        return isPinReset;
    }

    public Boolean getSecretWordSet() {
        return isSecretWordSet;
    }

    public Boolean getShowPinPrompt() {
        return showPinPrompt;
    }

    public Boolean getShowToggle() {
        return showToggle;
    }

    public Boolean getShowWallet() {
        return showWallet;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Boolean getWalletAccountSet() {
        return isWalletAccountSet;
    }

    public List<WalletInfo> getWalletInfo() {
        return walletInfo;
    }

    public WalletProfile getWalletProfile() {
        return walletProfile;
    }

    public void setAlternateWordSet(Boolean alternateWordSet) {
        isAlternateWordSet = alternateWordSet;
    }

    public void setAmMainAccountCard(AMMainAccountCard amMainAccountCard) {
        this.amMainAccountCard = amMainAccountCard;
    }

    public void setBarred(Boolean userBarred) {
        this.userBarred = userBarred;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setCtas(List<Cta_> ctas) {
        this.ctas = ctas;
    }

    public void setIsRegistered(Boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setIsSecurityQuestionSet(Boolean isSecurityQuestionSet) {
        this.isSecurityQuestionSet = isSecurityQuestionSet;
    }

    public void setLastPinValidatedTime(long lastPinValidatedTime) {
        this.lastPinValidatedTime = lastPinValidatedTime;
    }

    public void setMPINSet(Boolean MPINSet) {
        isMPINSet = MPINSet;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public void setMsj(String msj) {
        this.msj = msj;
    }

    public void setPinReset(Boolean pinReset) {
        isPinReset = pinReset;
    }

    public void setSecretWordSet(Boolean secretWordSet) {
        isSecretWordSet = secretWordSet;
    }

    public void setShowPinPrompt(Boolean showPinPrompt) {
        this.showPinPrompt = showPinPrompt;
    }

    public void setShowToggle(Boolean showToggle) {
        this.showToggle = showToggle;
    }

    public void setShowWallet(Boolean showWallet) {
        this.showWallet = showWallet;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWalletAccountSet(Boolean walletAccountSet) {
        isWalletAccountSet = walletAccountSet;
    }

    public void setWalletInfo(List<WalletInfo> walletInfo) {
        this.walletInfo = walletInfo;
    }

    public void setWalletProfile(WalletProfile walletProfile) {
        this.walletProfile = walletProfile;
    }

    /**
     * The write order defines the Parcel layout that MainCardResponse(Parcel) reads back, and it
     * differs from the field declaration order; for example, isPinReset comes after
     * isSecurityQuestionSet. The Boolean flags go through writeValue, which keeps null distinct
     * from false. showPinPrompt is written as a single byte and lastPinValidatedTime as a raw
     * long. amMainAccountCard is not written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isRegistered);
        dest.writeValue(userBarred);
        dest.writeValue(isMPINSet);
        dest.writeValue(isWalletAccountSet);
        dest.writeValue(showToggle);
        dest.writeValue(card);
        dest.writeValue(showWallet);
        dest.writeList(walletInfo);
        dest.writeValue(walletProfile);
        dest.writeValue(message1);
        dest.writeValue(message2);
        dest.writeValue(status);
        dest.writeValue(timestamp);
        dest.writeValue(timeStamp);
        dest.writeValue(msj);
        dest.writeList(ctas);
        dest.writeValue(isSecretWordSet);
        dest.writeValue(isAlternateWordSet);
        dest.writeValue(isSecurityQuestionSet);
        dest.writeValue(isPinReset);
        // Unboxes showPinPrompt, so it must be non-null at this point; true is written as 1 and
        // false as 0.
        dest.writeByte((byte) (showPinPrompt ? 1 : 0));
        dest.writeLong(lastPinValidatedTime);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<MainCardResponse> CREATOR = new Creator<MainCardResponse>() {
        public MainCardResponse createFromParcel(Parcel in) {
            return new MainCardResponse(in);
        }
        public MainCardResponse[] newArray(int size) {
            return (new MainCardResponse[size]);
        }
    };

    /**
     * The presets mirror the JSON constructor. readValue then overwrites the Boolean presets and
     * can restore null if null was written. The lists must exist before readList appends to them.
     */
    public MainCardResponse(Parcel in) {
        isRegistered = false;
        userBarred = false;
        isMPINSet = false;
        isWalletAccountSet = false;
        showToggle = false;
        isPinReset = false;
        showWallet = false;
        isSecretWordSet = false;
        walletInfo = new ArrayList<>();
        isAlternateWordSet = false;
        isSecurityQuestionSet = false;
        showPinPrompt = false;
        ctas = new ArrayList<>();

        this.isRegistered = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.userBarred = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isMPINSet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isWalletAccountSet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.showToggle = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Card, WalletProfile and Cta_ are read with their own class loaders so that their
        // Parcelable creators can be found.
        this.card = ((Card) in.readValue((Card.class.getClassLoader())));
        this.showWallet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        in.readList(this.walletInfo, (WalletInfo.class.getClassLoader()));
        this.walletProfile = ((WalletProfile) in.readValue((WalletProfile.class.getClassLoader())));
        this.message1 = ((String) in.readValue((String.class.getClassLoader())));
        this.message2 = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.timestamp = ((String) in.readValue((String.class.getClassLoader())));
        this.timeStamp = ((String) in.readValue((String.class.getClassLoader())));
        this.msj = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.ctas, (Cta_.class.getClassLoader()));
        this.isSecretWordSet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isAlternateWordSet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isSecurityQuestionSet = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isPinReset = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Any non-zero byte reads back as true, which matches the 1/0 encoding used in
        // writeToParcel.
        this.showPinPrompt = in.readByte() != 0;
        lastPinValidatedTime = in.readLong();

    }

}
