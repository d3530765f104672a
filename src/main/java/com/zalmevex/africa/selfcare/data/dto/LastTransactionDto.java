/*
 * Parses a last-transaction JSON object into string fields and a timestamp, and moves that data
 * between Android components as a Parcelable. A null response leaves every field at its default
 * value. The timestamp is stored as received and multiplied by 1000 only when it is read. The
 * parcel carries the fields in one fixed order that writeToParcel and the Parcel constructor
 * share.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Holds the last transaction information parsed from a service response.
 */
public class LastTransactionDto implements Parcelable {
    private String lastTranAmount;

    private String id;

    /**
     * Stored as received from the service; getLastTranDate scales it, so a stored 1500 is returned
     * as 1500000.
     */
    private long lastTranDate;

    private String category;

    private String currencyCode;

    private String txnType;

    private String benId;

    private String benName;
    private RefValueDto reference;

    public interface keys {
        String lastTranAmount = "lastTranAmount";
        String id = "id";
        String lastTranDate = "lastTranDate";
        String category = "category";
        String currencyCode = "currencyCode";
        String txnType = "txnType";
        String benId = "benId";
        String benName = "benName";
        String reference = "reference";
    }

    /**
     * With a null response no parse happens, so the String fields stay null and lastTranDate stays
     * 0.
     */
    public LastTransactionDto(JSONObject serviceResponse) {

        if(serviceResponse != null)
            parse(serviceResponse);
    }

    public String getBenId() {
        return benId;
    }

    public String getBenName() {
        return benName;
    }

    public String getCategory() {
        return category;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getId() {
        return id;
    }

    public String getLastTranAmount() {
        return lastTranAmount;
    }

    // converted to milliseconds
    public long getLastTranDate() {
        return lastTranDate * 1000;
    }

    public RefValueDto getReference() {
        return reference;
    }

    public String getTxnType() {
        return txnType;
    }

    /**
     * optString gives an empty string and optLong gives 0 for a missing key, so after parse the
     * String fields hold "" rather than null. Because parse is public, a later call overwrites the
     * fields again.
     */
    public void parse(JSONObject refData) {
        lastTranAmount = refData.optString(keys.lastTranAmount);
        id = refData.optString(keys.id);
        category = refData.optString(keys.category);
        currencyCode = refData.optString(keys.currencyCode);
        txnType = refData.optString(keys.txnType);
        benId = refData.optString(keys.benId);
        benName = refData.optString(keys.benName);
        lastTranDate = refData.optLong(keys.lastTranDate);
    }

    public static final Creator<LastTransactionDto> CREATOR = new Creator<LastTransactionDto>() {
        public LastTransactionDto createFromParcel(Parcel in) {
            return new LastTransactionDto(in);
        }

        public LastTransactionDto[] newArray(int size) {
            return new LastTransactionDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lastTranAmount);
        dest.writeValue(id);
        // lastTranDate is boxed to Long here and unboxed by the long cast in the Parcel
        // constructor, so this position must line up with that read.
        dest.writeValue(lastTranDate);
        dest.writeValue(category);
        dest.writeValue(currencyCode);
        dest.writeValue(txnType);
        dest.writeValue(benId);
        dest.writeValue(benName);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; reordering either side
     * would put values into the wrong fields.
     */
    public LastTransactionDto(Parcel in) {
        lastTranAmount = ((String)in.readValue((String.class.getClassLoader())));
        id = ((String)in.readValue((String.class.getClassLoader())));
        lastTranDate = ((long)in.readValue((long.class.getClassLoader())));
        category = ((String)in.readValue((String.class.getClassLoader())));
        currencyCode = ((String)in.readValue((String.class.getClassLoader())));
        txnType = ((String)in.readValue((int.class.getClassLoader())));
        benId = ((String)in.readValue((String.class.getClassLoader())));
        benName = ((String)in.readValue((String.class.getClassLoader())));
    }
}
