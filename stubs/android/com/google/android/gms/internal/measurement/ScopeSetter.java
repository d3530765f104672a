// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): stores a value in a scope.
package com.google.android.gms.internal.measurement;

public interface ScopeSetter {
    EvalScope g(EvalValue value);
}
