/*
 * Records whether a wallet was reported valid and the customer's name, read from JSON at
 * construction.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class WalletValidationDto {

    private boolean isValidWallet;
    private String customerName;

    public WalletValidationDto(JSONObject data) {
        parse(data);
    }

    /**
     * data must be non-null. A missing isValidWallet reads as false and a missing customerName as
     * an empty string, so an incomplete response counts as an invalid wallet.
     */
    private void parse(JSONObject data) {
        setValidWallet(data.optBoolean(Keys.isValidWallet));
        setCustomerName(data.optString(Keys.customerName));
    }

    public boolean isValidWallet() {
        return isValidWallet;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setValidWallet(boolean validWallet) {
        isValidWallet = validWallet;
    }

    public interface Keys {
        String isValidWallet = "isValidWallet";
        String customerName = "customerName";
    }
}
