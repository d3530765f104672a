/*
 * Holds two byte patterns, built from the text "<svg" and "<", made once at class load for prefix
 * checks.
 */
package app.image.loader;

import app.util.CompatHelper;

import app.io.ByteString;

public abstract class SvgPrefixes {

   public static final ByteString svgPrefix;
   public static final ByteString tagPrefix;

   static {
      // loads ByteString before the prefixes are encoded
      ByteString unused = ByteString.DEFAULT;
      // Both values are final and built in this static block, so they exist before any code can
      // read them.
      svgPrefix = CompatHelper.encodeUtf8("<svg");
      tagPrefix = CompatHelper.encodeUtf8("<");
   }
}
