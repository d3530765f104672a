/*
 * Reports whether magnifiers are supported and builds a MagnifierController for a view from the
 * given flags, color, sizes, density and scale factor.
 */
package app.magnifier;

import app.unit.Density;

import android.view.View;

public interface MagnifierFactory {
    boolean isSupported();

    MagnifierController create(View view, boolean useTextDefault, long color, float fontSize, float value, boolean weight, Density density, float scaleFactor);
}
