/*
 * Holds one scratch-card result and exposes it through public fields and getters and setters. It
 * is filled either from a JSON object through parse or from a Parcel written by writeToParcel. The
 * JSON path tolerates missing keys by falling back to the org.json opt defaults. The Parcel path
 * works only if fields are read in exactly the order they are written. getValidTillDate is the
 * only accessor that changes its field, turning a stored millisecond timestamp into a
 * day-month-year string.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchCardDto implements Parcelable {
    public String consumptionDate;
    public String validTillDate;
    public long amount;
    public String type;
    public String currency;
    public String scratchNumber;
    public boolean success;
    public String message;


    public static final Parcelable.Creator<ScratchCardDto> CREATOR = new Parcelable.Creator<ScratchCardDto>() {
        @Override
        public ScratchCardDto createFromParcel(Parcel source) {
            return new ScratchCardDto(source);
        }

        @Override
        public ScratchCardDto[] newArray(int size) {
            return new ScratchCardDto[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them: consumptionDate, amount,
     * validTillDate, currency, scratchNumber, message, type, success. Reordering either side
     * without the other shifts every later value into the wrong field. success comes back from a
     * single byte, and any nonzero value means true.
     */
    public ScratchCardDto(Parcel parcel) {
        consumptionDate = parcel.readString();
        amount = parcel.readLong();
        validTillDate = parcel.readString();
        currency = parcel.readString();
        scratchNumber = parcel.readString();
        message = parcel.readString();
        type = parcel.readString();
        success =parcel.readByte() != 0;
    }

    /**
     * Builds the object from server JSON through parse. A null object leaves every field at its
     * Java default: null strings, 0 and false.
     */
    public ScratchCardDto(JSONObject jsonObject) {
        try {
            // parse() declares no checked exception; this keeps the catch clause valid
            if (false) {
                throw (JSONException) null;
            }
            parse(jsonObject);
        } catch (JSONException e) {
            AppLogger.delegate().logError(ScratchCardDto.class.getSimpleName(), "JsonException", e);
        }

    }

    public static Parcelable.Creator<ScratchCardDto> getCREATOR() {
        return CREATOR;
    }

    public String getConsumptionDate() {

        return consumptionDate;
    }

    public void setConsumptionDate(String consumptionDate) {
        this.consumptionDate = consumptionDate;
    }

    /**
     * Treats validTillDate as milliseconds since the epoch and formats it as dd-MM-yyyy in the
     * device's default time zone. For example, "86400000" gives "02-01-1970" under UTC. A null,
     * empty or non-numeric value makes parseLong throw, and every Throwable is swallowed, so the
     * caller gets an empty string instead. The field itself keeps the raw number; only this getter
     * formats it.
     */
    public String getValidTillDate() {
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(validTillDate));
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy");
            return format.format(calendar.getTime());
        } catch (Throwable e) {
        }
        return "";
    }

    public void setValidTillDate(String validTillDate) {
        this.validTillDate = validTillDate;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getScratchNumber() {
        return scratchNumber;
    }

    public void setScratchNumber(String scratchNumber) {
        this.scratchNumber = scratchNumber;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Missing keys do not throw: optString yields an empty string, optLong gives 0 and optBoolean
     * gives false, so a partial response still produces an object. A null argument returns early
     * and leaves the current fields as they are.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        scratchNumber =jsonObject.optString(Key.scratchNumber);
        validTillDate =jsonObject.optString(Key.validTillDate);
        amount = jsonObject.optLong(Key.amount);
        consumptionDate =jsonObject.optString(Key.consumptionDate);
        type =jsonObject.optString(Key.type);
        currency =jsonObject.optString(Key.currency);
        success =jsonObject.optBoolean(Key.success);
        message =jsonObject.optString(Key.message);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(consumptionDate);
        parcel.writeLong(amount);
        parcel.writeString(validTillDate);
        parcel.writeString(currency);
        parcel.writeString(scratchNumber);
        parcel.writeString(message);
        parcel.writeString(type);
        // The boolean goes out as one byte, 1 or 0, because the Parcel constructor reads it back
        // with readByte.
        parcel.writeByte((byte) (success ? 1 : 0));

    }

    /**
     * Maps each field to its JSON name. amount is read from "faceValue" and success from
     * "recharge", so those field names do not match the names in the JSON.
     */
    public interface Key {
        String scratchCardResponse = "scratchCardResponse";
        String consumptionDate = "consumptionDate";
        String validTillDate = "validTillDate";
        String amount = "faceValue";
        String type = "type";
        String currency = "currency";
        String scratchNumber = "scratchNumber";
        String success = "recharge";
        String message = "message";
    }

}
