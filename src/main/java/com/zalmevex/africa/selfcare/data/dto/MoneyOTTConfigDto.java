package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

/**
 * Holds the Money OTT config value read from the wallet response.
 */
public class MoneyOTTConfigDto {
    public interface Keys {
        String walletResponse = "walletResponse";
    }

    public String mValue;

    /**
     * A null response leaves mValue null, while a missing walletResponse key gives an empty
     * string.
     */
    public MoneyOTTConfigDto(JSONObject serviceResponse) {
        if (serviceResponse == null) {
            return;
        }
        mValue = serviceResponse.optString(Keys.walletResponse);
    }

    public String getValue() {
        return mValue;
    }
}
