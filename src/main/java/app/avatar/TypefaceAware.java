/*
 * Single-method contract for receiving a Typeface.
 */
package app.avatar;

import android.graphics.Typeface;

public interface TypefaceAware {
    void setMyTypeface(Typeface typeface);
}
