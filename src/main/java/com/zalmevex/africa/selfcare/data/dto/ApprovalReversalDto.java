/*
 * Holds one transaction's user name, msisdn, amount, currency, date, id, transaction text and
 * message. The fields are parsed from JSON keys, some named differently from the fields, and
 * copied through a Parcel one by one in a fixed order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalReversalDto implements Parcelable  {
    private String name, mobileNo, currency, transactionDate, transactionId, transaction, message;
    private int amount;

    /**
     * Two keys differ from their field names: name reads "userName" and mobileNo reads "msisdn".
     */
    public interface keys{
        String name = "userName";
        String mobileNo = "msisdn";
        String amount = "amount";
        String currency = "currency";
        String transactionDate = "transactionDate";
        String transactionId = "transactionId";
        String transaction = "transaction";
        String message = "message";
    }

    /**
     * Parse errors are swallowed. Because parse assigns fields in order, a missing key leaves the
     * fields before it set and the rest null, or 0 for amount.
     */
    public ApprovalReversalDto(JSONObject jsonObject){
        try {
            parse(jsonObject);
        }catch (JSONException ignored){

        }
    }

    /**
     * The eight reads must follow writeToParcel's order exactly; swapping two would put values in
     * the wrong fields or fail a cast.
     */
    public ApprovalReversalDto(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        mobileNo = (String) in.readValue(String.class.getClassLoader());
        // writeToParcel boxes amount as an Integer through writeValue, so readValue returns an
        // Integer here and the cast unboxes it.
        amount = (int) in.readValue(int.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        transactionDate = (String) in.readValue(String.class.getClassLoader());
        transactionId = (String) in.readValue(int.class.getClassLoader());
        transaction = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());

    }

    public static final Parcelable.Creator<ApprovalReversalDto> CREATOR = new Parcelable.Creator<ApprovalReversalDto>() {
        @Override
        public ApprovalReversalDto createFromParcel(Parcel in) {
            return new ApprovalReversalDto(in);
        }

        @Override
        public ApprovalReversalDto[] newArray(int size) {
            return new ApprovalReversalDto[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void parse(JSONObject jsonObject) throws JSONException{
        name = jsonObject.getString(keys.name);
        mobileNo = jsonObject.getString(keys.mobileNo);
        // getInt also accepts a numeric string such as "150" and throws on non-numeric text. A
        // fractional value such as 150.75 is truncated to 150.
        amount = jsonObject.getInt(keys.amount);
        currency = jsonObject.getString(keys.currency);
        transactionDate = jsonObject.getString(keys.transactionDate);
        transactionId = jsonObject.getString(keys.transactionId);
        transaction = jsonObject.getString(keys.transaction);
        message = jsonObject.getString(keys.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(mobileNo);
        dest.writeValue(amount);
        dest.writeValue(currency);
        dest.writeValue(transactionDate);
        dest.writeValue(transactionId);
        dest.writeValue(transaction);
        dest.writeValue(message);
    }
}
