/*
 * Holds the allowP2P flag, a first name, a last name and a message, all read from a JSON response
 * at construction.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class ValidateOffnetDto {

    private boolean allowP2P;
    private String message;
    private String fname;
    private String lname;

    public ValidateOffnetDto(JSONObject data) {
        parse(data);
    }

    /**
     * data must be non-null. Absent keys give false for allowP2P and empty strings for the texts,
     * so a caller cannot tell an absent name from an empty one.
     */
    private void parse(JSONObject data) {
        this.setAllowP2P(data.optBoolean(Keys.allowP2P));
        this.setfname(data.optString(Keys.fname));
        this.setlname(data.optString(Keys.lname));
        this.setMessage(data.optString(Keys.message));
    }

    public String getMessage() {
        return message;
    }

    public String getfname() {
        return fname;
    }

    public String getlname() {
        return lname;
    }

    public boolean isAllowP2P() {
        return allowP2P;
    }

    public void setAllowP2P(boolean allowP2P) {
        this.allowP2P = allowP2P;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setfname(String fname) {
        this.fname = fname;
    }

    public void setlname(String lname) {
        this.lname = lname;
    }


    public interface Keys {
        String fname = "fname";
        String lname = "lname";
        String message = "message";
        String allowP2P = "allowP2P";

    }
}
