/*
 * A SourceMetadata subtype that carries a single int value set at construction.
 */
package app.image.loader;

import app.util2.SourceMetadata;

public final class ErrorBody extends SourceMetadata {

   public final int value;


   public ErrorBody(int value) {
      this.value = value;
   }
}
