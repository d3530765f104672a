/*
 * Builds prepaid display arrays from PrepaidDto. The balance is divided by the currency's scale
 * factor and prefixed with the currency code shown at 60% size. Data is shown only when some
 * internet entry in the DA balances list has a positive total. The billing methods return empty
 * arrays and the used and total data getters return empty strings. getStatus combines getBalance
 * and getData into two lines, and getData and getUnusedData repeat the same scan of the list.
 */
package com.zalmevex.africa.selfcare.data.decorator;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils.AlertType;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import lib.core.base.common.utils.CurrencyUnit;
import lib.core.base.common.utils.DataUnit;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.ScriptType;
import com.zalmevex.africa.selfcare.utils.UnitType;
import lib.tools.text.builders.CommonHelpers;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PrepaidDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.AccountDABalance;

import java.text.DecimalFormat;

/**
 * Decorator for prepaid product data.
 */
public class PrepaidDecorator extends ProductDecorator<PrepaidDto> {
    @Override
    public CharSequence[] amountDue(PrepaidDto data) {
        // The three billing-related methods return zero-length arrays rather than null, so callers
        // must check the length before reading slot 0.
        return new CharSequence[0];
    }

    @Override
    public CharSequence[] creditLimit(PrepaidDto data) {
        return new CharSequence[0];
    }

    @Override
    public CharSequence[] getBilledBalance(PrepaidDto dto) {
        return new CharSequence[0];
    }

    @Override
    public AlertType[] getBalanceAlertTypes() {
        // The base class looks up both alert types in the DTO's alert map, giving up to two
        // balance messages; getDataAlertTypes does the same for data.
        return new AlertType[]{AlertType.PREPAID_LOW_BALANCE
                , AlertType.MAMO_ALERT};
    }

    @Override
    public AlertType[] getDataAlertTypes() {
        return new AlertType[]{AlertType.PREPAID_LOW_DATA
                , AlertType.PREPAID_PACK_EXPIRING};
    }

    @Override
    public CharSequence[] getStatus(PrepaidDto data) {
        CharSequence[] dto = new CharSequence[2];

        // The balance line is the getBalance value as-is with no label. Only the data line gets
        // the data_left label and the styled amount.
        CharSequence[] l3BalanceArray = getBalance(data);
        if (l3BalanceArray != null) {
            dto[0] = l3BalanceArray[0];
        } else {
            dto[0] = null;
        }

        CharSequence[] l3DataArray = getData(data);
        if (l3DataArray != null) {
            dto[1] = TextUtils.concat(ResourceUtils.getString(R.string.data_left), "\n", spanValue(l3DataArray[0]));
        } else {
            dto[1] = null;
        }

        return dto;
    }

    @Override
    public CharSequence[] getData(PrepaidDto data) {
        CharSequence[] dto = null;

        boolean isVoice = false;
        // The flag is set when any non-null entry is internet with a positive total, and the loop
        // still visits every entry. The list itself must be non-null.
        for (int i = 0; i < data.getAccountDABalancesList().size(); i++) {
            AccountDABalance accountDABalance = (AccountDABalance) data.getAccountDABalancesList().get(i);
            if (accountDABalance != null && accountDABalance.isInternet())
                if (accountDABalance.getAccountDATotal() > 0)
                    isVoice = true;
        }

        if (isVoice) {
            dto = new CharSequence[3];

            Bundle numberFormatArgs = new Bundle();
            numberFormatArgs.putInt("scriptType", ScriptType.SUB.getId());
            numberFormatArgs.putInt("unitType", UnitType.SUFFIX.getId());

            // The unit falls back to MB when the DTO's unit is blank or not a valid DataUnit name.
            String available_unit = data.getAccountDAUnit();
            if (ValidationUtils.isBlank(available_unit) || !DataUnit.isValid(available_unit)) {
                available_unit = DataUnit.MB.name();
            }
            numberFormatArgs.putString("unit", available_unit);
            // The currency pattern, not the byte pattern used by the postpaid decorator, formats
            // this data amount.
            numberFormatArgs.putString("numberFormat", ResourceUtils.getString(R.string.default_currency_format));
            // getUnusedData repeats the scan and returns the DTO-level DA total as a string, which
            // is parsed back to a double here.
            dto[0] = ValidationUtils.formatData(AlertIdUtils.parseDouble(getUnusedData(data)), numberFormatArgs);
        }

        return dto;
    }

