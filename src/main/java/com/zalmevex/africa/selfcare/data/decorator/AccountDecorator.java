/*
 * Wraps a prepaid or postpaid decorator, chosen once in the constructor from the subscription
 * type, and forwards most formatting calls to it. getBalance and getData post-process the
 * delegate's arrays. They put a title picked by the same subscription type into slot 1, or blank
 * the value when that title is empty. getStatus and the three data-amount string methods return
 * null instead of delegating. The delegate is set only in the constructor and stays null for any
 * subscription type other than PREPAID and POSTPAID.
 */
package com.zalmevex.africa.selfcare.data.decorator;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils.AlertType;
import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import lib.core.base.common.utils.Preconditions;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;

/**
 * Delegates the decoration to the prepaid or postpaid decorator chosen by the line of business.
 */
public class AccountDecorator extends ProductDecorator<ProductDto> {

    /**
     * Declared with a raw type, so the ProductDto passed by each forwarding method reaches the
     * subclass's bridge method unchecked. There it is cast to PrepaidDto or PostpaidDto, and any
     * other instance fails with ClassCastException.
     */
    public ProductDecorator productDecorator = null;

    // Variable for holding Line of Business
    public final SubscriptionType lobType;

    /**
     * Switching on a null lobType throws NullPointerException, so a subscription type is required.
     */
    public AccountDecorator(SubscriptionType lobType) {
        this.lobType = lobType;
        switch (lobType) {
            case PREPAID:
                productDecorator = new PrepaidDecorator();
                break;

            case POSTPAID:
                productDecorator = new PostpaidDecorator();
                break;

            default:
                break;
        }
    }

    @Override
    public CharSequence[] amountDue(ProductDto data) {
        // Unlike the getters below, amountDue and creditLimit call the delegate directly, so a
        // null delegate throws NullPointerException here.
        return productDecorator.amountDue(data);
    }

    @Override
    public CharSequence[] creditLimit(ProductDto data) {
        return productDecorator.creditLimit(data);
    }

    @Override
    public CharSequence[] getBilledBalance(ProductDto data) {
        Preconditions.checkNotNull(productDecorator);
        if (productDecorator == null) {
            return null;
        }
        return productDecorator.getBilledBalance(data);
    }

    @Override
    public CharSequence[] getStatus(ProductDto data) {
        // Status lines are not built at this level: callers get null, not the delegate's getStatus
        // result.
        return null;
    }

    @Override
    public AlertType[] getBalanceAlertTypes() {
        Preconditions.checkNotNull(productDecorator);
        if (productDecorator == null) {
            return null;
        }
        return productDecorator.getBalanceAlertTypes();
    }

    @Override
    public AlertType[] getDataAlertTypes() {
        Preconditions.checkNotNull(productDecorator);
        if (productDecorator == null) {
            return null;
        }
        return productDecorator.getDataAlertTypes();
    }

    @Override
    public CharSequence[] getBalance(ProductDto data) {
        Preconditions.checkNotNull(productDecorator);
        if (productDecorator == null) {
            return null;
        }
        // Both shown delegates return either null or a 2-slot array whose slot 0 holds the
        // formatted amount. That size is what makes the write to dto[1] below valid.
        CharSequence[] dto = productDecorator.getBalance(data);
        String[] hintText = getBalanceStatusTitle();
        // Only a non-empty value is post-processed. A null array, an empty array or an empty slot
        // 0 is returned as the delegate produced it.
        if (dto != null && dto.length > 0 && !TextUtils.isEmpty(dto[0])) {
            String amAppend = ValidationUtils.formatString(App.instance, R.string.rupee, null);
            SpannableString newStr = new SpannableString(amAppend);
            RelativeSizeSpan rs = new RelativeSizeSpan(0.6f);
            newStr.setSpan(rs, 0, amAppend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Slot 1 gets the label: account balance for PREPAID, unbilled amount for POSTPAID.
            // With an empty label both slots are cleared, so the value is never shown unlabelled.
            if (!TextUtils.isEmpty(hintText[0])) {
                dto[1] = hintText[0];
            } else {
                dto[0] = null;
                dto[1] = null;
            }
        }
        return dto;
    }

    @Override
    public CharSequence[] getData(ProductDto data) {
        Preconditions.checkNotNull(productDecorator);
        if (productDecorator == null) {
            return null;
        }

        // The result is always a fresh 3-slot array, never null. When the delegate yields no
        // value, all three slots stay null. The delegate's own slot 1 label is discarded and
        // replaced by the data title.
        CharSequence[] dto = productDecorator.getData(data);
        CharSequence[] spannableText = new CharSequence[3];

        String[] hintText = getDataStatusTitle();
        if (dto != null && dto.length > 0 && !TextUtils.isEmpty(dto[0])) {
            if (!TextUtils.isEmpty(hintText[0])) {
                spannableText[0] = dto[0];
                spannableText[1] = hintText[0];
                // Slot 2 gets the consumed suffix only when the delegate filled slot 2. Otherwise
                // it stays null.
                if (!TextUtils.isEmpty(dto[2])) {
                    spannableText[2] = ValidationUtils.appendText(dto[2], ResourceUtils.getString(R.string.consumed));
                } else {
                    spannableText[2] = null;
                }
            } else {
                spannableText[0] = null;
                spannableText[1] = null;
                spannableText[2] = null;
            }
        }

        return spannableText;
    }

    /**
     * Only slot 0 is ever filled and slot 1 stays null. The default branch writes the nulls the
     * new array already holds.
     */
    private String[] getBalanceStatusTitle() {
        String[] array = new String[2];
        switch (this.lobType) {
            case PREPAID:
                array[0] = ResourceUtils.getString(R.string.ac_bal);
                break;

            case POSTPAID:
                array[0] = ResourceUtils.getString(R.string.unbilled_amount);
                break;
            default:
                array[0] = null;
                array[1] = null;
                break;
        }
        return array;
    }

    /**
     * Same shape as getBalanceStatusTitle: slot 0 is internet balance for PREPAID, data usage for
     * POSTPAID, and null otherwise.
     */
    private String[] getDataStatusTitle() {
        String[] array = new String[2];
        switch (this.lobType) {
            case PREPAID:
                array[0] = ResourceUtils.getString(R.string.internet_bal);
                break;

            case POSTPAID:
                array[0] = ResourceUtils.getString(R.string.data_usage);
                break;
            default:
                array[0] = null;
                array[1] = null;
                break;
        }
        return array;
    }

    /**
     * These three data-amount strings are not produced at this level and always return null.
     */
    @Override
    public String getTotalData(ProductDto data) {
        return null;
    }

    @Override
    public String getUsedData(ProductDto data) {
        return null;
    }

    @Override
    public String getUnusedData(ProductDto data) {
        return null;
    }

}
