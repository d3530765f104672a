/*
 * Holds the shared main-thread event bus and the registration list that MainThreadBus checks to
 * skip duplicates.
 */
package com.zalmevex.africa.selfcare.utils;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public abstract class BusProvider {
    public static final MainThreadBus mainBus = new MainThreadBus(new Bus());
    public static final ArrayList registeredObjects = new ArrayList();
}
