/*
 * Builds a map from lower-cased bank name to BankLimitDetailDto out of the LOADCASH section of a
 * service response. That section holds LOADCASH_IB_BANK as a string of nested JSON, which is
 * parsed a second time and then walked key by key. The map stays null when LOADCASH is missing or
 * when the nested string does not parse, and parse errors are logged rather than thrown.
 */
package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps bank names to their load-cash limit details.
 */
public class LoadCashBankLimitDto {
    public static final String TAG = LoadCashBankLimitDto.class.getSimpleName();
    private HashMap<String, BankLimitDetailDto> bankLimitMap;

    public interface Keys {
        String LOADCASH_IB_BANK = "LOADCASH_IB_BANK";
        String LOAD_CASH = "LOADCASH";
        String AMOUNT = "amount";
        String DIALOG_DESCRIPTION = "dialogDescription";
        String DIALOG_TITLE = "dialogTitle";
    }

    public LoadCashBankLimitDto(JSONObject serviceResponse) {
        fetchLoadCashBankData(serviceResponse);
    }

    private void fetchLoadCashBankData(JSONObject serviceResponse) {
        JSONObject jsonObject = serviceResponse.optJSONObject(Keys.LOAD_CASH);
        if (jsonObject == null) return;

        String bankData = jsonObject.optString(Keys.LOADCASH_IB_BANK);
        if (bankData == null) return;
        try {
            JSONObject jsonObjectBank = new JSONObject(bankData);
            Iterator<String> bankNames = jsonObjectBank.keys();

            // The map is created only after the nested JSON parses, so an empty or malformed
            // LOADCASH_IB_BANK string throws before this line and leaves bankLimitMap null.
            bankLimitMap = new HashMap<>();

            if (bankNames == null) return;

            while (bankNames.hasNext()) {
                String bankName = bankNames.next();

                if (ValidationUtils.isEmpty(bankName)) continue;

                String bankData1 = jsonObjectBank.optString(bankName);
                if (ValidationUtils.isEmpty(bankData1)) continue;
                // Each detail gets the whole LOADCASH object plus this bank's own string value.
                BankLimitDetailDto bankLimitDetailDto = new BankLimitDetailDto(jsonObject, bankData1);
                // Keys are lower-cased, so "Bank" and "BANK" land on the same entry and the later
                // one wins; lookups must use lower case.
                bankLimitMap.put(bankName.toLowerCase(), bankLimitDetailDto);
            }
        } catch (JSONException e) {
            AppLogger.delegate().logError(TAG, e.getMessage(), e);
        }
    }

    public HashMap<String, BankLimitDetailDto> getBankLimitMap() {
        return bankLimitMap;
    }
}
