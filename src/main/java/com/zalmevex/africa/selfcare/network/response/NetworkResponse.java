/*
 * Integer status codes for a network response: success is 0, failure 1 and pending 2.
 */
package com.zalmevex.africa.selfcare.network.response;

public interface NetworkResponse {
    public static final int FAILURE = 1;
    public static final int PENDING = 2;
    public static final int SUCCESS = 0;
}
