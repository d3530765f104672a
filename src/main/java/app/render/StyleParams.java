/*
 * Mutable set of layer transform values with identity defaults: unit scale, and zero translation
 * and rotation.
 */
package app.render;

import app.graphics.OriginDefaults;

public final class StyleParams {
   public float scaleX = 1.0f;

   public float scaleY = 1.0f;

   public float translationX;

   public float translationY;

   public float rotationX;

   public float rotationY;

   public float rotationZ;

   /**
    * The default camera distance is 8, and the constructor sets transformOrigin to
    * OriginDefaults.DEFAULT.
    */
   public float cameraDistance = 8.0f;

   public long transformOrigin;

   public StyleParams() {
      int originIndex = OriginDefaults.INDEX;
      this.transformOrigin = OriginDefaults.DEFAULT;
   }
}
