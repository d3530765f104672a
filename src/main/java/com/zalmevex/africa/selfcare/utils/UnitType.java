package com.zalmevex.africa.selfcare.utils;

/** Where a number's unit goes (the "unitType" of ValidationUtils' number formatting). */
public enum UnitType {
    SUFFIX(1);

    private final int id;

    UnitType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
