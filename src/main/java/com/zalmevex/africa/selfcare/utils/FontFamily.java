/*
 * Font families named by the id used in their asset paths; searchByValue matches ids exactly and
 * returns ROBOTO for null or unknown values.
 */
package com.zalmevex.africa.selfcare.utils;

public enum FontFamily {
    ROBOTO("Roboto"), TONDO("Tondo");

    private String id;

    FontFamily(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static FontFamily searchByValue(String value) {
        for (FontFamily fontStyle : values()) {
            if (fontStyle.getId().equals(value)) {
                return fontStyle;
            }
        }
        return ROBOTO;
    }


}
