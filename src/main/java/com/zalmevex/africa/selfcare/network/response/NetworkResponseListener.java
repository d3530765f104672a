package com.zalmevex.africa.selfcare.network.response;

/**
 * Interface for defining the methods to be implemented for a Response listener
 */
public interface NetworkResponseListener<T> {

    /**
     * Called with the response object of a network request
     */
    void onNetworkResponse(Response<T> response);

}
