/*
 * Describes one bank request as a Parcelable: a Bundle of API parameters, a task mode, an auth
 * mode and an MPIN. The Builder fills in the parameters and the auth mode. Task mode and MPIN are
 * set afterwards through setMode and setMPin, because build sets neither. writeToParcel and the
 * Parcel constructor share a fixed field order. Enum fields travel as ordinals, with -1 meaning
 * null.
 */
package com.zalmevex.africa.selfcare.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AuthMode;
import com.zalmevex.africa.selfcare.utils.DateUtils;

public class BankTaskPayload implements Parcelable {

    /**
     * Holds the API parameters, keyed by the names in Key. It stays null when the builder never
     * created data.
     */
    private Bundle mPayload;
    private TASK_MODE mMode;

    private AuthMode mAuthMode;
    private String mMPin;

    public enum TASK_MODE {
        FETCH_HISTORY,

        CREATE_MASTER_CARD,
        FETCH_MC_SESSION_TOKEN,
        SHOW_MASTER_CARD,

        VALIDATION_WU,
        INSTANT_MONEY_TRANSFER,
        STANDING_INSTRUCTION
    }

    public interface Key {
        String cardId = "cardId";
        String cardType = "cardType";
        String cardCategory = "cardCategory";
        String cardSubCategory = "cardSubCategory";
        String cardLimit = "cardLimit";
        String cardCharges = "cardCharges";
        String cardAnnualCharge = "cardAnnualCharge";

        String API_KEY_FROM_DATE = "fromDate";
        String API_KEY_TO_DATE = "toDate";
        String API_KEY_MODE = "mode";
        String API_KEY_EMAIL = "email";

        /**
         * The mode value sent for statements happens to be the same text as the email key name.
         */
        String API_VAL_MODE = "email";

        /**
         * Date pattern for both fromDate and toDate. For example, the epoch millis for a day in
         * March 2021 become "2021-03-15".
         */
        String API_BANK_DATE_FORMAT = "yyyy-MM-dd";

    }

    public BankTaskPayload() {
    }

    public static class Builder {
        public Bundle data;

        public AuthMode authMode;

        public Builder() {
        }

        public Builder authMode(AuthMode authMode) {
            this.authMode = authMode;
            return this;
        }

        /**
         * Each call replaces data with a new Bundle, so any parameters added earlier are lost.
         */
        public Builder forBankTransactionHistory(long fromDate, long endDate) {

            data = new Bundle();
            // Dates are formatted in the device's local time zone, so the same millis can give a
            // different calendar day on devices in other zones.
            data.putString(Key.API_KEY_FROM_DATE, DateUtils.formatInLocalZone(fromDate, Key.API_BANK_DATE_FORMAT));
            data.putString(Key.API_KEY_TO_DATE, DateUtils.formatInLocalZone(endDate, Key.API_BANK_DATE_FORMAT));

            return this;
        }

        public Builder forEmailStatement(long fromDate, long endDate, String email) {

            // This has to run first because it creates the Bundle; the mode and email keys are
            // then added on top of the dates.
            forBankTransactionHistory(fromDate, endDate);

            data.putString(Key.API_KEY_MODE, Key.API_VAL_MODE);
            data.putString(Key.API_KEY_EMAIL, email);
            return this;
        }

        public BankTaskPayload build() {

            BankTaskPayload payload = new BankTaskPayload();

            // Without a date call, the payload's Bundle stays null rather than empty.
            if (data != null) {
                payload.setPayload(data);
            }

            // This is set even when null, which is then written to the parcel as -1.
            payload.setAuthMode(authMode);

            return payload;
        }
    }

    public Bundle getPayload() {
        return mPayload;
    }

    public TASK_MODE getMode() {
        return mMode;
    }

    public void setPayload(Bundle payload) {
        mPayload = payload;
    }

    public void setMode(TASK_MODE mode) {
        mMode = mode;
    }

    public AuthMode getAuthMode() {
        return mAuthMode;
    }

    @SuppressWarnings("unused")
    public String getMPin() {
        return mMPin;
    }

    public void setAuthMode(AuthMode authMode) {
        mAuthMode = authMode;
    }

    public void setMPin(String MPin) {
        mMPin = MPin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is Bundle, mode ordinal, auth mode ordinal, MPIN; the Parcel constructor
        // reads in exactly this order.
        dest.writeBundle(this.mPayload);
        dest.writeInt(this.mMode == null ? -1 : this.mMode.ordinal());
        dest.writeInt(this.mAuthMode != null ? this.mAuthMode.ordinal() : -1);
        dest.writeString(this.mMPin);
    }

    public BankTaskPayload(Parcel in) {
        this.mPayload = in.readBundle();
        int tMMode = in.readInt();
        // Rebuilds the mode from its ordinal, so the TASK_MODE constant order must be the same for
        // writer and reader.
        this.mMode = tMMode == -1 ? null : TASK_MODE.values()[tMMode];
        int tMAuthMode = in.readInt();
        // Auth mode is decoded the same way, with -1 for null.
        this.mAuthMode = tMAuthMode != -1 ? AuthMode.values()[tMAuthMode] : null;
        this.mMPin = in.readString();
    }

    public static final Parcelable.Creator<BankTaskPayload> CREATOR = new Parcelable.Creator<BankTaskPayload>() {
        @Override
        public BankTaskPayload createFromParcel(Parcel source) {
            return new BankTaskPayload(source);
        }

        @Override
        public BankTaskPayload[] newArray(int size) {
            return new BankTaskPayload[size];
        }
    };
}
