/*
 * Reads the description from a response's meta object and the transaction id and wait time from
 * its data object, then carries the three values as a Parcelable. A null response leaves every
 * field at its default: null strings and a wait time of 0.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GenerateAadhaarOtpResponse implements Parcelable {

    private int waitTime;
    private String txnId;
    private String description;

    public GenerateAadhaarOtpResponse(JSONObject response) {
        if(response == null) return;
        parseData(response);
    }

    public String getDescription() {
        return description;
    }

    public String getTxnId() {
        return txnId;
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Public, so it can be called again on an existing instance. Each section overwrites fields
     * only when that section is present, so values from an earlier call survive when a later
     * response lacks meta or data. optInt yields 0 when waitTime is missing.
     */
    public void parseData(JSONObject response) {

        if (response.has(Keys.META)) {
            JSONObject metaObject = response.optJSONObject(Keys.META);
            this.description = metaObject.optString(Keys.DESCRIPTION);
        }

        if (response.optJSONObject(Keys.DATA) != null) {
            JSONObject dataObject = response.optJSONObject(Keys.DATA);
            this.txnId = dataObject.optString(Keys.TXN_ID);
            this.waitTime = dataObject.optInt(Keys.WAIT_TIME);
        }
    }

    /**
     * Reads the int first, then txnId and description, the order writeToParcel writes them.
     */
    public GenerateAadhaarOtpResponse(Parcel in) {
        waitTime = in.readInt();
        txnId = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(waitTime);
        dest.writeString(txnId);
        dest.writeString(description);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenerateAadhaarOtpResponse> CREATOR = new Creator<GenerateAadhaarOtpResponse>() {
        @Override
        public GenerateAadhaarOtpResponse createFromParcel(Parcel in) {
            return new GenerateAadhaarOtpResponse(in);
        }

        @Override
        public GenerateAadhaarOtpResponse[] newArray(int size) {
            return new GenerateAadhaarOtpResponse[size];
        }
    };

    public interface Keys {
        String META = "meta";
        String DESCRIPTION = "description";
        String DATA = "data";
        String WAIT_TIME = "waitTime";
        String TXN_ID = "txnId";
    }
}
