/*
 * Holds one shared, mutable DrawableIcon, which is null until some code assigns it.
 */
package app.util2;

import app.graphics.DrawableIcon;

public abstract class IconHolder {
    public static DrawableIcon icon;
}
