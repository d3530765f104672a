/*
 * Two distinct Marker instances, created once at class load and shared.
 */
package app.network3;

import app.common.MarkerBase;

public final class Marker extends MarkerBase {
   public static final Marker first = new Marker();

   public static final Marker second = new Marker();
}
