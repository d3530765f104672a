/*
 * An immutable pair of a size and an enabled flag. DEFAULT is size 0 with the flag off.
 */
package app.image.loader;

public final class RenderOptions {

   public static final RenderOptions DEFAULT = new RenderOptions(0, false);
   public final boolean enabled;
   public final int size;


   public RenderOptions(int size, boolean enabled) {
      this.enabled = enabled;
      this.size = size;
   }
}
