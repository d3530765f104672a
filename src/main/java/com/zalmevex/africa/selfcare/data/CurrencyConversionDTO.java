/*
 * Wraps a currency conversion result read from a JSONObject into three string fields: the
 * converted amount, the rate and the currency code. The constructor parses right away, so the
 * input must be non-null. Missing keys do not fail, because optString gives an empty string for
 * them. The setters let callers change values after parsing.
 */
package com.zalmevex.africa.selfcare.data;

import org.json.JSONObject;

public class CurrencyConversionDTO {

    private String convertedAmount;
    private String conversionRate;
    private String currencyCode;


    /**
     * Names of the JSON fields that parse reads, one for each stored field.
     */
    public interface Keys {

        String convertedAmount = "convertedAmount";
        String conversionRate = "conversionRate";
        String currencyCode = "currencyCode";
    }

    public CurrencyConversionDTO(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject destObject) {

        // optString also turns numeric JSON values into text, so amounts and rates are kept as
        // strings rather than numbers.
        setConvertedAmount(destObject.optString(Keys.convertedAmount));
        setConversionRate(destObject.optString(Keys.conversionRate));
        setCurrencyCode(destObject.optString(Keys.currencyCode));
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public String getConvertedAmount() {
        return convertedAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public void setConvertedAmount(String convertedAmount) {
        this.convertedAmount = convertedAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
