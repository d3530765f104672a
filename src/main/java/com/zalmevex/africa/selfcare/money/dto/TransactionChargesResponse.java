/*
 * Wraps a transaction-charges response. It hands the raw input to AMResponse, then reads the
 * convenience charge from the resulting mResponse when isSuccessful() reports success.
 */
package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionChargesResponse extends AMResponse {

    private static final String LOG_TAG = "TRANSACTION_CHARGES_RESPONSE";
    private String mConvenienceCharge;

    /**
     * @param response
     */
    public TransactionChargesResponse(JSONObject response) {
        super(response);
        parseJsonResponse(mResponse);
    }

    public TransactionChargesResponse(String errorMsg) {
        super(errorMsg);
        parseJsonResponse(mResponse);
    }

    /**
     * This path does not call parseJsonResponse, so the charge stays null.
     */
    public TransactionChargesResponse(Exception errorCode) {
        super(errorCode);
    }

    /**
     * @param response
     */
    private void parseJsonResponse(JSONObject response) {
        if (isSuccessful()) {
            try {
                // getString throws when txnChargeDetails is missing; the exception is logged and
                // the charge stays null.
                mConvenienceCharge = response.getString("txnChargeDetails");
            } catch (JSONException e) {
                AppLogger.debug(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * @return the mConvenienceCharge
     */
    public String getConvenienceCharge() {
        return mConvenienceCharge;
    }

}
