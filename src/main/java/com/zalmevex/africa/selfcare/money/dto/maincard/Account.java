/*
 * Holds one account entry of a card: a balance string, a currency, a numeric priority, a lob
 * string and a Cta_. It is filled either from a JSON object through parse or from a Parcel. Both
 * paths set the same five fields, and the Parcel constructor reads them in exactly the order that
 * writeToParcel writes them.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Account implements Parcelable{

    /**
     * JSON key names read by parse; changing a value here changes which field of the payload gets
     * picked up.
     */
    public interface Keys {
        String currentBalance = "currentBalance";
        String currency = "currency";
        String priorityOrder = "priorityOrder";
        String lob = "lob";
        String cta = "cta";
    }

    private String currentBalance;
    private String currency;
    private Long priorityOrder;
    private String lob;
    private Cta_ cta;

    public Account(JSONObject jsonObject) {
        parse(jsonObject);
    }

    /**
     * Expects a non-null object. Absent string keys come back from optString as non-null strings,
     * and an absent priorityOrder becomes 0. A Cta_ is created every time, even when the cta key
     * is missing and optJSONObject yields null.
     */
    private void parse(JSONObject jsonObject) {
        setCurrentBalance(jsonObject.optString(Keys.currentBalance));
        setCurrency(jsonObject.optString(Keys.currency));
        setPriorityOrder(jsonObject.optLong(Keys.priorityOrder));
        setLob(jsonObject.optString(Keys.lob));
        setCta(new Cta_(jsonObject.optJSONObject(Keys.cta)));
    }

    public Cta_ getCta() {
        return cta;
    }

    public String getCurrency() {
        return currency;
    }

    // Strips thousands separators and keeps the stripped value.
    public String getCurrentBalance() {
        // Example: a stored "1,234,567.89" is returned as "1234567.89", and later calls and
        // writeToParcel then see the stripped form.
        return currentBalance = currentBalance.replace(",", "");
    }

    public String getLob() {
        return lob;
    }

    public Long getPriorityOrder() {
        return priorityOrder;
    }

    public void setCta(Cta_ cta) {
        this.cta = cta;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setPriorityOrder(Long priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentBalance);
        dest.writeValue(currency);
        dest.writeValue(priorityOrder);
        dest.writeValue(lob);
        dest.writeValue(cta);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<Account> CREATOR = new Creator<Account>() {

        @SuppressWarnings({"unchecked"})
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        public Account[] newArray(int size) {
            return (new Account[size]);
        }

    };

    /**
     * The reads must stay in step with writeToParcel. Inserting or reordering one field shifts
     * every later value and breaks the casts that follow it.
     */
    public Account(Parcel in) {
        this.currentBalance = ((String) in.readValue((String.class.getClassLoader())));
        this.currency = ((String) in.readValue((String.class.getClassLoader())));
        this.priorityOrder = ((Long) in.readValue((Long.class.getClassLoader())));
        this.lob = ((String) in.readValue((String.class.getClassLoader())));
        this.cta = ((Cta_) in.readValue((Cta_.class.getClassLoader())));
    }

    public Account() {

    }

}
