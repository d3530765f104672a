package com.zalmevex.africa.selfcare.utils;

/**
 * The network generations a dedicated-account data balance can belong to. getName is the text
 * looked for in the balance's type.
 */
public enum DataType {
    DATA_2G("2G"),
    DATA_3G("3G"),
    DATA_4G("4G");

    private final String name;

    DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
