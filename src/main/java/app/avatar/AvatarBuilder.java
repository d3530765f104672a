/*
 * Public fields hold the size, text, font and colours that AvatarDrawable's constructor copies.
 */
package app.avatar;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public final class AvatarBuilder {

    public int height;
    public int width;
    public String text;
    public int fontSize;
    public int textColor;
    public int backgroundColor;
    public Typeface typeface;
    public RectShape shape;

    /**
     * Overwrites the shape, background colour and text on each call; set the other fields
     * beforehand, because the drawable copies them only once, when it is built.
     */
    public final AvatarDrawable configure(int color, String str) {
        shape = new OvalShape();
        backgroundColor = color;
        text = str;
        return new AvatarDrawable(this);
    }
}
