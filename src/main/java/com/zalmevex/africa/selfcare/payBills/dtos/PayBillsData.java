/*
 * Holds a pay-bills service response that Gson fills from JSON: a Data payload, response code,
 * status text, an error message and two optional integer status codes. As a Parcelable it writes
 * data, responseCode, httpStatusCode, status and volleyStatusCode in that order, with a presence
 * byte before each Integer. errorMsg and additionalProperties are not parcelled, so an unparcelled
 * copy has a null error message and an empty map.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PayBillsData implements Parcelable {
    public static final Parcelable.Creator<PayBillsData> CREATOR = new Parcelable.Creator<PayBillsData>() {
        @Override // android.os.Parcelable.Creator
        public PayBillsData createFromParcel(Parcel parcel) {
            return new PayBillsData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PayBillsData[] newArray(int i) {
            return new PayBillsData[i];
        }
    };
    @SerializedName("data")
    private Data data;
    /**
     * Typed as Object, so Gson may place a string, a Double, a list or a map here, depending on
     * the JSON.
     */
    @SerializedName("errorMsg")
    private Object errorMsg;
    @SerializedName("httpStatusCode")
    private Integer httpStatusCode;
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("status")
    private String status;
    /**
     * Starts empty in both constructors; setAdditionalProperty adds entries to it.
     */
    private Map<String, Object> additionalProperties;
    @SerializedName("volleyStatusCode")
    private Integer volleyStatusCode;

    public PayBillsData() {
        this.additionalProperties = new HashMap();
    }

    public PayBillsData(Parcel parcel) {
        this.additionalProperties = new HashMap();
        // The Data class loader lets readParcelable find Data.CREATOR; data written as null comes
        // back as null.
        this.data = (Data) parcel.readParcelable(Data.class.getClassLoader());
        this.responseCode = parcel.readString();
        // A zero presence byte means the code was null and no int follows; any other byte means
        // the next int is the code.
        if (parcel.readByte() == 0) {
            this.httpStatusCode = null;
        } else {
            this.httpStatusCode = Integer.valueOf(parcel.readInt());
        }
        this.status = parcel.readString();
        if (parcel.readByte() == 0) {
            this.volleyStatusCode = null;
        } else {
            this.volleyStatusCode = Integer.valueOf(parcel.readInt());
        }
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Data getData() {
        return this.data;
    }

    public Object getErrorMsg() {
        return this.errorMsg;
    }

    public Integer getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getStatus() {
        return this.status;
    }

    public Integer getVolleyStatusCode() {
        return this.volleyStatusCode;
    }

    public void setAdditionalProperty(String str, Object obj) {
        this.additionalProperties.put(str, obj);
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMsg(Object obj) {
        this.errorMsg = obj;
    }

    public void setHttpStatusCode(Integer num) {
        this.httpStatusCode = num;
    }

    public void setResponseCode(String str) {
        this.responseCode = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setVolleyStatusCode(Integer num) {
        this.volleyStatusCode = num;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor.
        parcel.writeParcelable(this.data, i);
        parcel.writeString(this.responseCode);
        // A presence byte before each Integer lets null survive the round trip: httpStatusCode 200
        // is written as byte 1 then int 200, while null is a single 0 and no int.
        if (this.httpStatusCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.httpStatusCode.intValue());
        }
        parcel.writeString(this.status);
        if (this.volleyStatusCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.volleyStatusCode.intValue());
        }
    }
}
