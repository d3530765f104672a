package com.zalmevex.africa.selfcare.data.dto.internal;

/**
 * Pairs a status with a payload of type D. The no-arg constructor leaves both null, so callers
 * must set them before reading either getter.
 */
public class HttpResponse<D> {
    HttpResponseStatus httpResponseStatus;
    D data;

    public HttpResponse(HttpResponseStatus httpResponseStatus, D data) {
        this.httpResponseStatus = httpResponseStatus;
        this.data = data;
    }

    public HttpResponse() {
    }


    /**
     * @return the data
     */
    public D getData() {
        return data;
    }

    /**
     * @return the status
     */
    public HttpResponseStatus getStatus() {
        return httpResponseStatus;
    }

    /**
     * @param data the data to set
     */
    public void setData(D data) {
        this.data = data;
    }

    /**
     * @param httpResponseStatus the status to set
     */
    public void setStatus(HttpResponseStatus httpResponseStatus) {
        this.httpResponseStatus = httpResponseStatus;
    }
}
