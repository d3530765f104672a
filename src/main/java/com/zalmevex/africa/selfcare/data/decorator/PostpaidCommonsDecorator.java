/*
 * Formats the postpaid amounts shared by every postpaid product type: the unbilled balance, the
 * last billed amount, and two status lines. The status lines are built from the balance and from
 * the subclass's getData. Both amount formatters return null when the DTO string fails
 * ValidationUtils.isValidAmount, and getStatus relies on that null to leave its bill line empty.
 * getData stays abstract, so the data status line depends on the concrete subclass.
 */
package com.zalmevex.africa.selfcare.data.decorator;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PostpaidCommonsDto;

/**
 * Decorator logic common to all postpaid product types.
 */
public abstract class PostpaidCommonsDecorator<T extends PostpaidCommonsDto> extends ProductDecorator<T> {
    /**
     * Decorates the unbilled balance.
     */
    @Override
    public CharSequence[] getBalance(T data) {
        CharSequence[] l3BlnceAray = null;

        // The amount string is parsed with parseDouble and then passed to formatAmount. Only slot
        // 0 of the 2-slot result is filled.
        String balance = data.getUnbillAmt();
        if (ValidationUtils.isValidAmount(balance)) {
            l3BlnceAray = new CharSequence[2];
            l3BlnceAray[0] = AccountUtils.formatAmount(AlertIdUtils.parseDouble(balance));
        }

        return l3BlnceAray;
    }

    @Override
    public CharSequence[] getBilledBalance(T dto) {
        CharSequence[] l3BilledArray = null;

        String balance = dto.getLastBilledAmount();
        if (ValidationUtils.isValidAmount(balance)) {
            l3BilledArray = new CharSequence[2];

            // The Bundle carries the currency pattern to formatCurrency under the "numberFormat"
            // key.
            Bundle numberFormatArgs = new Bundle();
            numberFormatArgs.putString("numberFormat", ResourceUtils.getString(R.string.default_currency_format));
            double amount = AlertIdUtils.parseDouble(balance);
            // The billed amount is shown without its sign; for example "-250.5" is formatted as
            // 250.5.
            if (amount < 0)
                amount *= -1;
            l3BilledArray[0] = ValidationUtils.formatCurrency(amount, numberFormatArgs);
        }

        return l3BilledArray;
    }

    /**
     * Decorates the bill and data left status lines.
     */
    @Override
    public CharSequence[] getStatus(T data) {
        CharSequence[] l5StatusArray = new CharSequence[2];

        // The bill line reuses the formatted unbilled amount and parses it back with parseFloat. A
        // value parsing to zero, such as "0.00", leaves the bill line null.
        CharSequence[] l3BalanceArray = getBalance(data);
        if (l3BalanceArray != null) {
            String balance = l3BalanceArray[0].toString();
            if (AlertIdUtils.parseFloat(balance) != 0f) {
                // The line is the bill label, a newline, then the amount placed in the
                // format_rupee resource and styled by spanValue.
                l5StatusArray[0] = TextUtils.concat(ResourceUtils.getString(R.string.bill), "\n", spanValue(ValidationUtils.formatString(App.instance, R.string.format_rupee, balance)));
            } else {
                l5StatusArray[0] = null;
            }
        } else {
            l5StatusArray[0] = null;
        }

        CharSequence[] l3DataArray = getData(data);
        // Whether a data line appears depends entirely on the subclass's getData returning
        // non-null.
        if (l3DataArray != null) {
            // Reads slot 0 of the getData result, the formatted amount.
            l5StatusArray[1] = TextUtils.concat(ResourceUtils.getString(R.string.data_left), "\n", spanValue(l3DataArray[0]));
        } else {
            l5StatusArray[1] = null;
        }

        return l5StatusArray;
    }

    // ==============================================================================================
    // Private Helpers
    // ==============================================================================================

    private SpannableString spanValue(CharSequence value) {
        // The ProductStatus_Value appearance spans the whole text. SPAN_EXCLUSIVE_INCLUSIVE also
        // extends it over text later inserted at the end.
        SpannableString colorSpan = new SpannableString(value);
        colorSpan.setSpan(new TextAppearanceSpan(App.instance, R.style.ProductStatus_Value), 0, colorSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return colorSpan;
    }
}
