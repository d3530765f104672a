/*
 * Holds one composition local, created by ComposerKt.localOf with FragmentEntryPointD.DEFAULT as
 * its default.
 */
package app.magnifier;

import app.runtime.ComposerKt;
import app.runtime.LocalProvider;

public abstract class MagnifierDefaults {
    public static final LocalProvider DEFAULT_SIZE = ComposerKt.localOf(FragmentEntryPointD.DEFAULT);
}
