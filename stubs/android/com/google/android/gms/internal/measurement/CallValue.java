// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): a command call.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class CallValue implements EvalValue {
    /** The command's code as a decimal string. */
    public final String a;
    /** The call's arguments. */
    public final List<EvalValue> b;

    public CallValue(String name, List<EvalValue> args) {
        this.a = name;
        this.b = args;
    }
}