    @Override
    public CharSequence[] getBalance(PrepaidDto data) {
        // Account Balance
        String balance;
        String si_number = data.getSiNumber();
        double nBalance = data.getBalance();
        String ao_currency = data.getCurrency();

        boolean is_balance_valid = ValidationUtils.isValidSiNumber(si_number);
        int amountMode = AccountUtils.amountMode;

        // A balance of exactly -1 is displayed as "NA" and skips the currency scaling.
        if (nBalance == -1) {
            balance = "NA";
        } else {
            String sBalance = nBalance + "";
            float finalBalance;

            if (ValidationUtils.isBlank(sBalance)) {
                finalBalance = 0f;
            } else {
                // A missing currency returns null before the SI number is even considered.
                if (ValidationUtils.isNullOrBlank(ao_currency)) {
                    return null;
                }
                // Spaces are stripped from the currency code before looking up its unit. The
                // balance is rounded through the currency pattern, divided by the scale factor and
                // rounded again. For example, 12345.0 with a scale factor of 100 gives 123.45 when
                // the pattern keeps two decimals.
                CurrencyUnit currency = CurrencyUnit.getValueType(ao_currency.replace(" ", ""));
                // Correct the balance using the currency scale factor
                float fBalance = AlertIdUtils.parseFloat(sBalance);
                DecimalFormat twoDForm = new DecimalFormat(ResourceUtils.getString(R.string.default_currency_format));
                fBalance = AlertIdUtils.parseFloat(twoDForm.format(fBalance));
                float scaleFactor = currency.getScaleFactor();
                finalBalance = AlertIdUtils.parseFloat(twoDForm.format(fBalance / scaleFactor));
            }
            // The float goes through String.valueOf and Double.valueOf before formatAmount formats
            // it.
            balance = AccountUtils.formatAmount(Double.valueOf(String.valueOf(finalBalance)));
        }

        CharSequence[] dto = null;
        // Only a valid SI number produces a result. Otherwise null is returned even though the
        // balance was computed.
        if (is_balance_valid) {
            if (ValidationUtils.isNullOrBlank(ao_currency)) {
                return null;
            }

            dto = new CharSequence[2];

            // The 0.6 relative size covers the whole currency code, so it renders smaller than the
            // amount.
            SpannableString currencyText = new SpannableString(ao_currency);
            RelativeSizeSpan rs = new RelativeSizeSpan(0.6f);
            currencyText.setSpan(rs, 0, ao_currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CharSequence currency = currencyText;

            CharSequence[] s = {currency, balance};
            CharSequence cs = s[0];
            for (int i = 0; i < 2; i++) {
                if (i < 1)
                    cs = TextUtils.concat(cs);
                else
                    cs = TextUtils.concat(cs, s[i]);
            }

            // Slot 0 is the spanned currency code joined to the balance text, and slot 1 stays
            // null.
            CharSequence test = ValidationUtils.appendText(currency, balance);
            dto[0] = test;
            dto[1] = null; // we don't have any extra attribute here
        }

        return dto;
    }

    // ==============================================================================================
    // Private Helpers
    // ==============================================================================================

    private SpannableString spanValue(CharSequence value) {
        SpannableString colorSpan = new SpannableString(value);
        // SPAN_EXCLUSIVE_INCLUSIVE makes the style also cover text later inserted at the end.
        colorSpan.setSpan(new TextAppearanceSpan(App.instance, R.style.ProductStatus_Value), 0, colorSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return colorSpan;
    }

    @Override
    public String getUsedData(PrepaidDto dto) {
        return "";
    }

    @Override
    public String getTotalData(PrepaidDto data) {
        return "";
    }

    /*
      Returns the account DA total when any internet DA balance is above zero,
      otherwise an empty string.
     */
    @Override
    public String getUnusedData(PrepaidDto dto) {
        boolean isUnUsedData = false;
        for (int i = 0; i < dto.getAccountDABalancesList().size(); i++) {
            AccountDABalance accountDABalance = (AccountDABalance) dto.getAccountDABalancesList().get(i);
            if (accountDABalance != null && accountDABalance.isInternet())
                if (accountDABalance.getAccountDATotal() > 0)
                    isUnUsedData = true;
        }
        // The returned number is the DTO's overall DA total, not the total of the entry that
        // matched.
        if (isUnUsedData) {
            StringBuilder text = CommonHelpers.startBuilder("");
            text.append(dto.getAccountDATotal());
            return text.toString();
        } else {
            return "";
        }
    }
}
