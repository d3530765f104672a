/*
 * A single shared Paint, built once when the class loads with flag value 3.
 */
package app.image.loader;

import android.graphics.Paint;

public abstract class Paints {

   /**
    * Paint flag 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
    */
   public static final Paint ANTI_ALIAS_PAINT = new Paint(3);
}
