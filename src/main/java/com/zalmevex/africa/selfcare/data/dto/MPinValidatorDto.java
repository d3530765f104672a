package com.zalmevex.africa.selfcare.data.dto;

import android.text.TextUtils;

import app.shared.core.lib.payments.codes.ResultCode;
import app.shared.core.lib.payments.result.ResultFactory;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.payments.data.response.ResultImpl;
import com.zalmevex.africa.selfcare.payments.interfaces.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class MPinValidatorDto {

    public String token;

    public Result result;

    public MPinValidatorDto(JSONObject jsonObject) {
        result = parseJSon(jsonObject);
    }

    /**
     * Code "0" means success. Any other code yields a failure result carrying errorCode as an int
     * and messageText, or a stock failure string when messageText is empty. errorCode is optional
     * on success; a failure without a numeric errorCode is "No Response" with -1.
     */
    private Result parseJSon(JSONObject jsonObject) {

        Result result;
        try {
            JSONObject walletResponse = jsonObject.getJSONObject("walletResponse");
            String code = walletResponse.getString("code");
            String errorCode = walletResponse.optString("errorCode");
            String messageText = walletResponse.optString("messageText");

            if (!code.equals("0")) {
                if (TextUtils.isEmpty(messageText))
                    messageText = App.appContext.getString(R.string.your_transaction_has_failed_due);
                result = ResultFactory.create(messageText, Integer.parseInt(errorCode));

            } else {
                result = new ResultImpl("success", ResultCode.SUCCESS.getCode(), "");
            }
        } catch (JSONException | NumberFormatException e) {
            result = ResultFactory.create("No Response", -1);
        }
        return result;
    }

}
