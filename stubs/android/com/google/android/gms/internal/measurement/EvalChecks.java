// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): argument checks.
package com.google.android.gms.internal.measurement;

public final class EvalChecks {
    private EvalChecks() {}

    public static void f(EvalScope scope) {
        if (scope == null) {
            throw new NullPointerException("null scope");
        }
    }
}
