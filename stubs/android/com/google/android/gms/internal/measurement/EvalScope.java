// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): variables of a script.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class EvalScope {
    private final Map<String, EvalValue> values = new HashMap<>();

    public void put(String name, EvalValue value) {
        values.put(name, value);
    }

    public EvalValue get(String name) {
        return values.get(name);
    }
}
