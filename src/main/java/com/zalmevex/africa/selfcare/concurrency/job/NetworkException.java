package com.zalmevex.africa.selfcare.concurrency.job;

import com.zalmevex.africa.selfcare.network.response.Response;

import org.json.JSONObject;

/**
 * Exception that carries the network response which caused the failure.
 */
public class NetworkException extends Exception {

    /**
     * Response that caused the failure
     */
    public final com.zalmevex.africa.selfcare.network.response.Response<JSONObject> response;

    /**
     * Keeps the response for callers that need its details; no message or cause is set.
     */
    public NetworkException(com.zalmevex.africa.selfcare.network.response.Response<JSONObject> response) {
        this.response = response;
    }
}
