/*
 * Builds postpaid display arrays from PostpaidDto. Amount due and credit limit become
 * currency-prefixed strings with their labels. The data balance is formatted with the DTO's unit,
 * and each alert getter returns one fixed type. The used, unused and total data getters return DTO
 * strings unchanged. The balance, billed balance and status formatting comes from
 * PostpaidCommonsDecorator.
 */
package com.zalmevex.africa.selfcare.data.decorator;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils.AlertType;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.ScriptType;
import com.zalmevex.africa.selfcare.utils.UnitType;
import app.support.outline.helper.CommonHelpers;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PostpaidDto;

/**
 * Decorator for postpaid product data.
 */
public class PostpaidDecorator extends PostpaidCommonsDecorator<PostpaidDto> {

    /**
     * Decorates the Amount Due Data.
     */
    @Override
    public CharSequence[] amountDue(PostpaidDto data) {
        // Always returns a 2-slot array, never null. Both slots stay null when the outstanding
        // amount is empty. Otherwise slot 0 is the rupee resource followed by formatAmount of the
        // parsed amount, and slot 1 is the label.
        CharSequence[] dto = new CharSequence[2];

        if (!TextUtils.isEmpty(data.getOutstandingAmt())) {
            dto[0] = CommonHelpers.startBuilder(ValidationUtils.formatString(App.instance, R.string.rupee, null))
                    .append(AccountUtils.formatAmount(Double.valueOf(AlertIdUtils.parseDouble(data.getOutstandingAmt())))).toString();

            dto[1] = ResourceUtils.getString(R.string.amount_due);
        }

        return dto;
    }

    /**
     * Decorates the Credit Limit Data.
     */
    @Override
    public CharSequence[] creditLimit(PostpaidDto data) {
        CharSequence[] dto = new CharSequence[2];

        // Same pattern as amountDue, applied to the credit limit string.
        if (!TextUtils.isEmpty(data.getCreditLimit())) {
            dto[0] = CommonHelpers.startBuilder(ValidationUtils.formatString(App.instance, R.string.rupee, null))
                    .append(AccountUtils.formatAmount(Double.valueOf(AlertIdUtils.parseDouble(data.getCreditLimit())))).toString();

            dto[1] = ResourceUtils.getString(R.string.credit_limit);
        }

        return dto;
    }

    /**
     * Decorates the Data Data.
     */
    @Override
    public CharSequence[] getData(PostpaidDto data) {
        // Returns null when the display data is empty, which is what makes getStatus omit the data
        // line. Otherwise slot 2 of the 3-slot array stays null.
        CharSequence[] dto = null;

        if (!TextUtils.isEmpty(data.getDisplayData())) {
            dto = new CharSequence[3];

            // formatData receives subscript script, suffix unit placement, the DTO's unit and the
            // byte number pattern.
            Bundle numberFormatArgs = new Bundle();
            numberFormatArgs.putInt("scriptType", ScriptType.SUB.getId());
            numberFormatArgs.putInt("unitType", UnitType.SUFFIX.getId());
            numberFormatArgs.putString("unit", data.getDisplayDataUnit());
            numberFormatArgs.putString("numberFormat", ResourceUtils.getString(R.string.default_byte_format));
            dto[0] = ValidationUtils.formatData(AlertIdUtils.parseDouble(data.getDisplayData()), numberFormatArgs);
            dto[1] = ResourceUtils.getString(R.string.data_balance);
        }

        return dto;
    }

    @Override
    public AlertType[] getBalanceAlertTypes() {
        // The base class looks these single-entry arrays up in the DTO's alert map to build the
        // balance and data alert messages.
        return new AlertType[]{AlertType.POSTPAID_BILL_DUE};
    }

    @Override
    public AlertType[] getDataAlertTypes() {
        return new AlertType[]{AlertType.POSTPAID_LOW_DATA};
    }

    @Override
    public String getUsedData(PostpaidDto dto) {
        return dto.getFinalUsedData();
    }

    @Override
    public String getUnusedData(PostpaidDto dto) {
        return dto.getFinalAvailableData();
    }

    @Override
    public String getTotalData(PostpaidDto data) {
        return data.getAllDataBalances();
    }
}
