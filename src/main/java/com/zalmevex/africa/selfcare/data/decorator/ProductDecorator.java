package com.zalmevex.africa.selfcare.data.decorator;

import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils.AlertType;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.Alert;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;

import java.util.ArrayList;

/**
 * Base class for the product decorators.
 */
public abstract class ProductDecorator<T> implements DataDecorator<ProductDto> {

    /**
     * Amount due amount. Formatted String[0] value and suffix type String[1].
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] amountDue(T data);

    /**
     * Credit limit amount. Formatted String[0] value and suffix type String[1].
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] creditLimit(T data);

    /**
     * Billed balance amount. Formatted String[0] value.
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] getBilledBalance(T data);

    /**
     * Balance amount. Formatted String[0] value and suffix type String[1].
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] getBalance(T data);

    /**
     * Data amount. Formatted String[0] value and suffix type String[1].
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] getData(T data);

    /**
     * Used data amount.
     *
     * @param dto the data
     * @return the String
     */
    public abstract String getUsedData(T dto);

    /**
     * Unused data amount.
     *
     * @param dto the data
     * @return the String
     */
    public abstract String getUnusedData(T dto);

    /**
     * Total data amount.
     *
     * @param dto the data
     * @return the String
     */
    public abstract String getTotalData(T dto);

    /**
     * Balance and data status lines.
     *
     * @param data the data
     * @return the charSequence [ ]
     */
    public abstract CharSequence[] getStatus(T data);

    /**
     * These types drive getBalanceAlerts. A null return is treated as no alerts.
     */
    public abstract AlertType[] getBalanceAlertTypes();

    /**
     * These types drive getDataAlerts. A null return is treated as no alerts.
     */
    public abstract AlertType[] getDataAlertTypes();

    /**
     * Messages come back in alertIds order, and a type listed twice yields its message twice.
     * Types missing from the alert map or with empty messages are skipped. Null alertIds gives an
     * empty list.
     */
    public ArrayList<CharSequence> getAlerts(AlertType[] alertIds, ProductDto data) {
        ArrayList<CharSequence> alerts = new ArrayList<>();
        if (alertIds == null)
            return alerts;
        Alert alert;
        for (AlertType alertId : alertIds) {
            // The alert map of data must be non-null here.
            alert = (Alert) data.getAlertMap().get(alertId);
            if (alert != null && !TextUtils.isEmpty(alert.getAlertMessage()))
                alerts.add(alert.getAlertMessage());
        }
        return alerts;
    }

    public ArrayList<CharSequence> getBalanceAlerts(ProductDto data) {
        return getAlerts(getBalanceAlertTypes(), data);
    }

    public ArrayList<CharSequence> getDataAlerts(ProductDto data) {
        return getAlerts(getDataAlertTypes(), data);
    }

    /**
     * Unlike the array overload, this returns null, not an empty list, when the line of business
     * has no alert types.
     */
    public ArrayList<CharSequence> getAlerts(ProductDto data) {
        ArrayList<AlertType> alertTypeList = AlertType.getAlertTypes(data.getLobType());
        if (ValidationUtils.isEmptyList(alertTypeList))
            return null;
        AlertType[] alertType = new AlertType[alertTypeList.size()];
        alertTypeList.toArray(alertType);

        return getAlerts(alertType, data);
    }

    /**
     * Gets decorated data.
     *
     * @param data the data
     * @return the decorated data
     */
    @Override
    public ProductDto getDecoratedData(ProductDto data) {
        // This always returns null, and none of the decorators here override it.
        return null;
    }
}
