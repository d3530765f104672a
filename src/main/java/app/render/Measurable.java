/*
 * Input host contract with a helper that casts to OwnerView and calls update(true).
 */
package app.render;

import app.compose.OwnerView;
import app.input.InputHost;

public interface Measurable extends InputHost {
   int ROOT_INDEX = 0;

   static void resetBounds(Measurable measurable) {
      ((OwnerView) measurable).update(true);
   }
}
