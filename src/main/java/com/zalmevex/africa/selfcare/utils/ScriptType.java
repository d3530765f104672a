package com.zalmevex.africa.selfcare.utils;

/** How a number's unit is drawn (the "scriptType" of ValidationUtils' number formatting). */
public enum ScriptType {
    NORMAL(0),
    SUB(1);

    private final int id;

    ScriptType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
