/*
 * An alert's title, action label and message, plus a Bundle of product details taken from a
 * ProductDto.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.os.Bundle;

import com.zalmevex.africa.selfcare.utils.AccountUtils;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.PostpaidCommonsDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;

public class AlertWrapper {

    public String alertTitle = "";
    public String actionText = "";
    public String alertMessage = "";
    /**
     * The Bundle is created by the field initializer, which runs before the constructor body, so
     * it already exists when the constructor calls setBundle.
     */
    private Bundle bundle = new Bundle();

    public AlertWrapper(String alertTitle, String actionText, String alertMessage, ProductDto productDto) {
        this.alertTitle = alertTitle;
        this.actionText = actionText;
        this.alertMessage = alertMessage;
        setBundle(productDto);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * productDto and its account summary must be non-null. Calling this again overwrites the same
     * keys, but an earlier "amt" stays if the new product is not postpaid.
     */
    public void setBundle(ProductDto productDto) {
        bundle.putString("lob", productDto.getLobType().getLobDisplayName());
        bundle.putString("n", productDto.getSiNumber());
        bundle.putString("crcle", productDto.getAccountSummary().getBsbCircleId());
        bundle.putString("acc", productDto.getAccountSummary().getAccount());
        // The cast needs a POSTPAID product to really be a PostpaidCommonsDto; otherwise it throws
        // ClassCastException.
        if (productDto.getLobType().equals(SubscriptionType.POSTPAID))
            bundle.putString("amt", ((PostpaidCommonsDto) productDto).getOutstandingAmt());
    }
}
