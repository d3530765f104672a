/*
 * Holds mutable policy state: two insertion-ordered raw sets of log servers, plus a policy and a
 * log store assigned later. The constructor fixes enabled to true.
 */
package app.crypto.sct;

import camera.CameraHandle;

import logpolicy.DefaultLogPolicy;

import java.util.LinkedHashSet;

public final class SctPolicyBuilder {
    public final LinkedHashSet logServers = new LinkedHashSet<>();
    public final LinkedHashSet disqualifiedLogServers = new LinkedHashSet<>();
    public final boolean enabled;
    public DefaultLogPolicy policy;
    public CameraHandle logStore;

    public SctPolicyBuilder() {
        enabled = true;
    }
}
