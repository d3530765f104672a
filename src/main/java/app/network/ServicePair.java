package app.network;

import config.AppConfig;

/* Immutable pairing of a service with its configuration */
public final class ServicePair {
    public final AppConfig service;
    public final ServiceConfig config;

    /**
     * Both references are stored exactly as passed; neither is checked for null.
     */
    public ServicePair(AppConfig service, ServiceConfig config) {
        this.service = service;
        this.config = config;
    }
}
