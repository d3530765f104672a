package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the title, description and amount of a bank limit dialog
 */
public class BankLimitDetailDto {

    public static final String TAG = "BankLimitDetailDto";

    private String dialogTitle;
    private String dialogDescription;
    private String amount;

    /**
     * Never throws. On bad JSON the error is logged and all three fields stay null.
     */
    public BankLimitDetailDto(JSONObject data, String key) {
        parseBankDetails(data, key);
    }

    /**
     * Parses the bank limit details stored as a JSON string under the given key
     *
     * @param data object holding the details
     * @param key  key of the details
     */
    private void parseBankDetails(JSONObject data, String key) {

        try {
            // A missing key gives an empty string. That fails to parse below, which leaves the
            // fields null.
            String bankLimitDetail = data.optString(key);
            if (bankLimitDetail == null) {
                return;
            }

            // The value under the key is itself JSON text, so it is parsed a second time here.
            JSONObject bankLimit = new JSONObject(bankLimitDetail);
            // Inner fields that are absent become empty strings.
            setDialogTitle(bankLimit.optString("dialogTitle"));
            setDialogDescription(bankLimit.optString("dialogDescription"));
            setAmount(bankLimit.optString("amount"));

        } catch (JSONException e) {
            AppLogger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getDialogDescription() {
        return dialogDescription;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDialogDescription(String dialogDescription) {
        this.dialogDescription = dialogDescription;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }
}
