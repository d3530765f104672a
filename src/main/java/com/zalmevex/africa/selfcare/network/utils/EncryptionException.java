/*
 * Checked exception that PrefUtils.encrypt and decrypt throw, carrying a message and a cause.
 */
package com.zalmevex.africa.selfcare.network.utils;

public class EncryptionException extends Exception {

    public EncryptionException(String message,Throwable e) {
        super(message,e);
    }
}
