// Stand-in for the WebEngage SDK (push/analytics service, not rebuilt here).
package com.webengage.sdk.android.actions.render;

/** One action of a notification: its id, type, target and whether it is the prime action. */
public class CallToAction {
    public enum TYPE { LINK, DISMISS, CUSTOM }

    private final String id;
    private final TYPE type;
    private final String action;
    private final boolean primeAction;

    public CallToAction(String id, TYPE type, String action, boolean primeAction) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.primeAction = primeAction;
    }

    public String getId() { return id; }
    public TYPE getType() { return type; }
    public String getAction() { return action; }
    public boolean isPrimeAction() { return primeAction; }
}
