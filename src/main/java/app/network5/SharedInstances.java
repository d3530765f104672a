/*
 * One SingleLiveEvent, created at class load, is shared through a static field.
 */
package app.network5;

import app.resources4.SingleLiveEvent;

public abstract class SharedInstances {
    public static final SingleLiveEvent instance = new SingleLiveEvent();
}
