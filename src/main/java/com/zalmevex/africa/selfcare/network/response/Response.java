package com.zalmevex.africa.selfcare.network.response;

import java.util.Map;

/**
 * Interface for defining the methods to be implemented for a Response object returned from the
 * Network
 */
public interface Response<T> {

    T getResponse();

    int getStatusCode();

    /**
     * Each header name maps to exactly one value.
     */
    Map<String, String> getHeaders();

}
