/*
 * Reads user details from a JSON object: user type, circle, benName and two boolean flags, plus a
 * short circle id derived from the circle. Missing keys become empty strings or false through the
 * opt* readers rather than errors. The public setters can later change any field except the first
 * flag, whose setter is private.
 */
package com.zalmevex.africa.selfcare.data.dto.home.response;

import core.app.base.common.circle.util.CircleUtils;

import org.json.JSONObject;

public class NdsUserResponse {
    public boolean isAirtelUser;
    public boolean corporateUser;
    public String userType;
    public String circle;
    public String benName;
    public String bsbCircleId;

    public NdsUserResponse(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {
        setUserType(jsonObject.optString(Key.userType));
        setCircle(jsonObject.optString(Key.circle));
        // Must run after setCircle, because the short id is computed from the circle value just
        // stored.
        setBsbCircleId(CircleUtils.getCircleShortName(getCircle()));
        setCorporateUser(jsonObject.optBoolean(Key.corporateUser));
        setAirtelUser(jsonObject.optBoolean(Key.isAirtelUser));
        setBenName(jsonObject.optString(Key.benName));
    }

    private void setAirtelUser(boolean airtelUser) {
        isAirtelUser = airtelUser;
    }

    public String getBenName() {
        return benName;
    }

    public void setBenName(String benName) {
        this.benName = benName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isCorporateUser() {
        return corporateUser;
    }

    public void setCorporateUser(boolean corporateUser) {
        this.corporateUser = corporateUser;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getBsbCircleId() {
        return bsbCircleId;
    }

    public void setBsbCircleId(String bsbCircleId) {
        this.bsbCircleId = bsbCircleId;
    }

    public boolean isAirtelUser() {
        return isAirtelUser;
    }

    public interface Key {
        String userType = "userType";
        String circle = "circle";
        /**
         * The JSON key is "isCorporateUser", while the constant is named corporateUser.
         */
        String corporateUser = "isCorporateUser";
        String isAirtelUser = "isAirtelUser";
        String benName = "benName";
    }
}
