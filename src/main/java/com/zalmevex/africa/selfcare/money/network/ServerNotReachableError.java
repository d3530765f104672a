/*
 * Volley error subtype with no added members, told apart by type.
 */
package com.zalmevex.africa.selfcare.money.network;

import com.android.volley.VolleyError;

public class ServerNotReachableError extends VolleyError {
    /** Dummy class */
}
