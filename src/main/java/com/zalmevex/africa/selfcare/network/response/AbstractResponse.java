/*
 * Immutable response built through its nested Builder: chained setters record the body, status and
 * headers, and build() passes the builder to the constructor, which copies the three values into
 * final fields for the Response getters.
 */
package com.zalmevex.africa.selfcare.network.response;

import java.util.Map;

/**
 * Network response holding a body, an HTTP status code and the response headers, all taken from
 * a Builder.
 */
public class AbstractResponse<T> implements Response<T> {

    private final T mResponse;
    private final int mStatusCode;
    private final Map<String, String> mHeaders;

    /**
     * A setter never called leaves the status at 0 and the body and headers null; the headers map
     * is kept as the same reference.
     */
    public AbstractResponse(Builder<T> builder) {
        mResponse = builder.response;
        mStatusCode = builder.statusCode;
        mHeaders = builder.headers;
    }

    @Override
    public T getResponse() {
        return mResponse;
    }

    @Override
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public static class Builder<T> {
        private T response;
        private int statusCode;
        private Map<String, String> headers;

        public Builder() {
        }

        public Builder<T> response(T response) {
            this.response = response;
            return this;
        }

        public Builder<T> status(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder<T> headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Each call makes a new response from the builder's current values, so one builder can
         * yield several.
         */
        public AbstractResponse<T> build() {
            return new AbstractResponse<>(this);
        }
    }
}
