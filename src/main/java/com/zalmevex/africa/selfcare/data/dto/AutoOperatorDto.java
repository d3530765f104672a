/*
 * Wraps the operator lookup result for a number series: the "biller" and "circle" objects under
 * "walletResponse" become an OperatorInfo, with the biller as header and the circle as its child.
 * An enableNds flag is kept alongside.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoOperatorDto {

    public interface Keys {
        String circle = "circle";
        String biller = "biller";
        String enableNds = "enableNds";
    }

    private String mSeries;
    private OperatorInfo operatorInfo;
    private boolean mEnableNds;

    public AutoOperatorDto(String series, JSONObject jsonDirectFetch) {
        mSeries = series;
        parseOperatorResponse(jsonDirectFetch);
    }

    /**
     * This method parse the Auto Operator details json response.
     *
     * @param jsonDirectFetch The json response with the auto operator details.
     */
    private void parseOperatorResponse(JSONObject jsonDirectFetch) {
        JSONObject jsonWalletResponse = null;
        try {
            // Any JSONException abandons the rest of the parse silently, leaving operatorInfo null
            // and mEnableNds false. As a result, getOperator returns null when walletResponse,
            // biller or circle is missing.
            jsonWalletResponse = jsonDirectFetch.getJSONObject("walletResponse");
            JSONObject billerObj = jsonWalletResponse.getJSONObject(Keys.biller);
            Billers biller = new Billers(billerObj);
            JSONObject circleObj = jsonWalletResponse.getJSONObject(Keys.circle);
            Circles circle = new Circles(circleObj);
            // Read from the top-level response with a default of false, and only reached after
            // biller and circle have parsed.
            mEnableNds = jsonDirectFetch.optBoolean(Keys.enableNds, false);
            // construct operatorInfo
            operatorInfo = new OperatorInfo();
            operatorInfo.setHeader(biller);
            operatorInfo.addChild(circle);
        } catch (JSONException ignore) {
        }
    }

    public OperatorInfo getOperator() {
        return operatorInfo;
    }

    public String getSeries() {
        return mSeries;
    }

    public boolean ismEnableNds() {
        return mEnableNds;
    }
}
