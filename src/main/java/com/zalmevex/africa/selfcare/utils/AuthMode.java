package com.zalmevex.africa.selfcare.utils;

/**
 * How a bank task is authorised. Parcelled by ordinal, so constants must keep their order.
 */
public enum AuthMode {
    MPIN_TOKEN
}
