// Stand-in for Firebase Analytics measurement internals (analytics service, not rebuilt here): a group of script commands.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class CommandGroup {
    /** Which group this is (0 bitwise ... 7 misc; 6 is the fallback). */
    public final int group;
    /** The commands this group runs. */
    public final ArrayList<Command> a = new ArrayList<>();

    public CommandGroup(int group) {
        this.group = group;
    }

    /** Runs the named command; the script engine is not part of this build. */
    public EvalValue a(String name, EvalScope scope, List<EvalValue> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
