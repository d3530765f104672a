/*
 * Fixed set of product identifiers, with no fields or behaviour beyond the constants.
 */
package com.zalmevex.africa.selfcare.utils;

public enum AirtelProduct {
    MYAIRTEL, AIRTEL_MONEY, AIRTEL_BANK, AIRTEL_APPS,AIRTEL_TV,AIRTELBANK_UPI,PTC
}
