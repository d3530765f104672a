/*
 * Supported countries with their two-letter code, three-letter code and display name, plus UNKNOWN
 * as a catch-all; only the two-letter code has a getter.
 */
package com.zalmevex.africa.selfcare.utils;

import android.text.TextUtils;

/**
 * Countries with their two and three letter ISO codes.
 */
public enum IsoCountryUtils {
    COG("CG", "COG", "Congo"),
    COD("CD", "COD", "DRC"),
    GAB("GA", "GAB", "Gabon"),
    KEN("KE", "KEN", "Kenya"),
    MDG("MG", "MDG", "Madagascar"),
    MWI("MW", "MWI", "Malawi"),
    NGA("NG", "NGA", "Nigeria"),
    NER("NE", "NER", "Niger"),
    UG("UG", "UG", "Uganda"),
    RWA("RW", "RWA", "Rwanda"),
    SYC("SC", "SYC", "Seychelles"),
    TZA("TZ", "TZA", "Tanzania"),
    TCD("TD", "TCD", "Chad"),
    ZMB("ZM", "ZMB", "Zambia"),
    UNKNOWN("UNKNOWN", "UNKNOWN", "Unknown");

    String ISOCode2;

    String ISOCode3;

    String countryName;

    IsoCountryUtils(String isoCode2, String isoCode3, String countryName) {
        this.ISOCode2 = isoCode2;
        this.ISOCode3 = isoCode3;
        this.countryName = countryName;
    }

    /**
     * Matches the upper-cased input against constant names, so three-letter codes work: "ken"
     * gives KEN. Two-letter codes such as "KE" give UNKNOWN, except "UG", whose constant is named
     * UG. Null or empty input also gives UNKNOWN.
     */
    public static IsoCountryUtils getISOCode(String countryCode) {

        if (TextUtils.isEmpty(countryCode))
            return UNKNOWN;

        try {
            return IsoCountryUtils.valueOf(countryCode.toUpperCase());
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }

    public String getISOCode2() {
        return ISOCode2;
    }
}
