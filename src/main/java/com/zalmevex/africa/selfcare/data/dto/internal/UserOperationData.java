/*
 * Builds a user-operation record by copying three string values, siNumber, lob and
 * serviceInstance, out of a JSON object. After construction it is a plain mutable holder with
 * getters and setters.
 */
package com.zalmevex.africa.selfcare.data.dto.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DAO of user operation data
 */
public class UserOperationData {

    public String siNumber;
    public String lob;
    public String serviceInstance;

    public UserOperationData(JSONObject jsonObject) {
        // Each key is read in its own try block, so a missing or unreadable key leaves only that
        // field null, and the remaining keys are still read.
        try {
            setSiNumber(jsonObject.getString("siNumber"));
        } catch (JSONException e) {

        }

        try {
            setLob(jsonObject.getString(Key.lob));
        } catch (JSONException e) {

        }

        try {
            setServiceInstance(jsonObject.getString(Key.serviceInstance));
        } catch (JSONException e) {
        }
    }

    public String getLob() {
        return lob;
    }

    public String getServiceInstance() {
        return serviceInstance;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setServiceInstance(String serviceInstance) {
        this.serviceInstance = serviceInstance;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    public interface Key {
        String siNumber = "siNumber";
        String lob = "lob";
        String serviceInstance = "serviceInstance";
    }

}
