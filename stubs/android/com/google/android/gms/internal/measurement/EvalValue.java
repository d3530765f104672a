// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): a script value.
package com.google.android.gms.internal.measurement;

public interface EvalValue {
}
