/*
 * Another TimeoutError subtype with no members, distinguished only by type.
 */
package com.zalmevex.africa.selfcare.money.network;

import com.android.volley.TimeoutError;

public class SocketTimeoutError extends TimeoutError {
    /** Dummy class */
}
