/*
 * Volley TimeoutError subtype with no members; it differs only by type.
 */
package com.zalmevex.africa.selfcare.money.network;

import com.android.volley.TimeoutError;

public class ConnectionTimeoutError extends TimeoutError {

    /** Dummy class */
}
