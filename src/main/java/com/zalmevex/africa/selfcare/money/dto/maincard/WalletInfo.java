/*
 * Holds a wallet's status fields, read from a JSON object or from an Android Parcel. parse fills
 * all seven fields through the setters using opt lookups, so a missing key gives 0, "" or false
 * rather than an exception. A null JSON object leaves every field null. writeToParcel and the
 * Parcel constructor must keep the same seven-field order, or values land in the wrong fields.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class WalletInfo implements Parcelable {

    /**
     * JSON key names used by parse, one for each field.
     */
    public interface Keys {
        String priorityOrder = "priorityOrder";
        String currency = "currency";
        String deviceId = "deviceId";
        String isRegistered = "isRegistered";
        String isBlocked = "isBlocked";
        String timestamp = "timestamp";
        String showUnregisteredFlow="showUnregisteredFlow";
    }

    private Long priorityOrder;
    private String currency;
    private String deviceId;
    private Boolean isRegistered;
    private Boolean isBlocked;
    private String timestamp;
    private Boolean showUnregisteredFlow;

    public WalletInfo() {

    }

    /**
     * A null argument skips parse, so all fields stay null; a JSON object that lacks keys gives
     * defaults instead.
     */
    public WalletInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            parse(jsonObject);
        }
    }

    private void parse(JSONObject jsonObject) {
        // optLong gives 0 for a missing key, so priorityOrder is 0 and not null after parsing.
        // Likewise optString gives "" and optBoolean gives false.
        setPriorityOrder(jsonObject.optLong(Keys.priorityOrder));
        setCurrency(jsonObject.optString(Keys.currency));
        setDeviceId(jsonObject.optString(Keys.deviceId));
        setIsRegistered(jsonObject.optBoolean(Keys.isRegistered));
        setIsBlocked(jsonObject.optBoolean(Keys.isBlocked));
        setTimestamp(jsonObject.optString(Keys.timestamp));
        setShowUnregisteredFlow(jsonObject.optBoolean(Keys.showUnregisteredFlow));
    }

    public Long getPriorityOrder() {
        return priorityOrder;
    }

    public void setPriorityOrder(
            Long priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(Boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getShowUnregisteredFlow() {
        return showUnregisteredFlow;
    }

    public void setShowUnregisteredFlow(Boolean showUnregisteredFlow) {
        this.showUnregisteredFlow = showUnregisteredFlow;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {

        public WalletInfo createFromParcel(Parcel source) {
            return new WalletInfo(source);
        }

        public WalletInfo[] newArray(int size) {
            return (new WalletInfo[size]);
        }

    }
            ;

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue restores nulls that
     * writeValue wrote, so nullable fields survive the round trip.
     */
    public WalletInfo(Parcel in) {
        this.priorityOrder = ((Long) in.readValue((Long.class.getClassLoader())));
        this.currency = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceId = ((String) in.readValue((String.class.getClassLoader())));
        this.isRegistered = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isBlocked = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.timestamp = ((String) in.readValue((String.class.getClassLoader())));
        this.showUnregisteredFlow = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so null Long, String and Boolean fields can
     * be written. The field order here is the contract for the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(priorityOrder);
        dest.writeValue(currency);
        dest.writeValue(deviceId);
        dest.writeValue(isRegistered);
        dest.writeValue(isBlocked);
        dest.writeValue(timestamp);
        dest.writeValue(showUnregisteredFlow);
    }
}
